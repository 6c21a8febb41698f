// Stands in for the share SDK's share-log content (cn.sharesdk.framework.b.b.f.a), absent from the repo; only its type is used.
package app.exit.core.base;

public class Response {
	public static class Payload {
	}
}

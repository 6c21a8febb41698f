// Stands in for an HMS base error entity, renamed here and served by no library; ConnectErrorInfo only extends it.
package app.sdk.core.service.hub.base;

public class ErrorInfo {
}

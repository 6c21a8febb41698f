// Stands in for the Mob SDK's request body part (com.mob.tools.network.HTTPPart), absent from the repo.
package app.net.http;

import java.io.InputStream;

public abstract class RequestBody {
	public abstract InputStream getInputStream() throws Throwable;
}

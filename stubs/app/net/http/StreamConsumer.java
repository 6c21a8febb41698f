// Stands in for the Mob SDK's raw response callback (com.mob.tools.network.RawNetworkCallback), absent from the repo.
package app.net.http;

import java.io.InputStream;

public interface StreamConsumer {
	void onResponse(InputStream is) throws Throwable;
}

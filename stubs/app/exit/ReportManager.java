// Stands in for the share SDK's statistics uploader (unidentified; absent from the repo): the report server keeps what it is sent.
package app.exit;

import java.util.ArrayList;
import java.util.HashMap;

public class ReportManager {
	public final ArrayList<HashMap<String, Object>> uploaded = new ArrayList<HashMap<String, Object>>();

	public static void upload(ReportManager manager, HashMap<String, Object> data) {
		synchronized (manager.uploaded) {
			manager.uploaded.add(data);
		}
	}
}

// Stands in for a share SDK singleton (unidentified; absent from the repo) that runs its pending tasks and holds the user tags.
package sdk.auth.ui;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TaskExecutor {
	public static TaskExecutor instance;

	public final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<Runnable>();
	public final HashMap<String, Object> tags = new HashMap<String, Object>();

	public static synchronized TaskExecutor getInstance() {
		if (instance == null) {
			instance = new TaskExecutor();
		}
		return instance;
	}

	/** Runs the pending tasks in order. */
	public void execute() {
		for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) {
			task.run();
		}
	}

	public HashMap<String, Object> getTags() {
		return tags;
	}
}

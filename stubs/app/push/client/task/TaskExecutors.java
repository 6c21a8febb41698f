// Stand-in for the Mob long-connection SDK's worker pool (com.mob.mcl), which the repo lacks: runs its tasks off the main thread.
package app.push.client.task;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutors {
    public static final Executor executor = Executors.newCachedThreadPool();
}

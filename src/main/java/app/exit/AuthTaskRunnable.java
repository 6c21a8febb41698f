/*
 * Runnable that calls execute on the shared TaskExecutor instance and prints the stack trace of
 * any throwable, so the failure stays on the running thread.
 */
package app.exit;

import sdk.auth.ui.TaskExecutor;

public class AuthTaskRunnable implements Runnable {
    public final AuthManager manager;
    public AuthTaskRunnable(AuthManager manager) { this.manager = manager;}

    public void run() {
        TaskExecutor executor = TaskExecutor.getInstance();
        try {
            executor.execute();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}

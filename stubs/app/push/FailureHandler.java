// Stand-in for a MobSDK UIHandler callback (inner class of com.mob.MobSDK, Mob's own repository, not served): reports a task's failure.
package app.push;

import android.os.Handler;
import android.os.Message;

public final class FailureHandler implements Handler.Callback {

    public final CallbackTask task;
    public final Throwable error;

    public FailureHandler(CallbackTask task, Throwable error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public boolean handleMessage(Message msg) {
        task.callback.onError(error);
        return false;
    }
}

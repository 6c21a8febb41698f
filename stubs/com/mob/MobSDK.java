// Stand-in for MobSDK's entry point (com.mob:MobSDK, not served): keeps the context and submits the privacy grant to the
// Mob server (here com.mob.pushsdk.server.PushServer, reached over the repo's long connection, net.solvonix).
package com.mob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.crash.report.ConsentState;
import app.push.AppEnv;
import app.push.client.task.TaskExecutors;

import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.server.PushServer;

import java.io.IOException;

public class MobSDK {
    private static Context context;
    private static boolean policyGranted;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context != null ? context : AppEnv.getContext();
    }

    /**
     * Keeps the user's answer where the SDK's pieces read it (ConsentState), sends it to the Mob server and reports on
     * the main thread: onComplete once the server took it, onFailure when it could not be reached.
     */
    public static void submitPolicyGrantResult(final boolean granted, final OperationCallback<Void> callback) {
        policyGranted = granted;
        getContext().getSharedPreferences(ConsentState.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putBoolean(ConsentState.KEY_GRANTED, granted).apply();
        TaskExecutors.executor.execute(new Runnable() {
            @Override
            public void run() {
                Throwable failure = null;
                try {
                    if (MobPush.request(PushServer.GRANT, granted ? "1" : "0") == null) {
                        failure = new IOException("the Mob server did not answer");
                    }
                } catch (Throwable t) {
                    failure = t;
                }
                final Throwable result = failure;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (result == null) {
                            callback.onComplete(null);
                        } else {
                            callback.onFailure(result);
                        }
                    }
                });
            }
        });
    }

    public static boolean isPolicyGranted() {
        return policyGranted;
    }
}

// Stand-in for Tinker's ApplicationLike (com.tencent.tinker, the hotfix library Bugly's Beta.installTinker reaches; not served): holds what the host application passes in.
package com.tencent.tinker.entry;

import android.app.Application;
import android.content.Intent;

public abstract class ApplicationLike {
    private final Application application;
    private final Intent tinkerResultIntent;

    /**
     * Unlike Tinker, the flags and start times are dropped here.
     */
    public ApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                           long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        this.application = application;
        this.tinkerResultIntent = tinkerResultIntent;
    }

    public Application getApplication() {
        return application;
    }

    public Intent getTinkerResultIntent() {
        return tinkerResultIntent;
    }
}

// Stand-in for Tinker's DefaultPatchListener (com.tencent.tinker, not served): the base of Bugly's TinkerPatchListener; it keeps the context.
package com.tencent.tinker.lib.listener;

import android.content.Context;

public class DefaultPatchListener implements PatchListener {
    protected final Context context;

    public DefaultPatchListener(Context context) {
        this.context = context;
    }
}

// Stand-in for Tinker's DefaultPatchReporter (com.tencent.tinker, not served): the base of Bugly's TinkerPatchReporter; it keeps the context.
package com.tencent.tinker.lib.reporter;

import android.content.Context;

public class DefaultPatchReporter implements PatchReporter {
    protected final Context context;

    public DefaultPatchReporter(Context context) {
        this.context = context;
    }
}

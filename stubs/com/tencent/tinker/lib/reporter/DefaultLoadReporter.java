// Stand-in for Tinker's DefaultLoadReporter (com.tencent.tinker, not served): the base of Bugly's TinkerLoadReporter; it keeps the context.
package com.tencent.tinker.lib.reporter;

import android.content.Context;

public class DefaultLoadReporter implements LoadReporter {
    protected final Context context;

    public DefaultLoadReporter(Context context) {
        this.context = context;
    }
}

// Stands in for the HeyTap (OPPO) push SDK's LogUtil, which no served library holds; EventMessage logs its JSON failures through it.
package com.heytap.mcssdk.utils;

import android.util.Log;

public class LogUtil {
    public static final String TAG = "mcssdk---";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}

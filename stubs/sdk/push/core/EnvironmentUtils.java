// Stands in for MiPush's environment helper, which no served library holds; LogUtil.init asks it whether the app is a debug build.
package sdk.push.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class EnvironmentUtils {
    public static boolean isDebugMode(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}

/*
 * Static helpers for runtime permissions that accept an activity, an AndroidX fragment or a
 * platform fragment as the target. They unwrap the target to its activity, collect the permissions
 * still denied, report whether a rationale should be shown and test the API level.
 */
package app.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {

    /**
     * Get the android.app.Activity inside the current object
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Activity getActivity(Object target) {
        // Returns null for any other type, and also for a fragment that is not attached.
        if (target instanceof Activity) {
            return (Activity) target;
        }

        if (target instanceof Fragment) {
            return ((Fragment) target).getActivity();
        }

        if (target instanceof android.app.Fragment) {
            return ((android.app.Fragment) target).getActivity();
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static List<String> getDeniedPermissions(Activity activity, String... permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    /**
     * Determine if it's 6.0 or later
     */
    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Determine if a rationale should be shown before requesting the permission
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean shouldShowRationale(Object target, String perm) {
        if (target instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity)target, perm);
        }

        if (target instanceof Fragment) {
            return ((Fragment) target).shouldShowRequestPermissionRationale(perm);
        }

        if (target instanceof android.app.Fragment) {
            return ((android.app.Fragment) target).shouldShowRequestPermissionRationale(perm);
        }
        return false;
    }

    /**
     * Determine if the list is null or empty
     * @param list list
     * @return true if the list is null or empty
     */
    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }
}

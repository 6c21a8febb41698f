package app.permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

/**
 * 权限申请: asks the system for the permissions from an Activity or a Fragment; the answer
 * arrives in that target's onRequestPermissionsResult under requestCode.
 */
public class PermissionRequest {

    public static void requestPermissions(Object target, String[] permissions, int requestCode) {
        // The androidx Fragment is checked first; a platform android.app.Fragment matches neither
        // branch and throws.
        if (target instanceof Fragment) {
            ((Fragment) target).requestPermissions(permissions, requestCode);
        } else if (target instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) target, permissions, requestCode);
        } else {
            // A null target lands here too, since instanceof is false for null.
            throw new IllegalArgumentException("target must be an Activity or a Fragment: " + target);
        }
    }
}

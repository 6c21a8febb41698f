/*
 * Shows three modal alert dialogs on whatever activity is currently on top, each wiring its two
 * buttons to a small listener class. showSettingsDialog offers the app's system settings page and
 * is reached from PermissionResultListener when a permission is permanently refused.
 * showRationaleDialog turns the user's choice into a continue-or-stop answer for a pending
 * PermissionUtils request. showTestDialog has two buttons whose listeners do nothing.
 */
package app.view.capture;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;

public class PermissionDialogs {

    /**
     * Open settings page.
     */
    public static void showSettingsDialog() {
        // With no activity on top, no dialog is shown and the call returns silently; the dialogs
        // are not cancelable, so only a button closes them.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage("打开权限设置")
                .setPositiveButton(android.R.string.ok, new OpenSettingsListener())
                .setNegativeButton(android.R.string.cancel, new SettingsCancelListener())
                .setCancelable(false)
                .create()
                .show();
    }

    public static void showTestDialog() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage("Message!")
                .setPositiveButton(android.R.string.ok, new RationaleConfirmListener())
                .setNegativeButton(android.R.string.cancel, new RationaleCancelListener())
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Show rationale about why permissions are needed.
     *
     * @param callback rationale callback.
     */
    public static void showRationaleDialog(Context context, PermissionUtils.OnRationaleListener.ShouldRequest callback) {
        // If no activity is on top the method returns early and callback.again is never called, so
        // the pending request gets no answer.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        // The dialog is attached to the top activity, while the app name in the message is read
        // from the passed context.
        new AlertDialog.Builder(activity)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(context.getString(com.nn.velrilia.R.string.app_name) + "需要您的权限")
                .setPositiveButton(android.R.string.ok, new GrantRationaleListener(callback))
                .setNegativeButton(android.R.string.cancel, new DenyRationaleListener(callback))
                .setCancelable(false)
                .create()
                .show();
    }
}

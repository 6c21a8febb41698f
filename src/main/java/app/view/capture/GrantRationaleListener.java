/*
 * OK-button listener for showRationaleDialog: a click answers the pending PermissionUtils request
 * with again(true), so the permissions are then requested from the system.
 */
package app.view.capture;

import android.content.DialogInterface;

import com.blankj.utilcode.util.PermissionUtils;

public final class GrantRationaleListener implements DialogInterface.OnClickListener {

    public final PermissionUtils.OnRationaleListener.ShouldRequest callback;

    public GrantRationaleListener(PermissionUtils.OnRationaleListener.ShouldRequest callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 继续申请权限
        callback.again(true);
    }
}

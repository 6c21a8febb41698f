/*
 * Cancel-button listener for showRationaleDialog: a click answers the pending PermissionUtils
 * request with again(false), so the request stops instead of going on.
 */
package app.view.capture;

import android.content.DialogInterface;

import com.blankj.utilcode.util.PermissionUtils;

public final class DenyRationaleListener implements DialogInterface.OnClickListener {

    public final PermissionUtils.OnRationaleListener.ShouldRequest callback;

    public DenyRationaleListener(PermissionUtils.OnRationaleListener.ShouldRequest callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 取消权限申请
        callback.again(false);
    }
}

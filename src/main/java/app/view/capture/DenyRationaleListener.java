package app.view.capture;

import android.content.DialogInterface;

import com.blankj.utilcode.util.PermissionUtils;

public final class DenyRationaleListener implements DialogInterface.OnClickListener {

    public final PermissionUtils.b_2.a_2 callback;

    public DenyRationaleListener(PermissionUtils.b_2.a_2 callback) {
        this.callback = callback;
    }

    /**
     * Any button routed here declines the pending request.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 取消权限申请
        callback.r(false);
    }
}

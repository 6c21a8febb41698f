package app.view.capture;

import android.content.DialogInterface;

import com.blankj.utilcode.util.PermissionUtils;

public final class GrantRationaleListener implements DialogInterface.OnClickListener {

    public final PermissionUtils.b_2.a_2 callback;

    public GrantRationaleListener(PermissionUtils.b_2.a_2 callback) {
        this.callback = callback;
    }

    /**
     * Tells the pending request to go on and ask the system.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 继续申请权限
        callback.r(true);
    }
}

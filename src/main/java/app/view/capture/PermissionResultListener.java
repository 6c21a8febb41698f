package app.view.capture;

import com.blankj.utilcode.util.PermissionUtils;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public final class PermissionResultListener implements PermissionUtils.FullCallback {

    public final PermissionRequester.DenyCallback denyCallback;
    public final PermissionRequester.GrantCallback grantCallback;


    /**
     * 构造函数
     * <BR>
     *
     * @param denyCallback  denyCallback
     * @param grantCallback grantCallback
     */
    public PermissionResultListener(PermissionRequester.DenyCallback denyCallback, PermissionRequester.GrantCallback grantCallback) {
        this.denyCallback = denyCallback;
        this.grantCallback = grantCallback;
    }

    /**
     * @param permanentDeny permanentDeny
     * @param granted       granted
     */
    @Override
    public void onDenied(List<String> permanentDeny, List<String> granted) {
        // Permanently denied permissions lead to the settings prompt, but the grant callback still
        // runs after it.
        if (!permanentDeny.isEmpty()) {
            // 这里提示到设置界面
            PermissionDialogs.showSettingsDialog();
        }
        // Runs whenever the callback is not null, even if some permissions were denied.
        if (grantCallback != null) {
            grantCallback.onGranted();
        }
        // Both lists are also passed on to LogUtils.d.
        LogUtils.d(permanentDeny, granted);
    }

    /**
     * 权限未同意
     *
     * @param denied denied
     */
    @Override
    public void onGranted(List<String> denied) {
        // Any denial triggers the deny callback, whatever the count.
        if (denyCallback != null) {
            denyCallback.onDenied();
        }
        LogUtils.d(denied);
    }
}

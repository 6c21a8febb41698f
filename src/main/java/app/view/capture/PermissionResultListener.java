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
     * @param denied        denied
     */
    @Override
    public void onDenied(List<String> permanentDeny, List<String> denied) {
        // Permanently denied permissions lead to the settings prompt; the refusal callback (named
        // grantCallback) runs after it.
        if (!permanentDeny.isEmpty()) {
            // 这里提示到设置界面
            PermissionDialogs.showSettingsDialog();
        }
        // Runs whenever the callback is not null and some permission was denied.
        if (grantCallback != null) {
            grantCallback.onGranted();
        }
        // Both lists are also passed on to LogUtils.d.
        LogUtils.d(permanentDeny, denied);
    }

    /**
     * 权限已同意
     *
     * @param granted granted
     */
    @Override
    public void onGranted(List<String> granted) {
        // A full grant runs the action, which is the callback named denyCallback.
        if (denyCallback != null) {
            denyCallback.onDenied();
        }
        LogUtils.d(granted);
    }
}

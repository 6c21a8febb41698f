package app.view.capture;

import com.blankj.utilcode.util.PermissionUtils;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public final class PermissionResultListener implements PermissionUtils.FullCallback {

    public final PermissionRequester.GrantedCallback grantedCallback;
    public final PermissionRequester.DeniedCallback deniedCallback;


    /**
     * 构造函数
     * <BR>
     *
     * @param grantedCallback grantedCallback
     * @param deniedCallback  deniedCallback
     */
    public PermissionResultListener(PermissionRequester.GrantedCallback grantedCallback, PermissionRequester.DeniedCallback deniedCallback) {
        this.grantedCallback = grantedCallback;
        this.deniedCallback = deniedCallback;
    }

    /**
     * @param permanentDeny permanentDeny
     * @param denied        denied
     */
    @Override
    public void onDenied(List<String> permanentDeny, List<String> denied) {
        // Permanently denied permissions lead to the settings prompt; the refusal callback runs
        // after it.
        if (!permanentDeny.isEmpty()) {
            // 这里提示到设置界面
            PermissionDialogs.showSettingsDialog();
        }
        // Runs whenever the callback is not null and some permission was denied.
        if (deniedCallback != null) {
            deniedCallback.onDenied();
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
        // A full grant runs the action, which is the granted callback.
        if (grantedCallback != null) {
            grantedCallback.onGranted();
        }
        LogUtils.d(granted);
    }
}

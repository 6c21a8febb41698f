package app.view.capture;

import android.content.Context;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * 全局权限申请工具<br>
 * 封装PermissionUtils
 */
public class PermissionRequester {

    /**
     * 请求授权
     *
     * @param deniedCallback 权限通过回调
     * @param permissions    permissions
     */
    public static void request(Context context, DenyCallback deniedCallback, String... permissions) {
        // No refusal callback; only a full grant is reported, through deniedCallback.
        requestWithCallbacks(context, deniedCallback, null, permissions);
    }

    /**
     * 请求授权
     *
     * @param deniedCallback  权限通过回调
     * @param grantedCallback 权限拒绝回调
     * @param permissions     permissions
     */
    public static void requestWithListeners(Context context, DenyCallback deniedCallback, GrantCallback grantedCallback,
                                            String... permissions) {
        requestWithCallbacks(context, deniedCallback, grantedCallback, permissions);
    }

    /**
     * 请求授权
     *
     * @param denyCallback  通过权限回调
     * @param grantCallback 拒绝权限回调
     * @param permissions   permissions
     */
    public static void requestWithCallbacks(Context context, DenyCallback denyCallback, GrantCallback grantCallback,
                                            String... permissions) {
        // Order of setup: auto-continue on rationale, result listener, settings redirect, then the
        // request is fired by request.
        PermissionUtils.permission(permissions)
                // 说明回调中直接继续申请
                .rationale(new RationaleAutoGrant())
                .callback(new PermissionResultListener(denyCallback, grantCallback))
                .theme(new SettingsRedirectCallback())
                .request();
    }

    /**
     * 通过权限回调: despite its name, onDenied runs once every permission is granted
     */
    public interface DenyCallback {
        void onDenied();
    }

    /**
     * 拒绝权限回调: despite its name, onGranted runs when a permission is refused
     */
    public interface GrantCallback {
        void onGranted();
    }
}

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
     * @param grantedCallback 权限通过回调
     * @param permissions     permissions
     */
    public static void request(Context context, GrantedCallback grantedCallback, String... permissions) {
        // No refusal callback; only a full grant is reported, through grantedCallback.
        requestWithCallbacks(context, grantedCallback, null, permissions);
    }

    /**
     * 请求授权
     *
     * @param grantedCallback 权限通过回调
     * @param deniedCallback  权限拒绝回调
     * @param permissions     permissions
     */
    public static void requestWithListeners(Context context, GrantedCallback grantedCallback, DeniedCallback deniedCallback,
                                            String... permissions) {
        requestWithCallbacks(context, grantedCallback, deniedCallback, permissions);
    }

    /**
     * 请求授权
     *
     * @param grantedCallback 通过权限回调
     * @param deniedCallback  拒绝权限回调
     * @param permissions     permissions
     */
    public static void requestWithCallbacks(Context context, GrantedCallback grantedCallback, DeniedCallback deniedCallback,
                                            String... permissions) {
        // Order of setup: auto-continue on rationale, result listener, full-screen theme, then the
        // request is fired by request.
        PermissionUtils.permission(permissions)
                // 说明回调中直接继续申请
                .rationale(new RationaleAutoGrant())
                .callback(new PermissionResultListener(grantedCallback, deniedCallback))
                .theme(new FullScreenThemeCallback())
                .request();
    }

    /**
     * 通过权限回调: onGranted runs once every permission is granted
     */
    public interface GrantedCallback {
        void onGranted();
    }

    /**
     * 拒绝权限回调: onDenied runs when a permission is refused
     */
    public interface DeniedCallback {
        void onDenied();
    }
}

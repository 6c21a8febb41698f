/*
 * Adds no fields; its getVersionCode override just returns the inherited value.
 */
package auth.info;

/**
 * api权限授权用户信息
 *
 */
public class PermissionAuthInfo extends BaseAuthInfo{

    @Override
    public int getVersionCode() {
        return super.getVersionCode();
    }
}

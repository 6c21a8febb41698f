/*
 * Granted user authorization as a list of scopes and a list of permission names, set through the
 * two-argument constructor or directly, since there are no setters.
 */
package connect.model;

import app.aidl.api.ApiResult;
import app.aidl.api.annotation.WireField;
import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.List;

/**
 * 用户授权信息
 */
public class ScopePermissions implements ApiResult {

    @WireField
    public List<Scope> scopes;
    @WireField
    public List<String> permissions;

    public ScopePermissions() {
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public List<Scope> getScopes() {
        return scopes;
    }

    /**
     * Takes scopes first and permissions second; AuthParams orders the same two lists the other
     * way.
     */
    public ScopePermissions(List<Scope> scopes, List<String> permissions) {
        this.scopes = scopes;
        this.permissions = permissions;
    }

}

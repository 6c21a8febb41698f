/*
 * Identity data sent with an API request: requested permission names, requested scopes, a
 * fingerprint string and a package name. All four are public annotated fields, filled through the
 * setters or the four-argument constructor and returned as stored, so the lists are shared by
 * reference rather than copied.
 */
package connect.model;

import app.aidl.api.ApiResult;
import app.aidl.api.annotation.WireField;
import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.List;

/**
 * API请求时携带的身份信息
 */
public class AuthParams implements ApiResult {

    /**
     * Null until set, since no default is assigned.
     */
    @WireField
    public List<String> permissions;

    @WireField
    public List<Scope> scopes;

    @WireField
    public String fingerprint;

    @WireField
    public String packageName;

    public AuthParams() {
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public void setScopes(List<Scope> scopes) {
        this.scopes = scopes;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public List<Scope> getScopes() {
        return scopes;
    }

    /**
     * The parameter order is permissions, scopes, fingerprint, then package name; the two String
     * parameters can be swapped without any compiler error.
     */
    public AuthParams(List<String> permissions, List<Scope> scopes,
                      String fingerprint, String packageName) {
        this.permissions = permissions;
        this.scopes = scopes;
        this.fingerprint = fingerprint;
        this.packageName = packageName;
    }
}

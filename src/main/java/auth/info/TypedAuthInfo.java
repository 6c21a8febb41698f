/*
 * Declares no fields of its own; its getVersionCode override returns the base value unchanged.
 */
package auth.info;

public class TypedAuthInfo extends BaseAuthInfo {
    @Override
    public int getVersionCode() {
        return super.getVersionCode();
    }
}

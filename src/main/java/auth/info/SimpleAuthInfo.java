/*
 * Adds nothing to the base name and version; getVersionCode returns the inherited field.
 */
package auth.info;

/**
 * 描述：简单用户信息，仅包含appName和versionCode
 */
public class SimpleAuthInfo extends BaseAuthInfo{
    @Override
    public int getVersionCode() {
        return super.getVersionCode();
    }

}

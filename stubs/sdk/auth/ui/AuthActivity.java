// Stands in for the share SDK's web authorization page (cn.sharesdk.framework.authorize.WebAuthorizeActivity), absent from the repo.
package sdk.auth.ui;

public class AuthActivity extends SsoActivityBase {
}

// Stand-in for MobSDK's InternalPolicyUi (com.mob.commons.dialog.entity, Mob's own repository, not served): how the policy dialog looks.
package app.push.service.product.request;

public class ProductRequest {
}

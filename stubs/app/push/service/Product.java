// Stand-in for MobSDK's MobProduct (com.mob.commons.MobProduct, Mob's own repository, not served): a product of the SDK.
package app.push.service;

public interface Product {
}

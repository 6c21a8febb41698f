// Stand-in for MobSDK's MobProduct (com.mob.commons.MobProduct, Mob's own repository, not served): a product that asks for the device id.
package app.crash.report;

public interface IdentityProvider {

    int getLevel();

    String getKey();

    /**
     * The product's id; its key unless the product says otherwise.
     */
    default String getId() {
        return getKey();
    }
}

// Stand-in for MobSDK's product registry (com.mob.commons, Mob's own repository, not served): the products that asked for the device id.
package app.crash.report;

import java.util.ArrayList;

public class DeviceIdProvider {

    private static final ArrayList<IdentityProvider> providers = new ArrayList<IdentityProvider>();

    public static synchronized void register(IdentityProvider provider) {
        for (IdentityProvider registered : providers) {
            if (registered.getKey().equals(provider.getKey())) {
                return;
            }
        }
        providers.add(provider);
    }

    public static synchronized ArrayList<IdentityProvider> getProviders() {
        return new ArrayList<IdentityProvider>(providers);
    }
}

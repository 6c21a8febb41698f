// Stands in for AGConnect core's AGConnectInstance implementation, which no served library holds; SdkContext.init creates it.
package d.o.context.core.impl;

import android.content.Context;

import d.o.context.SdkContext;

public class DefaultContext extends SdkContext {
    private final Context context;

    public DefaultContext(Context context) {
        this.context = context;
    }

    @Override
    public <T> T getService(Class<T> serviceClass) {
        // no service registrar is bundled, so no service is found
        return null;
    }

    @Override
    public Context getContext() {
        return context;
    }
}

// Stand-in for MobSDK's policy manager (com.mob.commons.dialog, Mob's own repository, not served): a product may go on only once the privacy policy is agreed.
package app.push.service.product;

import app.crash.report.ConsentState;
import app.policy.PolicyException;
import app.push.ResultCallback;
import app.push.service.Product;
import app.push.service.product.request.ProductRequest;

public class ProductManager {

    private static ProductManager instance;

    public static synchronized ProductManager getInstance() {
        if (instance == null) {
            instance = new ProductManager();
        }
        return instance;
    }

    public void fetch(Product product, ProductRequest request, ResultCallback callback) {
        if (ConsentState.isAgreed()) {
            callback.onSuccess(true);
        } else {
            callback.onError(new PolicyException());
        }
    }
}

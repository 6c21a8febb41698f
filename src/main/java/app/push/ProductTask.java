/*
 * Fetches a product on the executing thread. A null product is reported to the callback as a
 * ProductException; otherwise ProductManager fetches with the request and callback.
 */
package app.push;

import rx.flow.ErrorReporter;
import app.push.service.Product;
import app.push.service.product.ProductException;
import app.push.service.product.ProductManager;
import app.push.service.product.request.ProductRequest;

/**
 * 产品请求任务
 */
public final class ProductTask implements Runnable {

    public final Product product;

    public final ResultCallback callback;

    public final ProductRequest request;

    public ProductTask(Product product, ResultCallback callback, ProductRequest request) {
        this.product = product;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            if (product == null) {
                callback.onError(new ProductException("MobProduct can not be null"));
                return;
            }
            ProductManager.getInstance().fetch(product, request, callback);
        } catch (Throwable e) {
            // Any exception from the fetch is reported and then passed to the callback directly on
            // the executing thread, unlike CallbackTask, which posts its failure through the
            // main-thread handler.
            ErrorReporter.getInstance().reportError(e);
            callback.onError(e);
        }
    }

}

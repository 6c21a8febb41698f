/*
 * Shares one stateless SchedulerTransformer; getTransformer returns it through an unchecked
 * raw-to-generic conversion, which holds because the transformer never changes the items.
 */
package app.net;

import io.reactivex.ObservableTransformer;

public class Transformers {
    public static final ObservableTransformer transformer = new SchedulerTransformer();
    public static <T> ObservableTransformer<T, T> getTransformer() {
        return transformer;
    }
}

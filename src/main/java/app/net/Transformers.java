package app.net;

import e.a.I;

public class Transformers {
    /**
     * One stateless instance is shared by every caller through an unchecked raw-type return.
     */
    public static final I transformer = new SchedulerTransformer();
    public static <T> I<T, T> getTransformer() {
        return transformer;
    }
}

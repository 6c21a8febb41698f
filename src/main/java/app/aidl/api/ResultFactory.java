/*
 * Returns a TypedResult for type 2 and a PlainResult for any other value.
 */
package app.aidl.api;

public final class ResultFactory {

    public static PlainResult create(int type) {
        if (type == 2) {
            return new TypedResult();
        } else {
            return new PlainResult();
        }
    }

}

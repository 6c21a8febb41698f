/*
 * A ResultCallback that additionally exposes a clear() call to implementers.
 */
package d.t.a.e.callback;

public interface ClearableCallback<E> extends ResultCallback<E> {
    void clear();
}

// Stand-in for RxMob's array source (com.mob.tools.RxMob), which no served library holds: emits each element, then completes.
package rx.flow;

public class FromArray<T> extends Observable.SafeOnSubscribe<T> {

    private final T[] data;

    public FromArray(T[] data) {
        this.data = data;
    }

    @Override
    public void doSubscribe(Observable.Subscriber<T> subscriber) {
        if (data != null) {
            for (T value : data) {
                subscriber.onNext(value);
            }
        }
    }
}

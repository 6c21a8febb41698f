// Stand-in for RxMob's iterator source (com.mob.tools.RxMob), which no served library holds: emits each element, then completes.
package rx.flow;

import java.util.Iterator;

public class FromIterator<T> extends Observable.SafeOnSubscribe<T> {

    private final Iterator<T> data;

    public FromIterator(Iterator<T> data) {
        this.data = data;
    }

    @Override
    public void doSubscribe(Observable.Subscriber<T> subscriber) {
        if (data != null) {
            while (data.hasNext()) {
                subscriber.onNext(data.next());
            }
        }
    }
}

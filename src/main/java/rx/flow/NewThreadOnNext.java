/*
 * Thread body for the NEW_THREAD observe scheduler that hands one value to the wrapped subscriber;
 * unlike the terminal events it does not release, so further values still arrive, and a released
 * subscriber is reported to ErrorReporter.
 */
package rx.flow;

import rx.flow.Observable.ThreadedSubscriber;

public class NewThreadOnNext extends Thread {

    private final ThreadedSubscriber threadedSubscriber;
    private final Object value;

    public NewThreadOnNext(ThreadedSubscriber threadedSubscriber, Object value) {
        this.threadedSubscriber = threadedSubscriber;
        this.value = value;
    }

    @Override
    public void run() {
        Observable.Subscriber subscriber = threadedSubscriber.getSubscriber();
        if (null != subscriber) {
            subscriber.onNext(value);
        } else {
            ErrorReporter.getInstance().report(new Throwable("[NewThread/onNext] Network request interrupted as Subscriber is null"));
        }
    }
}

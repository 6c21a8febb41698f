/*
 * Thread body for the NEW_THREAD observe scheduler that calls onStart on the wrapped subscriber
 * without releasing it; if the subscriber was already released, it reports that to ErrorReporter
 * instead.
 */
package rx.flow;

import rx.flow.Observable.ThreadedSubscriber;

public class NewThreadOnStart extends Thread {

    private final ThreadedSubscriber threadedSubscriber;

    public NewThreadOnStart(ThreadedSubscriber threadedSubscriber) {
        this.threadedSubscriber = threadedSubscriber;
    }

    @Override
    public void run() {
        Observable.Subscriber subscriber = threadedSubscriber.getSubscriber();
        if (null != subscriber) {
            subscriber.onStart();
        } else {
            ErrorReporter.getInstance().report(new Throwable("[NewThread/onStart] Network request interrupted as Subscriber is null"));
        }
    }
}

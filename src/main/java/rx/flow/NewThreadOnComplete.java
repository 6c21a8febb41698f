/*
 * Thread body for the NEW_THREAD observe scheduler that delivers completion to the wrapped
 * subscriber and then releases it so later events are dropped; if the subscriber was already
 * released, it reports that to ErrorReporter instead.
 */
package rx.flow;

import rx.flow.Observable.ThreadedSubscriber;

public class NewThreadOnComplete extends Thread {

    private final ThreadedSubscriber threadedSubscriber;

    public NewThreadOnComplete(ThreadedSubscriber threadedSubscriber) {
        this.threadedSubscriber = threadedSubscriber;
    }

    @Override
    public void run() {
        Observable.Subscriber subscriber = threadedSubscriber.getSubscriber();
        if (null != subscriber) {
            subscriber.onCompleted();
            threadedSubscriber.release();
        } else {
            ErrorReporter.getInstance().report(new Throwable("[NewThread/onComplete] Network request interrupted as Subscriber is null"));
        }
    }
}

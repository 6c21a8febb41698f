/*
 * Thread body for the NEW_THREAD observe scheduler that passes the stored error to the wrapped
 * subscriber and then releases it, since an error ends the stream; an already released subscriber
 * is reported to ErrorReporter rather than notified.
 */
package rx.flow;

import rx.flow.Observable.ThreadedSubscriber;

public class NewThreadOnError extends Thread {

    private final ThreadedSubscriber threadedSubscriber;
    private final Throwable error;

    public NewThreadOnError(ThreadedSubscriber threadedSubscriber, Throwable error) {
        this.threadedSubscriber = threadedSubscriber;
        this.error = error;
    }


    @Override
    public void run() {
        Observable.Subscriber subscriber = threadedSubscriber.getSubscriber();
        if (null != subscriber) {
            subscriber.onError(error);
            threadedSubscriber.release();
        } else {
            ErrorReporter.getInstance().report(new Throwable("[NewThread/onError] Network request interrupted as Subscriber is null"));
        }
    }
}

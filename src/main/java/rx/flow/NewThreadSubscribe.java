/*
 * Runs the builder's onSubscribe on a fresh thread for the NEW_THREAD subscribe scheduler, so the
 * producer's work does not block the caller of dispatchSubscribe.
 */
package rx.flow;

import rx.flow.Observable.ObservableBuilder;
import rx.flow.Observable.Subscriber;
import rx.flow.Observable.ThreadedSubscriber;

public class NewThreadSubscribe extends Thread {

    private final ObservableBuilder builder;
    private final Subscriber subscriber;

    public NewThreadSubscribe(ObservableBuilder builder, Subscriber subscriber) {

        this.builder = builder;
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        // A new ThreadedSubscriber is created per run, so each subscription gets its own release
        // state and relinks the subscriber to it.
        builder.onSubscribe.call(new ThreadedSubscriber(builder, subscriber));
    }
}

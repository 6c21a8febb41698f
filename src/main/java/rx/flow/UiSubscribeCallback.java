/*
 * Handler callback for the UI_THREAD subscribe scheduler that runs the builder's onSubscribe with
 * a new ThreadedSubscriber around the stored subscriber; the message itself is never read.
 */
package rx.flow;

import android.os.Handler;
import android.os.Message;

import rx.flow.Observable.ObservableBuilder;
import rx.flow.Observable.Subscriber;
import rx.flow.Observable.ThreadedSubscriber;

public class UiSubscribeCallback implements Handler.Callback {

    private final ObservableBuilder builder;
    private final Subscriber subscriber;

    public UiSubscribeCallback(ObservableBuilder builder, Subscriber subscriber) {
        this.builder = builder;
        this.subscriber = subscriber;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Unlike the event callbacks, this has no try block, so a Throwable from onSubscribe is
        // not reported here.
        builder.onSubscribe.call(new ThreadedSubscriber(builder, subscriber));
        return false;
    }
}

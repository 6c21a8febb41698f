/*
 * Handler callback used for the UI_THREAD observe scheduler that hands one value to the subscriber
 * in the message's obj without releasing, so later values can still arrive. A null message is
 * ignored, a null obj is reported, and a Throwable from onNext is caught and reported to
 * ErrorReporter.
 */
package rx.flow;

import android.os.Handler;
import android.os.Message;

import rx.flow.Observable.Subscriber;
import rx.flow.Observable.ThreadedSubscriber;

public class UiOnNextCallback implements Handler.Callback {

    private final ThreadedSubscriber threadedSubscriber;
    private final Object value;

    public UiOnNextCallback(ThreadedSubscriber threadedSubscriber, Object value) {
        this.threadedSubscriber = threadedSubscriber;
        this.value = value;
    }


    @Override
    public boolean handleMessage(Message msg) {
        try {
            if (null != msg) {
                Subscriber subscriber = (Subscriber) msg.obj;
                if (null != subscriber) {
                    subscriber.onNext(value);
                } else {
                    ErrorReporter.getInstance().report(new Throwable("[UIThread/onNext] Network request interrupted as Subscriber is null"));
                }
            }
        } catch (Throwable e) {
            ErrorReporter.getInstance().report(e);
        }
        return false;
    }
}

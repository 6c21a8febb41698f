/*
 * Handler callback used for the UI_THREAD observe scheduler that delivers completion to the
 * subscriber carried in the message's obj and then releases the ThreadedSubscriber so later events
 * are dropped. A null message is ignored, a null obj is reported, and any Throwable the subscriber
 * throws is caught and reported instead of reaching the looper.
 */
package rx.flow;

import android.os.Handler;
import android.os.Message;

import rx.flow.Observable.Subscriber;
import rx.flow.Observable.ThreadedSubscriber;

public class UiOnCompleteCallback implements Handler.Callback {

    private final ThreadedSubscriber threadedSubscriber;

    public UiOnCompleteCallback(ThreadedSubscriber threadedSubscriber) {
        this.threadedSubscriber = threadedSubscriber;
    }


    @Override
    public boolean handleMessage(Message msg) {
        try {
            if (null != msg) {
                Subscriber subscriber = (Subscriber) msg.obj;
                if (null != subscriber) {
                    subscriber.onCompleted();
                    threadedSubscriber.release();
                } else {
                    ErrorReporter.getInstance().report(new Throwable("[UIThread/onComplete] Network request interrupted as Subscriber is null"));
                }
            }
        } catch (Throwable e) {
            ErrorReporter.getInstance().report(e);
        }
        // Returning false lets the Handler go on to its own handleMessage for this message.
        return false;
    }
}

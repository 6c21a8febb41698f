/*
 * Handler callback used for the UI_THREAD observe scheduler that passes the stored error to the
 * subscriber in the message's obj and then releases the ThreadedSubscriber, since an error ends
 * the stream. A null message is ignored, a null obj is reported, and any Throwable from the
 * subscriber is caught and reported instead.
 */
package rx.flow;

import android.os.Handler;
import android.os.Message;

import rx.flow.Observable.Subscriber;
import rx.flow.Observable.ThreadedSubscriber;

public class UiOnErrorCallback implements Handler.Callback {

    private final ThreadedSubscriber threadedSubscriber;
    private final Throwable error;

    public UiOnErrorCallback(ThreadedSubscriber threadedSubscriber, Throwable error) {
        this.threadedSubscriber = threadedSubscriber;
        this.error = error;
    }


    @Override
    public boolean handleMessage(Message msg) {
        try {
            if (null != msg) {
                Subscriber subscriber = (Subscriber) msg.obj;
                if (null != subscriber) {
                    subscriber.onError(error);
                    threadedSubscriber.release();
                } else {
                    ErrorReporter.getInstance().report(new Throwable("[UIThread/onError] Network request interrupted as Subscriber is null"));
                }
            }
        } catch (Throwable e) {
            ErrorReporter.getInstance().report(e);
        }
        return false;
    }
}

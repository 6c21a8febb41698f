/*
 * Gives subclasses start, stop and custom commands that all run through one Android Handler, built
 * by HandlerFactory with this object as its callback. start, stop, sendStart and sendStop pack
 * their arguments into a Message tagged MSG_START or MSG_STOP and send it. handleMessage then runs
 * on the handler's thread and dispatches by what code to onStartMessage, onStopMessage or the
 * abstract onMessage.
 */
package rx.flow;

import android.os.Handler;
import android.os.Message;

public abstract class LoopController implements Handler.Callback {

    /**
     * Start and stop use negative codes; a subclass message with any other what code reaches
     * onMessage instead.
     */
    public static final int MSG_START = -1;
    public static final int MSG_STOP = -2;
    public final Handler handler;


    public LoopController() {
        handler = HandlerFactory.create("", this);
    }

    public void start() {
        sendStart(0, 0, null);
    }

    /*
    * This method move the start on the looper thread
    * */
    public void sendStart(int arg1, int arg2, Object obj) {
        Message message = new Message();
        message.what = MSG_START;
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.obj = obj;
        handler.sendMessage(message);
    }

    public void onStartMessage(Message msg) {}

    /*
    * This method move the stop on the looper thread
    * */
    public void stop() {
        sendStop(0, 0, null);
    }

    public void sendStop(int arg1, int arg2, Object obj) {
        Message message = new Message();
        message.what = MSG_STOP;
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.obj = obj;
        handler.sendMessage(message);
    }

    public void onStopMessage(Message msg) {}

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_STOP:
                onStopMessage(msg);
                break;
            case MSG_START:
                onStartMessage(msg);
                break;
            default:
                onMessage(msg);
        }
        // Returning false means the Handler still runs its own handleMessage after this callback.
        return false;
    }

    public abstract void onMessage(Message msg);
}

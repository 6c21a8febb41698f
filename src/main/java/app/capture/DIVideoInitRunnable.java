/*
 * Wraps the activity's static initialize step in a Runnable, so it can be posted or run on another
 * thread.
 */
package app.capture;

import com.msd.ocr.idcard.id.DIVideoActivity;

public class DIVideoInitRunnable implements Runnable {
    public final DIVideoActivity activity;

    public DIVideoInitRunnable(DIVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DIVideoActivity.initialize(activity);
    }


}

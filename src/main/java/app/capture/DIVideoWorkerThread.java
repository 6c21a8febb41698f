/*
 * Recognizes one image file on its own thread by passing the stored activity and path to
 * DIVideoActivity.recognizeFile.
 */
package app.capture;

import com.msd.ocr.idcard.id.DIVideoActivity;

public class DIVideoWorkerThread extends Thread {
    public final DIVideoActivity activity;
    public final String path;

    public DIVideoWorkerThread(DIVideoActivity activity, String path) {
        super();
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        DIVideoActivity.recognizeFile(activity, path);
    }


}

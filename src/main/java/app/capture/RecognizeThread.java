/*
 * Runs ICVideoActivity.recognizeImage with the held activity and data string on its own thread
 * once it is started.
 */
package app.capture;

import com.msd.ocr.idcard.id.ICVideoActivity;

public class RecognizeThread extends Thread {
    public final ICVideoActivity activity;
    public final String data;
    public RecognizeThread(ICVideoActivity activity,String data) {
        this.activity=activity;
        this.data=data;
    }
    @Override
    public void run() {
        ICVideoActivity.recognizeImage(activity,data);
    }

};

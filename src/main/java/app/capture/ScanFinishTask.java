/*
 * Runnable that calls ICVideoActivity.finishScan for the held activity each time it is run.
 */
package app.capture;

import com.msd.ocr.idcard.id.ICVideoActivity;

public class ScanFinishTask implements Runnable {
    public final ICVideoActivity activity;
    public ScanFinishTask(ICVideoActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        ICVideoActivity.finishScan(activity);
    }
}

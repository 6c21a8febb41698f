/*
 * Routes taps on the capture screen's cancel, flash and select-image buttons to the activity's
 * static helpers; views with any other id are ignored.
 */
package app.capture;

import android.view.View;

import com.nn.velrilia.R;

import com.msd.ocr.idcard.id.DIVideoActivity;

public class DIVideoClickListener implements View.OnClickListener {
    public final DIVideoActivity activity;

    public DIVideoClickListener(DIVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bt_cancel) {
            activity.finish();
        } else if (id == R.id.bt_flash) {
            // The stored flash flag flips only after the camera manager reports success, so a
            // failed open or close leaves the flag matching the lamp's real state.
            if(DIVideoActivity.isFlashOn(activity)) {
                if(!DIVideoActivity.getCameraManager(activity).closeFlash())  return;
                DIVideoActivity.setFlashOn(activity,false);
            }else {
                if(!DIVideoActivity.getCameraManager(activity).openFlash()) return;
                DIVideoActivity.setFlashOn(activity,true);
            }
        } else if (id == R.id.selectImage) {
            if(DIVideoActivity.canSelectImage(activity)) {
                DIVideoActivity.selectImage(activity);
            }
        }

    }
}

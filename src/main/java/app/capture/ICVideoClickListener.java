/*
 * Handles taps on the card capture screen: cancel finishes the activity, flash toggles the lamp,
 * and select-image opens the picker only when canSelectImage allows it.
 */
package app.capture;

import android.view.View;

import com.nn.velrilia.R;

import com.msd.ocr.idcard.id.ICVideoActivity;

public class ICVideoClickListener implements View.OnClickListener {
    public final ICVideoActivity activity;

    public ICVideoClickListener(ICVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bt_cancel) {
            activity.finish();
        } else if (id == R.id.bt_flash) {
            // The flash flag changes only if the camera manager's open or close call returns true,
            // which keeps it in step with the hardware.
            if(ICVideoActivity.isFlashOn(activity)) {
                if(!ICVideoActivity.getCameraManager(activity).closeFlash())  return;
                ICVideoActivity.setFlashOn(activity,false);
            }else {
                if(!ICVideoActivity.getCameraManager(activity).openFlash()) return;
                ICVideoActivity.setFlashOn(activity,true);
            }
        } else if (id == R.id.selectImage) {
            if(ICVideoActivity.canSelectImage(activity)) {
                ICVideoActivity.selectImage(activity);
            }
        }

    }
}

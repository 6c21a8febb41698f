package app.camera

import android.app.Activity
import app.util.ImageUtils
import app.view.capture.PermissionRequester

class ActivityCameraAction(private val activity: Activity) : PermissionRequester.DenyCallback {
    override fun onDenied() {
        // Request code 1 is the camera branch in PhotoSourceChooser.onActivityResult.
        ImageUtils.getInstance().start(1, activity)
    }
}

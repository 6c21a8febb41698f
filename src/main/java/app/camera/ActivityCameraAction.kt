/*
 * Grant callback that, once permission is given, starts photo capture from an activity through the
 * shared ImagePicker under REQUEST_CAMERA.
 */
package app.camera

import android.app.Activity
import app.ui3.ImagePicker
import app.view.capture.PermissionRequester

class ActivityCameraAction(private val activity: Activity) : PermissionRequester.GrantedCallback {
    override fun onGranted() {
        // REQUEST_CAMERA is the camera branch in PhotoSourceChooser.onActivityResult.
        ImagePicker.getInstance().takePhotoFromActivity(ImagePicker.REQUEST_CAMERA, activity)
    }
}

package app.camera

import androidx.fragment.app.Fragment
import app.ui3.ImagePicker
import app.view.capture.PermissionRequester

class FragmentCameraAction(private val fragment: Fragment) : PermissionRequester.GrantedCallback {
    override fun onGranted() {
        // REQUEST_CAMERA routes the result to the camera branch in onActivityResult.
        ImagePicker.getInstance().takePhotoFromFragment(ImagePicker.REQUEST_CAMERA, fragment)
    }
}

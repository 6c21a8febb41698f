package app.camera

import androidx.fragment.app.Fragment
import app.util.ImageUtils
import app.view.capture.PermissionRequester

class FragmentCameraAction(private val fragment: Fragment) : PermissionRequester.DenyCallback {
    override fun onDenied() {
        // Request code 1 routes the result to the camera branch in onActivityResult.
        ImageUtils.getInstance().start(1, fragment)
    }
}

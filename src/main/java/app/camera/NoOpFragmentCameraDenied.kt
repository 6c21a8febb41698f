package app.camera

import app.view.capture.PermissionRequester

/**
 * Grant callback for camera capture from a fragment; a grant does nothing.
 */
object NoOpFragmentCameraDenied : PermissionRequester.GrantCallback {
    override fun onGranted() = Unit
}

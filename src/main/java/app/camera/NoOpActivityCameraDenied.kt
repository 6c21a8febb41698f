package app.camera

import app.view.capture.PermissionRequester

/**
 * Grant callback for camera capture from an activity; a grant does nothing.
 */
object NoOpActivityCameraDenied : PermissionRequester.GrantCallback {
    override fun onGranted() = Unit
}

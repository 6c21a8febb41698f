package app.camera

import app.view.capture.PermissionRequester

/**
 * Deny callback for camera capture from an activity; a refusal does nothing.
 */
object NoOpActivityCameraDenied : PermissionRequester.DeniedCallback {
    override fun onDenied() = Unit
}

package app.camera

import app.view.capture.PermissionRequester

/**
 * Refusal callback for camera capture from a fragment; a refusal does nothing.
 */
object NoOpFragmentCameraDenied : PermissionRequester.DeniedCallback {
    override fun onDenied() = Unit
}

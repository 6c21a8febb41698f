package app.camera

import app.view.capture.PermissionRequester

/**
 * Refusal callback (GrantCallback by name) for camera capture from a fragment; a refusal does
 * nothing.
 */
object NoOpFragmentCameraDenied : PermissionRequester.GrantCallback {
    override fun onGranted() = Unit
}

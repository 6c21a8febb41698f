package app.camera

import app.view.capture.PermissionRequester

/**
 * Passed as the deny callback for storage-only picking from an activity; a refusal does nothing
 * here.
 */
object NoOpActivityStorageDenied : PermissionRequester.DeniedCallback {
    override fun onDenied() = Unit
}

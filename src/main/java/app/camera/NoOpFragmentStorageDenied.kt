package app.camera

import app.view.capture.PermissionRequester

/**
 * Passed as the refusal callback for storage-only picking from a fragment; a refusal does
 * nothing.
 */
object NoOpFragmentStorageDenied : PermissionRequester.DeniedCallback {
    override fun onDenied() = Unit
}

package app.camera

import app.view.capture.PermissionRequester

/**
 * Passed as the refusal callback (GrantCallback by name) for storage-only picking from a
 * fragment; a refusal does nothing.
 */
object NoOpFragmentStorageDenied : PermissionRequester.GrantCallback {
    override fun onGranted() = Unit
}

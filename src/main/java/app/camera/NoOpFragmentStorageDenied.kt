package app.camera

import app.view.capture.PermissionRequester

/**
 * Passed as the grant callback for storage-only picking from a fragment; a grant does nothing.
 */
object NoOpFragmentStorageDenied : PermissionRequester.GrantCallback {
    override fun onGranted() = Unit
}

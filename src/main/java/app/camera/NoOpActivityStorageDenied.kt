package app.camera

import app.view.capture.PermissionRequester

/**
 * Passed as the grant callback for storage-only picking from an activity; a grant does nothing
 * here.
 */
object NoOpActivityStorageDenied : PermissionRequester.GrantCallback {
    override fun onGranted() = Unit
}

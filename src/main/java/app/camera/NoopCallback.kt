package app.camera

import app.view.capture.PermissionRequester

/**
 * A grant callback that does nothing, for callers that need no action on success.
 */
object NoopCallback : PermissionRequester.GrantCallback {
    override fun onGranted() {
    }
}

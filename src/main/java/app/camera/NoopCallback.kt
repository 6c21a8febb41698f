package app.camera

import app.view.capture.PermissionRequester

/**
 * A deny callback that does nothing, for callers that need no action on refusal.
 */
object NoopCallback : PermissionRequester.DeniedCallback {
    override fun onDenied() {
    }
}

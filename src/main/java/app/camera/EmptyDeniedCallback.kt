/*
 * Permission-denied callback that does nothing, for places that require a listener.
 */
package app.camera

import app.view.capture.PermissionRequester

object EmptyDeniedCallback : PermissionRequester.DeniedCallback {
    override fun onDenied() {
        // no-op
    }
}

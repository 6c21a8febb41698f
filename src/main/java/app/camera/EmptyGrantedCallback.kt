/*
 * Permission-granted callback that does nothing, for places that require a listener.
 */
package app.camera

import app.view.capture.PermissionRequester

object EmptyGrantedCallback : PermissionRequester.GrantedCallback {
    override fun onGranted() {
        // no-op
    }
}

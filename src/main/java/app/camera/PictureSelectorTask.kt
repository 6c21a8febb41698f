package app.camera

import android.app.Activity

import app.picture.PictureStyle
import app.view.capture.PermissionRequester

import d.B.a.b_2
import d.B.a.c_2

/**
 * The picker opens from onDenied, which means when the permission is denied.
 */
class PictureSelectorTask constructor(private val activity: Activity):
    PermissionRequester.DenyCallback {
    override fun onDenied() {
        b_2.u(activity)
            .c(c_2.a(c_2.JPEG,c_2.PNG))
            .cg(true)
            .jp(1)
            .kp(-1)
            .vc(1f)
            .a(PictureStyle())
            .gp(0)
    }
}

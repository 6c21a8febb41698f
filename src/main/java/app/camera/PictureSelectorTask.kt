package app.camera

import android.app.Activity

import app.ui3.PictureStyle
import app.view.capture.PermissionRequester

import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

/**
 * The picker opens from onDenied, which means when the permission is denied.
 */
class PictureSelectorTask constructor(private val activity: Activity):
    PermissionRequester.DenyCallback {
    override fun onDenied() {
        Matisse.from(activity)
            .choose(MimeType.of(MimeType.JPEG,MimeType.PNG))
            .countable(true)
            .maxSelectable(1)
            .restrictOrientation(-1)
            .thumbnailScale(1f)
            .imageEngine(PictureStyle())
            .forResult(0)
    }
}

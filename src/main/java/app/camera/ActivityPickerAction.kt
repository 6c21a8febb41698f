/*
 * Acts as the granted callback for a permission request: when called, it opens the Matisse picker
 * for the activity, limited to one JPEG or PNG image, with the result returned to the activity
 * under request code 0.
 */
package app.camera

import android.app.Activity
import android.content.pm.ActivityInfo

import app.ui3.PictureStyle
import app.view.capture.PermissionRequester

import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

/**
 * The picker opens from onGranted, once the permission is granted.
 */
class ActivityPickerAction constructor(private val activity: Activity):
    PermissionRequester.GrantedCallback {
    override fun onGranted() {
        Matisse.from(activity)
            .choose(MimeType.of(MimeType.JPEG,MimeType.PNG))
            .countable(true)
            .maxSelectable(1)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(1f)
            .imageEngine(PictureStyle())
            .forResult(0)
    }
}

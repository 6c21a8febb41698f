/*
 * Grant callback that opens the Matisse gallery for a fragment, letting the user pick at most one
 * JPEG or PNG.
 */
package app.camera

import android.content.pm.ActivityInfo
import androidx.fragment.app.Fragment
import app.ui3.PictureStyle
import app.view.capture.PermissionRequester
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

class FragmentPickerAction(private val fragment: Fragment) : PermissionRequester.GrantedCallback {
    override fun onGranted() {
        // Request code 0 is the gallery branch that PhotoSourceChooser.onActivityResult reads with
        // Matisse.obtainResult.
        Matisse.from(fragment)
            .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
            .countable(true)
            .maxSelectable(1)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(1.0f)
            .imageEngine(PictureStyle())
            .forResult(0)
    }
}

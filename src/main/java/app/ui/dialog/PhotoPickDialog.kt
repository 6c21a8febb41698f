package app.ui.dialog

import android.content.Context
import app.camera.PhotoSourceChooser
import app.ui.BaseFragment
import app.core.base.view.dialog.BaseDialog
import com.nn.velrilia.R

/**
 * Each option starts its picker from the fragment and then hides the dialog; cancel only hides.
 */
class PhotoPickDialog(val mContext: Context, var frg: BaseFragment) : BaseDialog(mContext, R.layout.dialog_photo, R.style.MyDialog, true) {
    override fun bindViews() {
        setOnClick(R.id.tvTake) {
            PhotoSourceChooser.fromCamera(frg, mContext)
            hide()
        }
        setOnClick(R.id.tvTake2) {
            PhotoSourceChooser.fromGallery(frg, mContext)

            hide()
        }
        setOnClick(R.id.rtCancel) {
            hide()
        }
    }

    override fun show() {
        super.show()
    }
}

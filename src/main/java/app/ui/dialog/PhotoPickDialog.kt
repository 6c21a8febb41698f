/*
 * Offers two choices for the given fragment through PhotoSourceChooser, taking a new photo or
 * picking an existing one. The dialog hides itself after either choice or a cancel.
 */
package app.ui.dialog

import android.content.Context
import app.camera.PhotoSourceChooser
import app.ui.BaseFragment
import app.dialog.BaseDialog
import com.nn.velrilia.R

class PhotoPickDialog(val mContext: Context, var frg: BaseFragment) : BaseDialog(mContext, R.layout.dialog_photo, R.style.MyDialog, true) {
    override fun initViews() {
        setClickListener(R.id.tvTake) {
            PhotoSourceChooser.takePhotoFromFragment(frg, mContext)
            hide()
        }
        setClickListener(R.id.tvTake2) {
            PhotoSourceChooser.pickFromFragment(frg, mContext)

            hide()
        }
        setClickListener(R.id.rtCancel) {
            hide()
        }
    }

    /**
     * Only calls super, so showing works as it does in BaseDialog.
     */
    override fun show() {
        super.show()
    }
}

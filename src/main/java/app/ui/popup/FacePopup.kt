/*
 * Dialog for entering a face photo. rtSelect reveals the rlTake chooser, whose two options hide it
 * and start camera capture or gallery picking through the fragment. Cancel or back hides the
 * chooser again. Results arrive from outside through onFaceRecognized, which shows the file and a
 * status text, and each show resets both.
 */
package app.ui.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.BaseFragment
import app.camera.ImageLoader
import app.camera.PhotoSourceChooser
import app.dialog.BaseDialog
import com.nn.velrilia.R
import java.io.File

class FacePopup(
    var mContext: Context,
    var frg: BaseFragment,
    var callback: ((Int) -> Unit)?
) : BaseDialog(mContext, R.layout.pop_input_face) {


    private lateinit var imgFace: ImageView
    private lateinit var tvState: TextView
    private lateinit var rlTake: LinearLayout

    override fun initViews() {
        imgFace = getView(R.id.imgFace)
        tvState = getView(R.id.tvState)
        rlTake = getView(R.id.rlTake)
        setClickListener(R.id.rtSelect) {
            rlTake.visibility = View.VISIBLE
        }
        // Setting even an empty listener makes llContent clickable, so taps on it are consumed
        // there.
        setClickListener(R.id.llContent) {

        }
        setClickListener(R.id.tvTake) {
            // INVISIBLE, not GONE, keeps the chooser's layout space reserved while it is hidden.
            rlTake.visibility = View.INVISIBLE
            PhotoSourceChooser.takePhotoFromFragment(frg, mContext)
        }

        setClickListener(R.id.tvTake2) {
            rlTake.visibility = View.INVISIBLE
            PhotoSourceChooser.pickFromFragment(frg, mContext)
        }
        setClickListener(R.id.rtCancel) {
            rlTake.visibility = View.INVISIBLE
        }
        // Back press here only hides the chooser panel.
        setOnBackPressed {
            rlTake.visibility = View.INVISIBLE
        }
    }

    override fun show() {
        super.show()
        // Loading an empty path and blanking the status clears the result of any earlier
        // recognition.
        ImageLoader.load(mContext, imgFace, "")
        tvState.text = ""
    }

    override fun hide() {
        super.hide()
    }

    fun onPhotoList(list: ArrayList<String>) {

    }

    fun onFaceRecognized(file: File) {
        ImageLoader.load(mContext, imgFace, file)
        tvState.text = "识别成功"
    }
}

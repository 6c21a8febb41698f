/*
 * Sets up the face-photo screen: the title bar's right action opens all reports, two listeners
 * show the example and photo-pick dialogs created here, and an arrow image bounces endlessly.
 * Photo results come back through onActivityResult, which passes OK and crop-error results to
 * PhotoSourceChooser; its callback stores the chosen file and opens face analysis either by path
 * or as a photo. The dialogs are null until initView runs, and the listeners call them through ?.,
 * so a click before then shows nothing. The animator started in initView is cancelled in
 * onDestroy.
 */
package app.divination.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.camera.GoActionUtil
import app.camera.PhotoSourceChooser
import app.ui.BaseFragment
import app.ui.dialog.PhotoExampleDialog
import app.ui.dialog.PhotoPickDialog
import com.nn.baselib.weight.CustomTitle
import com.nn.velrilia.R
import com.blankj.utilcode.util.SizeUtils
import com.yalantis.ucrop.UCrop
import java.io.File

class FaceFragment : BaseFragment() {
    var photoPickDialog: PhotoPickDialog? = null
    private var file: File? = null
    var exampleDialog: PhotoExampleDialog? = null
    var imageAnimator: ObjectAnimator? = null

    override fun getLayoutId(): Int = R.layout.face_frg

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        requireView().findViewById<CustomTitle>(R.id.customTitle).setLeftImageVisible(false)
        requireView().findViewById<CustomTitle>(R.id.customTitle)
            .setRightDrawable(R.mipmap.face_right)
        requireView().findViewById<CustomTitle>(R.id.customTitle)
            .setRightText(getString(R.string.face_))
        requireView().findViewById<CustomTitle>(R.id.customTitle)
            .setRightTextOnClickListener(FaceRightTextClickListener(this))
        exampleDialog = PhotoExampleDialog(mContext)
        photoPickDialog = PhotoPickDialog(mContext, this)
        requireView().findViewById<TextView>(R.id.tvSimple)
            .setOnClickListener(SimpleDialogClickListener(this))
        requireView().findViewById<TextView>(R.id.imgSelectFile)
            .setOnClickListener(SelectFileClickListener(this))
        // moveX is negative, so the image slides left by 163 dp in pixels; INFINITE repeats with
        // REVERSE mode make it go out and back, 2000 ms each way.
        var moveX: Float = -SizeUtils.dp2px(163f).toFloat()
        imageAnimator = ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.imgRight), "translationX", moveX)
        imageAnimator?.setDuration(2000)
            ?.setRepeatCount(ValueAnimator.INFINITE)
        imageAnimator?.setRepeatMode(ValueAnimator.REVERSE)
        imageAnimator?.start()
        // The face_calc string is filled with the fixed count "9999" and parsed as HTML, so markup
        // in the resource is rendered rather than shown as text.
        requireView().findViewById<TextView>(R.id.tvCalc).text = Html.fromHtml(String.format(getString(R.string.face_calc), "9999"))
    }

    override fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks are ignored; RESULT_OK and a failed crop are handed to the chooser.
        if (resultCode == Activity.RESULT_OK || resultCode == UCrop.RESULT_ERROR) {
            // The callback's type decides which fields are read: type 0 uses the path and type 1
            // uses the file, and any other type does nothing.
            PhotoSourceChooser.onActivityResult(mContext, this, requestCode, data) { type, path, file ->
                when (type) {
                    // picked from storage: only the path is delivered
                    0 -> {
                        // Throws if the chooser reports type 0 with a null path.
                        this.file = File(path!!)
                        GoActionUtil.openFaceAnalyze(mContext, this.file!!.absolutePath)
                    }

                    // taken with the camera: the file is delivered
                    1 -> {
                        this.file = file!!
                        GoActionUtil.openFaceAnalyzePhoto(
                            mContext,
                            this.file!!.absolutePath
                        )
                    }
                }
            }
        }
    }

    /**
     * Cancelling here stops the infinitely repeating animator, which would otherwise keep running
     * against the destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        imageAnimator?.cancel()
    }
}

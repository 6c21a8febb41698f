/*
 * Lets the user take or choose a photo, crops it to a square and hands back the file. show
 * displays a cached two-option picker whose SourceChoiceListener calls the companion's
 * permission-gated starters, which ask for storage, plus camera when capturing, and then start the
 * camera or the gallery. The host must forward its results to onActivityResult, which sends
 * gallery and camera images to cropImage and gives the cropped file to the callback.
 */
package app.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.constant.Constants
import app.ui.BaseFragment
import app.ui3.ImagePicker
import app.view.capture.PermissionRequester
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import java.io.File

/**
 * 选取系统photo
 */

class PhotoSourceChooser {

    /**
     * These labels must match the strings SourceChoiceListener compares against, or a choice
     * starts nothing.
     */
    private val options = arrayListOf("拍照", "选择文件")
    private var sourceDialog: OptionsPickerView<String>? = null

    /*
     * 根据图片来源拍照或者相册
     */

    fun show(act: Activity, isDialog: Boolean = false, listen: (String) -> Unit) {
        KeyboardUtils.hideSoftInput(act)
        // The dialog is built only once, so the activity and listener of the first call stay bound
        // for every later show.
        if (sourceDialog == null) {
            sourceDialog = CommonUtils.createOptionPicker(act, options, isDialog, SourceChoiceListener(listen, act))
        }

        sourceDialog?.show()
    }

    companion object {

        /**
         * Asks for camera and storage; on grant ActivityCameraAction starts capture, and on
         * refusal nothing happens.
         */
        fun takePhotoFromActivity(act: Activity) =
            PermissionRequester.requestWithListeners(
                act,
                ActivityCameraAction(act),
                NoOpActivityCameraDenied,
                PermissionConstants.CAMERA,
                PermissionConstants.STORAGE
            )

        fun pickFromActivity(act: Activity) =
            PermissionRequester.requestWithListeners(
                act,
                ActivityPickerAction(act),
                NoOpActivityStorageDenied,
                PermissionConstants.STORAGE
            )

        fun takePhotoFromFragment(frg: Fragment, ctx: Context) =
            PermissionRequester.requestWithListeners(
                ctx,
                FragmentCameraAction(frg),
                NoOpFragmentCameraDenied,
                PermissionConstants.CAMERA,
                PermissionConstants.STORAGE
            )

        fun pickFromFragment(frg: Fragment, ctx: Context) =
            PermissionRequester.requestWithListeners(
                ctx,
                FragmentPickerAction(frg),
                NoOpFragmentStorageDenied,
                PermissionConstants.STORAGE
            )

        /**
         * Each path ends in cropImage, in a callback with code 1, an empty string and the cropped
         * file, or in a toast; codes that match no branch are ignored.
         */
        fun onActivityResult(
            mContext: Context,
            fragment: BaseFragment? = null,
            requestCode: Int,
            data: Intent?,
            listen: (Int, String, File) -> Unit
        ) {
            // Codes 0 and 1 are the ones the picker and camera actions start with; both go to the
            // cropper. A failed crop comes back with RESULT_ERROR as its result code and the
            // error in its data, so it is told apart by that.
            when (if (data?.hasExtra(UCrop.EXTRA_ERROR) == true) UCrop.RESULT_ERROR else requestCode) {
                //图库
                0 -> {
                    // A null intent or an empty selection throws here and is only logged, so no
                    // crop starts and listen is never called.
                    try {
                        val list =
                            Matisse.obtainResult(data)
                        val media = list[0] //获取相册本地地址
                        cropImage(mContext, fragment, media)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                //拍照
                ImagePicker.REQUEST_CAMERA -> {
                    val instance = ImagePicker.getInstance()
                    // Reads the uri that ImagePicker kept when it started the camera, so capture
                    // must go through that same instance.
                    val imgUri = instance.captureUri
                    cropImage(mContext, fragment, imgUri)
                }
                //裁剪完成
                UCrop.REQUEST_CROP -> {
                    // Data must be non-null for a crop result; the path of the output uri becomes
                    // the File given to listen.
                    UCrop.getOutput(data!!)!!.path!!.let {
                        listen(1, "", File(it))
                    }
                }
                UCrop.RESULT_ERROR -> ToastUtils.showShort("裁剪图片出错啦")
            }
        }

        /**
         * Starts UCrop on uri with a 1:1 ratio and hidden bottom controls, writing to a jpg in
         * Constants.PIC_DIR named by the current time in milliseconds.
         */
        private fun cropImage(
            context: Context,
            fragment: BaseFragment?,
            uri: Uri
        ) {
            val cropFile = File(Constants.PIC_DIR, "${System.currentTimeMillis()}.jpg")
            cropFile.parentFile?.mkdirs()
            val cropUri = Uri.fromFile(cropFile)
            val options = UCrop.Options()
            options.setHideBottomControls(true)
            val uCrop = UCrop.of(uri, cropUri)
            uCrop.withOptions(options)
            uCrop.withAspectRatio(1.0f, 1.0f)
            // Without a fragment the context is cast to Activity, so it must be one; that activity
            // then receives the crop result under UCrop.REQUEST_CROP.
            if (fragment != null)
                uCrop.start(context, fragment)
            else
                uCrop.start(context as Activity)
        }

    }


}

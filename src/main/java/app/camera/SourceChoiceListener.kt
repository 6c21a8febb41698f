/*
 * Forwards every chosen label to the caller's listener, then starts camera capture or gallery
 * picking for the matching label; other labels stop there.
 */
package app.camera

import android.app.Activity

class SourceChoiceListener(
    private val listener: (String) -> Unit,
    private val activity: Activity
) : (String) -> Unit {

    override fun invoke(it: String) {
        listener(it)
        when (it) {
//            拍照
            "拍照" -> {
                PhotoSourceChooser.takePhotoFromActivity(activity)
            }
//            选择相册
            "选择文件" -> {
                PhotoSourceChooser.pickFromActivity(activity)
            }
        }

    }
}

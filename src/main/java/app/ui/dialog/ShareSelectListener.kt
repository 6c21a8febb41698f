package app.ui.dialog

import app.view.capture.ViewSaver

/**
 * Stores the chosen image path, deletes the previous sharePicPath file, then shares.
 */
class ShareSelectListener(private val dialog: ShareDialog) : Function1<String, Unit> {

    override fun invoke(it: String) {
        dialog.shareImagePath = it
        ViewSaver.deleteFile(dialog.sharePicPath)
        dialog.shareContent()
    }
}

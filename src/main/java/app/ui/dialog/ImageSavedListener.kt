package app.ui.dialog

import app.view.capture.ViewSaver

/**
 * Stores the saved image's path, deletes the previous sharePicPath file, then shares.
 */
class ImageSavedListener(private val dialog: ShareDialog) : Function1<String, Unit> {

    override fun invoke(savedPath: String) {
        dialog.shareImagePath = savedPath
        // sharePicPath and shareImagePath are separate fields; only the file at sharePicPath is
        // deleted.
        ViewSaver.deleteFile(dialog.sharePicPath)
        dialog.shareContent()
    }
}

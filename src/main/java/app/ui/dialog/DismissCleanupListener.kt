/*
 * When a share dialog is dismissed, deletes the image file at its shareImagePath and then clears
 * that path.
 */
package app.ui.dialog

import android.content.DialogInterface
import app.view.capture.LogUtil
import app.view.capture.ViewSaver

class DismissCleanupListener(private val dialog: ShareDialog) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        LogUtil.info("deletePic")
        ViewSaver.deleteFile(dialog.shareImagePath)
        // Cleared so that the dialog no longer refers to the deleted file.
        dialog.shareImagePath = ""
    }
}

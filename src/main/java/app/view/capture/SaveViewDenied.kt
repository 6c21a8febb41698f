/*
 * Runs when storage permission is denied and only shows failText as a short toast, so the view is
 * not saved and the callback is not invoked.
 */
package app.view.capture

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ToastUtils

class SaveViewDenied(
    val context: Context,
    val view: View,
    val fileName: String,
    val callback: ((String) -> Unit)?,
    val failText: String
) : PermissionRequester.DeniedCallback {
    override fun onDenied() {
        ToastUtils.showShort(failText)
    }
}

package app.camera

import android.content.Context
import android.content.Intent

import com.nn.velrilia.ui.activity.card.ScanIdCardAct2

import app.view.capture.PermissionRequester
import com.blankj.utilcode.util.ActivityUtils

/**
 * When the permission is refused, this still opens the ID card scan screen.
 */
class ScanIdCardClickHandler(private val context: Context) : PermissionRequester.DenyCallback {

    override fun onDenied() {
        ActivityUtils.startActivity(Intent(context, ScanIdCardAct2::class.java))
    }
}

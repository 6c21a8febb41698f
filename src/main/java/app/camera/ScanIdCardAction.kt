package app.camera

import android.content.Context
import android.content.Intent

import com.nn.velrilia.ui.activity.card.ScanIdCardAct2

import app.view.capture.PermissionRequester
import com.blankj.utilcode.util.ActivityUtils

/**
 * Once the permission is granted, this opens the ID card scan screen.
 */
class ScanIdCardAction(private val context: Context) : PermissionRequester.GrantedCallback {

    override fun onGranted() {
        // Starts the scan screen through ActivityUtils, from the context given at construction.
        ActivityUtils.startActivity(Intent(context, ScanIdCardAct2::class.java))
    }
}

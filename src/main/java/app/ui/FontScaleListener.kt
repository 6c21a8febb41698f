/*
 * Configuration callback that copies the application's current scaledDensity into the activity's
 * aNoncompatScaledDensity whenever a change arrives with a positive font scale.
 */
package app.ui

import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import com.nn.baselib.base.BaseActivity

class FontScaleListener(private val activity: BaseActivity, private val application: Application) : ComponentCallbacks{
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale > 0) {
            activity.aNoncompatScaledDensity = application.resources.displayMetrics.scaledDensity
        }
    }

    override fun onLowMemory() {
    }
}

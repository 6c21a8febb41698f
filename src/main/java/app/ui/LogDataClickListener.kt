/*
 * Click listener that starts an activity from the given BaseActivity through an implicit Intent
 * with a fixed action.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.nn.baselib.base.BaseActivity

class LogDataClickListener(private val activity: BaseActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent("com.nn.baselib.base.LogDataShow"))
    }
}

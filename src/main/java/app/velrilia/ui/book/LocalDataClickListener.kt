/*
 * Each click calls handleClick on the LocalDataUtil instance, ignoring which view.
 */
package app.velrilia.ui.book

import android.view.View
import app.camera.LocalDataUtil

object LocalDataClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        LocalDataUtil.getInstance().handleClick()
    }
}

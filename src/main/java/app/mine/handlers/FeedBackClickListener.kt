package app.mine.handlers

import android.view.View
import com.nn.velrilia.ui.activity.mine.FeedBackAct

/**
 * Delegates to FeedBackAct.checkData on the activity it was built with.
 */
class FeedBackClickListener(private val activity: FeedBackAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.checkData()
    }
}

package fortune.analyze.listeners

import android.view.View
import android.widget.ImageView
import app.image.AppRes
import com.nn.velrilia.ui.activity.fortune.MoneyAnalyzeAct

class ImageTimeClick(private val activity: MoneyAnalyzeAct) : View.OnClickListener {
    override fun onClick(v: View?) {
        (activity.findCachedViewById(AppRes.AppIds.imgTime) as ImageView).performClick()
    }
}

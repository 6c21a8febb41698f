/*
 * Click action for SynthesizeBinder that gives the binder's OpenLuckDialog four fixed luck items.
 */
package app.fortune.binder

import android.widget.ImageView
import android.widget.RelativeLayout
import app.bean.FortuneOpenLuckListItem
import com.nn.baselib.base.MyViewHolder

class ShowDetailAction(
    val binder: SynthesizeBinder,
    val holder: MyViewHolder,
    val layout: RelativeLayout,
    val view: ImageView
) : () -> Unit {
    override fun invoke() {
        // With ?., the update is skipped while the binder's dialog is still null; convert sets it
        // on its first call.
        binder.dialog?.updateLuckItems(arrayListOf(
            FortuneOpenLuckListItem("开运服饰","今日打牌身上穿"),
            FortuneOpenLuckListItem("开运服饰","今日打牌身上穿"),
            FortuneOpenLuckListItem("开运服饰","今日打牌身上穿"),
            FortuneOpenLuckListItem("开运服饰","今日打牌身上穿")
        ))
    }
}

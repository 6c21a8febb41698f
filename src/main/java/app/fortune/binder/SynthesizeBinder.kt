/*
 * Binds the synthesized-fortune card for a ShowTypeStateBean: a highlighted percentage line, three
 * HTML-formatted score lines, a result label, and a locked or unlocked look chosen by isChecked.
 * One ShareDialog and one OpenLuckDialog are created on the first bind and kept for the binder's
 * life. ShowDetailAction and ShareGuardAction receive this binder, so they can reach those
 * dialogs. On an unlocked card a ring image turns 180 degrees, and a ClipDrawable level animation
 * started 750 ms later fills the gauge through ClipLevelUpdater, which reads the shared percent
 * reference.
 */
package app.fortune.binder

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.bean.ShowTypeStateBean
import app.ui.dialog.OpenLuckDialog
import app.ui.dialog.ShareDialog
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R
import kotlin.jvm.internal.Ref
import d.t.a.tabs.LayoutIdAdapter

class SynthesizeBinder : LayoutIdAdapter<ShowTypeStateBean>(R.layout.fortune_synthesize_binder) {
    var shareHelper: ShareDialog? = null
    var dialog:OpenLuckDialog?=null
    override fun convert(holder: MyViewHolder, data: ShowTypeStateBean) {
        if (shareHelper == null) {
            shareHelper = ShareDialog(context)
        }
        val llComment = holder.getView<LinearLayout>(R.id.llComment)
        val rl = holder.getView<RelativeLayout>(R.id.rlContent)
        val imgRoundA = holder.getView<ImageView>(R.id.imgRoundA)
        if (dialog==null){
            dialog = OpenLuckDialog(context)
        }
        val imgRound = holder.getView<ImageView>(R.id.imgRound)
        val imgRoundRed = holder.getView<ImageView>(R.id.imgRoundRed)
        val tvPercent = holder.getView<TextView>(R.id.tvPercent)
        val showDrawable = imgRound.background as ClipDrawable
        // percent is a Ref.FloatRef so ClipLevelUpdater reads the value only after it is rewritten
        // below from a percentage to a fraction.
        val percent = Ref.FloatRef()
        percent.element = 40f
        val targetStr = "超过${percent.element}%的用户"
        val percentBuilder = SpannableStringBuilder()
        percentBuilder.append(targetStr)
        val startIndex = targetStr.indexOf(percent.element.toString())
        // The span covers the number plus the % sign (the +1). With 40f the text is "超过40.0%的用户",
        // "40.0" starts at 2, and the span runs from 2 to 7.
        val endIndex = targetStr.indexOf(percent.element.toString()) + percent.element.toString().length + 1
        percentBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#C73331")),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvPercent.text = percentBuilder
        holder.setText(R.id.tvPercent2,"${percent.element}%")
        // After this line percent holds 0.6, the complement of the displayed 40%, not the
        // displayed value itself.
        percent.element = (100f - percent.element) / 100f
        val tvStudy = holder.getView<TextView>(R.id.tvStudy)
        val tvLife = holder.getView<TextView>(R.id.tvLife)
        val tvCause = holder.getView<TextView>(R.id.tvCause)
        val studyHtml = String.format(context.getString(R.string.fortune_study), "99%")
         tvStudy.text = Html.fromHtml(studyHtml)
        val lifeHtml = String.format(context.getString(R.string.fortune_life), "99%")
         tvLife.text = Html.fromHtml(lifeHtml)
        val causeHtml = String.format(context.getString(R.string.fortune_cause), "99%")
         tvCause.text = Html.fromHtml(causeHtml)
        holder.setText(R.id.tvResult2,"小凶")
        holder.setOnViewClick(R.id.tvGetBook,ShowDetailAction(this, holder, rl, imgRoundA))
        holder.setOnViewClick(R.id.imgShare,ShareGuardAction(this, holder, rl, imgRoundA))
        // The level is reset to 0 on every bind, so a locked card shows an empty gauge and an
        // unlocked card animates up from empty.
        showDrawable.level = 0
        if (data.isChecked) {
            holder.setGone(R.id.rlBlur1, true)
            holder.setGone(R.id.rlBlur2, true)
            holder.setGone(R.id.rlBlur3, true)
            holder.setGone(R.id.llLock, true)
            val animator = ObjectAnimator.ofFloat(imgRoundA, "rotation", 0f, 180f)
            animator.duration = 1000
            animator.repeatCount = 0
            animator.start()
            val levelAnimator = ValueAnimator.ofFloat(0f, 1f)
            levelAnimator.duration = 1500
            levelAnimator.addUpdateListener(ClipLevelUpdater(showDrawable, percent))
            // The 750 ms delay starts the fill halfway through the 1000 ms rotation.
            levelAnimator.startDelay = 750
            levelAnimator.start()
        } else {
            holder.setGone(R.id.rlBlur1, false)
            holder.setGone(R.id.rlBlur2, false)
            holder.setGone(R.id.rlBlur3, false)
            holder.setGone(R.id.llLock, false)
        }
        holder.setOnViewClick(R.id.llLock,PostUnlockEventAction)
    }
}

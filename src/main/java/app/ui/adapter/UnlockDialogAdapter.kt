/*
 * Lists UnLockBean options with a title, the current price and a struck-through old price. Each
 * row toggles its own item's isSelected flag, so several rows can be selected at once. After every
 * toggle the adapter rebinds all rows and then calls click so the owner can react.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import app.bean.UnLockBean
import app.ui.BaseListAdapter
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

@Suppress("PLUGIN_WARNING")
class UnlockDialogAdapter(val mContext: Context, val list: ArrayList<UnLockBean>, val click: () -> Unit) :
    BaseListAdapter<UnLockBean>(R.layout.un_lock_dialog_item, list) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: MyViewHolder, item: UnLockBean) {
        val tvMoney = holder.getView(R.id.tvMoney) as TextView
        val tvOldMoney = holder.getView(R.id.tvOldMoney) as TextView
        holder.setText(R.id.tvTitle, item.title)
        val ss = SpannableString("¥" + item.price)
        // The span covers only index 0 to 1, so just the "¥" sign is shrunk and the digits keep
        // full size.
        ss.setSpan(RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//是通过设置相对比例代表大小
        tvMoney.text = ss
        tvOldMoney.text = "¥" + item.oldPrice
        //加中划线
        val tvPaint = tvOldMoney.paint
        // The flags are assigned, not OR-ed, so any previous paint flags are replaced by exactly
        // strike-through plus anti-alias.
        tvPaint.flags = STRIKE_THRU_TEXT_FLAG or ANTI_ALIAS_FLAG


        // notifyDataSetChanged runs before click, so the rows already show the new state when the
        // callback fires.
        holder.onClick(R.id.rlSelect) {
            item.isSelected = !item.isSelected
            notifyDataSetChanged()
            click()
        }
        holder.setImageResource(R.id.imgSelect2, R.mipmap.calc_1)
        if (item.isSelected) {
            holder.setImageResource(R.id.imgSelect1, R.mipmap.calc_3)

        } else {
            holder.setImageResource(R.id.imgSelect1, R.mipmap.calc_2)
        }
        holder.setGone(R.id.imgSelect2, !item.isSelected)
    }
}

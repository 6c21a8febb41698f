/*
 * Binds ContentUnlockBean result rows: a second section shown only when subName is set, an unlock
 * button whose label and offered items depend on unlockMoney, and a blur and lock pair that
 * checked hides.
 */
package app.fortune.binder

import android.text.TextUtils
import app.bean.ContentUnlockBean
import app.bean.UnLockBean
import app.ui.dialog.UnlockDialog
import d.t.a.tabs.LayoutIdAdapter
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

class FaceResultBinder : LayoutIdAdapter<ContentUnlockBean>(R.layout.face_result_binder) {
    /**
     * Created lazily on the first bind and then shared by every row, so lock clicks from all rows
     * refresh one dialog.
     */
    var dialog: UnlockDialog? = null
    override fun convert(holder: MyViewHolder, data: ContentUnlockBean) {
        if(dialog == null){
            dialog = UnlockDialog(context, "解锁")
        }
        holder.setText(R.id.tvName, data.name)
        if(TextUtils.isEmpty(data.subName)){
            holder.setGone(R.id.tvName2,true)
            holder.setGone(R.id.tvContent2,true)
        }else{
            holder.setGone(R.id.tvName2,false)
            holder.setGone(R.id.tvContent2,false)
        }
        holder.setText(R.id.tvContent, data.content)
        holder.setText(R.id.tvName2, data.subName)
        holder.setText(R.id.tvContent2, data.subContent)
        // Empty unlockMoney shows the generic label plus hideDesc and offers two unlock items;
        // otherwise the price goes into the label, the description is cleared and one item is
        // offered.
        if(TextUtils.isEmpty(data.unlockMoney)){
            holder.setText(R.id.tvUnLock,"解锁查看")
            holder.setText(R.id.tvDesc,data.hideDesc)
            holder.setOnClick(R.id.llLock) {
                dialog?.refreshItems(arrayListOf(UnLockBean("事业运势","1","2",false),
                    UnLockBean("事业运势2","1","2",false)))
            }
        }else{
            holder.setText(R.id.tvUnLock, "${data.unlockMoney}元解锁")
            holder.setText(R.id.tvDesc, "")
            holder.setOnClick(R.id.llLock) {
                dialog?.refreshItems(arrayListOf(UnLockBean("事业运势","1","2",false)))
            }
        }

        if (data.checked) {
            holder.setGone(R.id.rlBlur, true)
            holder.setGone(R.id.llLock, true)
        } else {
            holder.setGone(R.id.rlBlur, false)
            holder.setGone(R.id.llLock, false)

        }
    }
}

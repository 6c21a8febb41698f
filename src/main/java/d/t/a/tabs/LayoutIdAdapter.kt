/*
 * Item binder whose layout comes from the id passed to the constructor, which can also be changed
 * later; onCreateViewHolder inflates that layout into parent and wraps the view in MyViewHolder.
 */
package d.t.a.tabs

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.nn.baselib.base.MyViewHolder
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.util.getItemView

/**
 * @see 动态设置创建ViewHolder的方式
 */
open abstract class LayoutIdAdapter<T>(var id:Int):BaseItemBinder<T,MyViewHolder>() {

    @LayoutRes
    fun getLayoutId(): Int {
        return id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent.getItemView(getLayoutId()))
    }

}

/*
 * List adapter that shows each UserBean's name in a dream_analyze_pop_item row, sets the tvDivide
 * divider from the list size, and passes the tapped row's bean to clickCallback.
 */
package app.ui.adapter

import android.content.Context
import app.bean.UserBean
import app.ui.BaseListAdapter
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

class AccountAdapter(val mContext: Context, val list: ArrayList<UserBean>, val clickCallback: (bean: UserBean) -> Unit) : BaseListAdapter<UserBean>(R.layout.dream_analyze_pop_item, list) {
    override fun convert(holder: MyViewHolder, item: UserBean) {

        holder.setText(R.id.tvName, item.name)

        holder.setDivider(R.id.tvDivide, list.size)

        holder.setOnItemClick {
            clickCallback(item)

        }
    }
}

/*
 * Pairs the privilege_item layout with a list of PrivilegeBean. convert reads no item fields, so
 * each row appears exactly as the layout defines it.
 */
package app.ui.adapter

import android.content.Context
import app.bean.PrivilegeBean
import app.ui.BaseListAdapter
import com.nn.baselib.base.MyViewHolder
import com.nn.velrilia.R

@Suppress("PLUGIN_WARNING")
class PrivilegeAdapter(var mContext: Context, data: ArrayList<PrivilegeBean>) :
    BaseListAdapter<PrivilegeBean>(R.layout.privilege_item, data) {
    override fun convert(holder: MyViewHolder, item: PrivilegeBean) {
    }
}

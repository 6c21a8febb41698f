/*
 * Drop-down popup that lists accounts, where picking one passes its UserBean to callback and hides
 * the popup. loadAccounts fills accountList, which the adapter holds, and anchors the popup below
 * the given view.
 */
package app.ui.popup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bean.UserBean
import app.camera.CommonUtils
import app.ui.adapter.AccountAdapter
import com.nn.velrilia.R

class AccountPopup(var mContext: Context, var callback: ((UserBean) -> Unit)?) :
    BasePopup(mContext, R.layout.pop_select_account) {

    var accountList = ArrayList<UserBean>()
    private var rvAccount: RecyclerView = getView(R.id.rvAccount)

    init {
        rvAccount.layoutManager = CommonUtils.createLayoutManager(mContext)
        rvAccount.adapter = AccountAdapter(mContext, accountList) {
            callback?.invoke(it)
            hide()
        }
    }

    fun loadAccounts(v: View, data: MutableList<UserBean>) {
        // The caller's list is modified, so a second call with the same list adds these three
        // entries again.
        data.add(UserBean("用户1用户1用户1用户1用户1用户1用户1"))
        data.add(UserBean("用户2"))
        data.add(UserBean("用户3"))
        accountList.clear()
        accountList.addAll(data)
        rvAccount.adapter?.notifyDataSetChanged()
        showAt(v)
    }
}

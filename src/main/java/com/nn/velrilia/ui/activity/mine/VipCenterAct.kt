/*
 * Shows a VIP center with a top list of VipBean choices, a vertical list of privileges, a
 * refreshed user header and an open button that sends its clicks to ReportEventClickListener. Both
 * lists start with placeholder beans, three and nine. The setters can replace them, but the
 * adapters receive whichever list objects exist when initView runs.
 */
package com.nn.velrilia.ui.activity.mine

import androidx.recyclerview.widget.RecyclerView
import com.flyco.roundview.RoundTextView
import com.nn.baselib.base.BaseActivity
import com.nn.velrilia.R
import com.nn.velrilia.weight.UserCenterTop
import app.ui.adapter.PrivilegeAdapter
import app.ui.adapter.SelectVipAdapter
import app.bean.PrivilegeBean
import app.bean.VipBean
import app.camera.CommonUtils
import app.mine.handlers.ReportEventClickListener

class VipCenterAct: BaseActivity() {
    private var vipList = arrayListOf(VipBean(), VipBean(), VipBean())
    fun getVipList(): ArrayList<VipBean> {
        return vipList
    }

    /**
     * Only the reference changes. An adapter already made in initView keeps the old list, so call
     * this before initView for the new items to appear.
     */
    fun setVipList(list: ArrayList<VipBean>) {
        vipList = list
    }

    fun getPrivilegeList(): ArrayList<PrivilegeBean> {
        return privilegeList
    }

    /**
     * Same rule as setVipList: the adapter keeps whichever list exists when initView runs.
     */
    fun setPrivilegeList(list: ArrayList<PrivilegeBean>) {
        privilegeList = list
    }

    /**
     * The nine default beans stay in place until setPrivilegeList replaces the list before
     * initView.
     */
    private var privilegeList = arrayListOf(PrivilegeBean(), PrivilegeBean(), PrivilegeBean()
        ,PrivilegeBean(), PrivilegeBean(), PrivilegeBean()
        ,PrivilegeBean(), PrivilegeBean(), PrivilegeBean()
    )

    override fun initMyTitle() {
        CommonUtils.setTitleStyle(mContext, findViewById(R.id.customTitle), getString(R.string.mine_vip_center))
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.rvTop).layoutManager = CommonUtils.createLayoutManager(mContext, 2, 3)
        findViewById<RecyclerView>(R.id.rvTop).adapter = SelectVipAdapter(mContext, vipList)

        findViewById<RecyclerView>(R.id.rvPrivilege).layoutManager = CommonUtils.createLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rvPrivilege).adapter = PrivilegeAdapter(mContext, privilegeList)

        findViewById<UserCenterTop>(R.id.userCenterTop).refreshUi()
        findViewById<RoundTextView>(R.id.tvOpen).setOnClickListener(
            ReportEventClickListener
        )
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.vip_center_act
    }
}

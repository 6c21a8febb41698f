/*
 * Shows a pull-to-refresh list of CostRecordBean entries on a gray background, built on
 * BaseListActivity, which calls the getters here for its views, layout manager and adapter.
 * Loading is deferred: every getData call posts a CostRecordsLoader for this activity that starts
 * one second later.
 */
package com.nn.velrilia.ui.activity.mine

import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import com.nn.baselib.base.BaseListActivity
import com.nn.baselib.weight.load.FrameLayout4Loading
import com.nn.velrilia.R
import app.ui.adapter.CostRecordsAdapter
import app.bean.CostRecordBean
import app.camera.CommonUtils
import app.mine.handlers.CostRecordsLoader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class CostRecordsAct: BaseListActivity<CostRecordBean>() {
    private var items = arrayListOf<CostRecordBean>()
    private var adapter: CostRecordsAdapter? = null
    /**
     * Points at the same ArrayList as items. Content written through mData is what the adapter
     * created in getAdapter displays.
     */
    override var mData = items

    override fun getRefreshView(): SmartRefreshLayout? {
        return findViewById(R.id.refreshLayout)
    }

    override fun initMyTitle() {
        CommonUtils.setTitleStyle(mContext, findViewById(R.id.customTitle), getString(R.string.mine_cost_record))
    }

    override fun initView() {
        super.initView()
        setGrayBg()
    }

    override fun getLineManager(): RecyclerView.LayoutManager? {
        return CommonUtils.createLayoutManager(mContext)
    }

    override fun getStateView(): FrameLayout4Loading? {
        return findViewById(R.id.frameLoad)
    }

    override fun initData() {

    }

    override fun getAdapter(): RecyclerView.Adapter<*>? {
        // Lazily created on the first call; later calls get the same instance over the same items
        // list.
        if (adapter == null) adapter = CostRecordsAdapter(mContext, items)
        return adapter
    }

    override fun getRecyclerView(): RecyclerView? {
        return findViewById(R.id.recyclerView)
    }

    override fun getData(curPage: Int, pageSize: Int) {
        // The Handler uses the current thread's looper, so the loader runs on that thread once
        // 1000 ms have passed.
        Handler().postDelayed(CostRecordsLoader(this), 1000L)
    }

    override fun getLayoutId(): Int {
        return R.layout.cost_records_act
    }
}

/*
 * Drives a paged RecyclerView list inside a SmartRefreshLayout and a loading-state view.
 * Pull-to-refresh and load-more set loadType and call loadData, which asks the implementer's
 * getData for currentPage. The implementer answers with loadDataSuc or loadDataError. loadComplete
 * then works out isHasMoreDatas, closes the header and footer animations, and either merges the
 * rows into mData or shows the error state. initRec must run after the views and adapter exist,
 * because it wires the listeners and starts the first load.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.NonNull
import com.chad.library.adapter.base.BaseBinderAdapter
import com.nn.baselib.weight.load.FrameLayout4Loading
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.blankj.utilcode.util.LogUtils
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * @param T                 列表数据模型
 */

 interface ListInterface<T> : OnRefreshListener, OnLoadMoreListener {

    var currentPage: Int

    var isHasMoreDatas: Boolean

    var loadType: String

    /**
     * Total page count reported with the data; a negative value means unknown, so loadComplete
     * then judges whether more data exists only by whether the page was empty.
     */
    var mPageCount: Int

    var mData: ArrayList<T>

    var pageDataNum: Int

    fun setContent(){
        getStateView()?.showContent()
    }

    /**
     * Nothing loads until getRecyclerView returns a view.
     */
    fun loadData() {
        if(getRecyclerView() != null){
            this.loadMyData()
        }
    }

    private fun loadMyData() {
        // A refresh restarts paging at page 1; load-more keeps currentPage, which
        // notifyData(datas) already advanced after the previous page.
        if (loadType == "REFRESH") {
            isHasMoreDatas = true
            currentPage = 1
        } else if (loadType == "LOAD_MORE") {
            isHasMoreDatas
        }
        getData(currentPage, pageDataNum)
    }

    fun setWhiteBg() {
        getStateView()?.setBackgroundColor(Color.parseColor("#FFFFFF"))
    }

    fun loadDataSuc(data: ArrayList<T>, pageCount: Int) {
        // Stored before loadComplete, because loadComplete compares currentPage against this
        // count.
        this.mPageCount = pageCount
        this.loadComplete(true, data, null)
    }

    fun notifyData() {
        try {
            if (getRecyclerView() == null){
                return
            }
            //RecyclerView正在计算布局时延迟刷新
            if (getRecyclerView()!!.isComputingLayout) {
                getRecyclerView()!!.postDelayed({ notifyData() }, 100)
                return
            }

            if (getAdapter() is BaseBinderAdapter){
                // BaseBinderAdapter takes a list of Any, so the rows are copied into a fresh list
                // and handed over as its new data.
                val list = ArrayList<Any>()
                getList().forEach {
                    list.add(it!!)
                }
                (getAdapter() as BaseBinderAdapter).setNewInstance(list)

            }

            else{
                getAdapter()?.notifyDataSetChanged()
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Leaves mPageCount as set by an earlier call, so paging then relies on that value or on an
     * empty page.
     */
    fun loadDataSuc(data: ArrayList<T>) {
        loadComplete(true, data, null)
    }

    fun setGrayBg(){
        getStateView()?.setBackgroundColor(Color.parseColor("#F1F1F1"))
    }

    fun notifyData(datas: ArrayList<T>) {
        if (getRecyclerView() != null){
            if (getRecyclerView()!!.isComputingLayout){
                getRecyclerView()?.postDelayed({ notifyData(datas) }, 100)
            }else{
                // Advances the page only after a non-empty page arrives; for example, page 1 with
                // 10 rows moves currentPage to 2, the page the next load-more requests.
                currentPage++
                setContent()
                getList().addAll(datas)
                this.notifyData()
            }
        }

    }

    fun setYellowBg() {
        getStateView()?.setBackgroundColor(Color.parseColor("#FEF5EE"))
    }

    private fun handDataSuc(datas: ArrayList<T>?) {
        if (this.loadType == "REFRESH"){
            getList().clear()
        }

        // An empty page shows the empty state with a retry when no rows are left, and it still
        // notifies so the adapter drops any cleared rows.
        if(datas == null || datas.size == 0){
            if (getList().isEmpty()) getStateView()?.showEmpty(RetryClickListener(this))
            this.notifyData()
        }else{
            notifyData(datas)
        }
    }

    private fun handMoreData(datas: ArrayList<T>?) {
        handDataSuc(datas)
    }

    /**
     * 获取列表展示数据
     */
    fun getList(): ArrayList<T> {
        return mData
    }


    /**
     * Any other mode string leaves the refresh and load-more switches as they were.
     */
    fun changeMode(mode: String) {
        if (mode.equals("BOTH_REFRESH")) {
            getRefreshView()?.setEnableRefresh(true)
            getRefreshView()?.setEnableLoadMore(true)
        } else if (mode.equals("ONLY_REFRESH")) {
            getRefreshView()?.setEnableRefresh(true)
            getRefreshView()?.setEnableLoadMore(false)
        } else if (mode.equals("ONLY_LOAD_MORE")) {
            getRefreshView()?.setEnableRefresh(false)
            getRefreshView()?.setEnableLoadMore(true)
        } else if (mode.equals("NONE_REFRESH")) {
            getRefreshView()?.setEnableRefresh(false)
            getRefreshView()?.setEnableLoadMore(false)
        }
    }

    fun setPaddingTop(top: Int) {
        getStateView()?.setPadding(0,top,0,0)
    }

    fun loadByAction() {
        this.loadType = "REFRESH"
        getRefreshView()?.autoRefresh()
    }

    /**
     * With no rows it loads page 1 directly; with rows it goes through autoRefresh, so the header
     * plays and onRefresh reloads.
     */
    fun loadWhenNoData() {
        LogUtils.i("loadWhenNoData")
        getStateView()?.showLoading()
        if (getList().size == 0) {
            loadOnePage()
        } else {
            loadByAction()
        }
    }

    fun initRec(context: Context){
        getRefreshView()?.setOnRefreshListener(this)
        getRefreshView()?.setOnLoadMoreListener(this)
        getRefreshView()?.setEnableAutoLoadMore(false)
        getRecyclerView()?.setLayoutManager(getLineManager())
        getRecyclerView()?.setAdapter(getAdapter())
        if (getRecyclerView() != null) {
            setContent()
        }
        // Shown after setContent, so the first load starts with the loading view visible until
        // results arrive.
        getStateView()?.showLoading()

        getStateView()?.setRefreshClickListener(View.OnClickListener {
            loadType = "REFRESH"
            loadData()
        })
        getRefreshView()?.setRefreshHeader(ClassicsHeader(context))
        this.loadData()
    }

    fun getLineManager(): RecyclerView.LayoutManager?

    fun getStateView(): FrameLayout4Loading?

    fun netError(type: String) {
        if (getRefreshView() != null){
            getRefreshView()?.finishRefresh()
            if (!isHasMoreDatas) {
                getRefreshView()?.finishLoadMoreWithNoMoreData()
            } else {
                getRefreshView()?.finishLoadMore()
            }
            if (currentPage == 1) {
                getRefreshView()?.setNoMoreData(!isHasMoreDatas)
            }
        }
    }

    fun loadDataError(msg: String) {
        loadComplete(false, null, msg)
    }

    fun getRecyclerView(): RecyclerView?

    fun getAdapter(): RecyclerView.Adapter<*>?

    fun getRefreshView(): SmartRefreshLayout?

    override fun onRefresh(@NonNull refreshLayout: RefreshLayout) {
        loadType = "REFRESH"
        loadData()
    }

    override fun onLoadMore(@NonNull refreshLayout: RefreshLayout) {
        loadType = "LOAD_MORE"
        loadData()
    }

    fun loadOnePage() {
        loadType = "REFRESH"
        loadData()
    }

    /**
     * Implemented by the host to fetch the given page; it must finish with loadDataSuc or
     * loadDataError so the refresh animations end.
     */
    fun getData(curPage: Int, pageSize: Int)

    private fun loadComplete(isSuccess: Boolean, datas: ArrayList<T>?, errorMsg: String?) {
        // Example: with mPageCount 3, more data exists while currentPage is 1 or 2; on page 3, 3 <
        // 3 is false and the footer shows no more data.
        if (mPageCount>=0){
            isHasMoreDatas = currentPage < mPageCount
        }
        // An empty or failed page always ends paging, overriding the page-count check.
        if(datas == null || datas.size == 0){
            isHasMoreDatas = false
        }
        if (getRefreshView() != null){
            getRefreshView()?.finishRefresh()
            if (!isHasMoreDatas) {
                getRefreshView()?.finishLoadMoreWithNoMoreData()
            } else {
                getRefreshView()?.finishLoadMore()
            }
            // On the first page the footer state is reset, so a fresh list with several pages can
            // load more again.
            if (currentPage == 1) {
                getRefreshView()?.setNoMoreData(!isHasMoreDatas)
            }
        }
        if (isSuccess){
            handMoreData(datas)
        }else if (loadType != "LOAD_MORE"){
            getStateView()?.showError(View.OnClickListener { loadWhenNoData() })
        }
    }

}

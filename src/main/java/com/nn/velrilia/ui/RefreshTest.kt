/*
 * Builds a screen from custom_refresh and, in initMyTitle, gives its refresh layout a classic
 * header and footer plus shared refresh and load-more listeners; initData and initView do nothing.
 */
package com.nn.velrilia.ui

import android.view.View
import com.nn.baselib.base.BaseActivity
import com.nn.velrilia.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import app.velrilia.ui.EmptyLoadListener
import app.velrilia.ui.PullRefreshFinisher

class RefreshTest : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.custom_refresh
    }

    override fun initMyTitle() {
        // The cast needs the view with id refreshLayout to implement RefreshLayout, otherwise it
        // throws ClassCastException.
        val refreshLayout = findViewById<View>(R.id.refreshLayout) as RefreshLayout
        refreshLayout.setRefreshHeader(ClassicsHeader(this))//传入负责刷新头部的实例对象
        refreshLayout.setRefreshFooter(ClassicsFooter(this))
        refreshLayout.setOnRefreshListener(PullRefreshFinisher)//设置刷新监听器
        refreshLayout.setOnLoadMoreListener(EmptyLoadListener)//设置下一页监听器
    }

    override fun initData() {
    }

    override fun initView() {
    }

}

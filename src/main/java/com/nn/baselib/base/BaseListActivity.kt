/*
 * Holds the paging state a list screen shares through ListInterface, and during view setup hands
 * the activity context to initRec.
 */
package com.nn.baselib.base

import app.ui.ListInterface

abstract class BaseListActivity<T> : BaseActivity(), ListInterface<T> {

    override var mPageCount: Int = -1
    /**
     * 分页数量
     */
    override var pageDataNum: Int = 10
    /**
     * 加载方式，默认 REFRESH
     */
    override var loadType: String = "REFRESH"
    /**
     * Paging starts at page 1, while mPageCount stays -1 until something sets it.
     */
    override var currentPage: Int = 1

    /*是否还需要加载更多数据*/
    override var isHasMoreDatas: Boolean = true

    override fun initView() {
        initRec(mContext)
    }

}

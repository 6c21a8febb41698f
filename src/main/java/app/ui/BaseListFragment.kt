/*
 * Fragment base that gives ListInterface its default paging state (page 1, 10 rows per page,
 * unknown page count) and starts the list once its view is created.
 */
package app.ui

import android.os.Bundle
import android.view.View

/**
 * @param T                 列表数据模型
 */

abstract class BaseListFragment<T>():BaseFragment(),ListInterface<T> {

    override var mPageCount = -1

    /**每页默认加载多少条数据*/
    override var pageDataNum = 10

    //加载更多或下拉刷新
    override var loadType = "REFRESH"
    //当前第几页
    override var currentPage = 1

    override var isHasMoreDatas = true

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        initRec(mContext)
    }
}

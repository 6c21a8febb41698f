/*
 * Load-more listener whose onLoadMore does nothing, not even finishing the load.
 */
package app.velrilia.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

object EmptyLoadListener : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }
}

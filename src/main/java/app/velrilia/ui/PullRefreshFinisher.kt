package app.velrilia.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

object PullRefreshFinisher : OnRefreshListener {
    override fun onRefresh(refreshlayout: RefreshLayout) {
        // Passes 2000 to the layout's finishRefresh for every refresh event, so the finish delay is fixed
        // regardless of outcome.
        refreshlayout.finishRefresh(2000)
    }
}

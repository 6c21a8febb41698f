package app.velrilia.ui

import d.u.a.b.d.a.f_2
import d.u.a.b.d.d.g_2

object PullRefreshFinisher : g_2 {
    override fun a(refreshlayout: f_2) {
        // Passes 2000 to the layout's y for every refresh event, so the finish delay is fixed
        // regardless of outcome.
        refreshlayout.y(2000)
    }
}

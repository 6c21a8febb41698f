package app.velrilia.ui

import d.u.a.b.d.a.f_2
import d.u.a.b.d.d.e_2

object EmptyLoadListener : e_2 {
    /**
     * Load events are accepted and ignored, so the layout gets no finish call from here.
     */
    override fun b(it: f_2) {
    }
}

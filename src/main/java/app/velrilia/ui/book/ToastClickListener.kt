package app.velrilia.ui.book

import android.view.View
import d.f.a.b.jb

object ToastClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Always passes the text "0" to jb.p.
        var code = 0
        jb.p("${code.toString()}")
    }
}

package app.divination.ui

import d.f.a.b.jb

/**
 * Shows the logout-success message through jb.p.
 */
object DefaultInvokeAction : () -> Unit {
    override fun invoke() {
        jb.p("退出成功")
    }
}

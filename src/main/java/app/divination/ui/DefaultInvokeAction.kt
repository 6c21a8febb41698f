package app.divination.ui

import com.blankj.utilcode.util.ToastUtils

/**
 * Shows the logout-success message through ToastUtils.
 */
object DefaultInvokeAction : () -> Unit {
    override fun invoke() {
        ToastUtils.showShort("退出成功")
    }
}

package app.divination.ui

import com.blankj.utilcode.util.ToastUtils

/**
 * Shows the logout-success message through ToastUtils.
 */
object LogoutToastAction : () -> Unit {
    override fun invoke() {
        // A short toast with fixed text, not a string resource.
        ToastUtils.showShort("退出成功")
    }
}

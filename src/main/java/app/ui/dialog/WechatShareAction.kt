/*
 * Sets the WeChat friends platform on the dialog, then calls saveOrShare.
 */
package app.ui.dialog

import cn.sharesdk.wechat.friends.Wechat

class WechatShareAction(private val dialog: ShareDialog) : Function0<Unit> {

    override fun invoke() {
        dialog.sharePlatform = Wechat.NAME
        dialog.saveOrShare()
    }
}

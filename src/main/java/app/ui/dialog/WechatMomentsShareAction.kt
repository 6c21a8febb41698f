/*
 * Selects WeChat Moments as the share platform, then calls the dialog's saveOrShare.
 */
package app.ui.dialog

import cn.sharesdk.wechat.moments.WechatMoments

class WechatMomentsShareAction(private val dialog: ShareDialog) : Function0<Unit> {

    override fun invoke() {
        dialog.sharePlatform = WechatMoments.NAME
        dialog.saveOrShare()
    }
}

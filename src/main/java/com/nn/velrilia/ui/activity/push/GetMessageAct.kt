/*
 * Screen opened from a link: it styles its title bar with an empty title and logs the `type` query
 * parameter of the intent's URI.
 */
package com.nn.velrilia.ui.activity.push

import app.camera.CommonUtils
import app.view.capture.LogUtil
import com.nn.baselib.base.BaseActivity
import com.nn.baselib.weight.CustomTitle
import com.nn.velrilia.R

class GetMessageAct:BaseActivity(){
    override fun initView() {
        findViewById<CustomTitle>(R.id.customTitle).apply {
            CommonUtils.setTitleStyle(mContext,this,"")
        }
    }
    override fun getLayoutId(): Int  = R.layout.get_message_act

    override fun initData() {
        // The launching intent must carry a data URI, or the `!!` throws; a missing `type`
        // parameter is logged as the text "null".
        intent.data!!.apply {
            val type = getQueryParameter("type")
            LogUtil.info("$type")
        }
    }
    /**
     * Does nothing, because the title is set up in `initView`.
     */
    override fun initMyTitle() = Unit

}

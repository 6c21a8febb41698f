/*
 * Shows a text value passed in the launching Intent under the key "ID" in tvTitle, on a yellow
 * background.
 */
package com.nn.velrilia.ui.activity.fortune

import com.nn.baselib.base.BaseActivity
import com.nn.velrilia.R
import app.camera.CommonUtils
import kotlinx.android.synthetic.main.dream_analyze_detail_act.*

class DreamAnalyzeDetailAct : BaseActivity() {
    // Starts empty and is filled in initView, then initData writes it to tvTitle, so initView must
    // run before initData.
    var content = ""
    override fun getLayoutId(): Int {
        return R.layout.dream_analyze_detail_act
    }

    override fun initMyTitle() {
        CommonUtils.setTitleStyle(mContext, customTitle, getString(R.string.dream_result))
    }

    override fun initView() {
        content = getIntentString("ID")
        setYellowBg(llContent)
    }

    override fun initData() {
        tvTitle.text = content
    }
}

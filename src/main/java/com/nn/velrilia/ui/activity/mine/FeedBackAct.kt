/*
 * Feedback screen whose post button runs checkData. That method reads the content field and, when
 * it is empty, shows the field's hint as a short toast.
 */
package com.nn.velrilia.ui.activity.mine

import android.text.TextUtils
import android.widget.EditText
import com.flyco.roundview.RoundTextView
import com.nn.baselib.base.BaseActivity
import com.nn.velrilia.R
import app.camera.CommonUtils
import com.blankj.utilcode.util.ToastUtils

class FeedBackAct: BaseActivity() {

    override fun initMyTitle() {
        CommonUtils.setTitleStyle(mContext, findViewById(R.id.customTitle), getString(R.string.mine_feed_back))
    }

    override fun initView() {
        setGrayBg(findViewById(R.id.llContent))
        // The listener calls checkData on every tap, so each check reads the text present at that
        // moment.
        findViewById<RoundTextView>(R.id.tvPost).setOnClickListener {
            checkData()
        }
    }

    fun checkData() {
        // Empty content is refused with the field's hint
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edtContent).text.toString())) {
            ToastUtils.showShort(findViewById<EditText>(R.id.edtContent).hint)
        }
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.feed_back_act
    }
}

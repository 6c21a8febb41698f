/*
 * Test screen that only attaches ToastClickListener to tvTest1; all its other hooks are empty.
 */
package com.nn.velrilia.ui.activity

import android.widget.TextView
import com.nn.baselib.base.BaseActivity
import com.nn.velrilia.R
import app.velrilia.ui.book.ToastClickListener

/**
 * 测试页
 * */
class TestAct: BaseActivity() {

    override fun initData() {
    }

    override fun initView() {
    }


    override fun getLayoutId(): Int = R.layout.test_act


    override fun initMyTitle() {
        findViewById<TextView>(R.id.tvTest1).setOnClickListener(ToastClickListener)
    }


}

/*
 * Screen that shows the text held in BufferHolder.buffer, with the title's left image made visible
 * and a clear button wired to ContentClickListener.
 */
package com.nn.baselib.base

import android.widget.Button
import android.widget.TextView
import com.nn.velrilia.R
import app.constant.BufferHolder
import app.ui.ContentClickListener
import com.nn.baselib.weight.CustomTitle

class LogDataShow : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.log_data_show


    override fun initData() {
        findViewById<CustomTitle>(R.id.customTitle).setLeftImageVisible(true)
        findViewById<TextView>(R.id.tvContent).apply {
            text = BufferHolder.buffer
        }
        findViewById<Button>(R.id.btnClear).setOnClickListener(ContentClickListener(this))
    }

    /**
     * Title and view setup are left empty, so all work happens in initData.
     */
    override fun initMyTitle() {
    }

    override fun initView() {
    }


}

/*
 * Fills two time fields with lunar-calendar text. The two time images and the calculate image get
 * listener objects bound to this activity, and the date picker gets a callback that holds it.
 * refreshTime then turns the shared nowTime into text for the field that nowSelect names.
 */
package com.nn.velrilia.ui.activity.fortune

import android.annotation.SuppressLint
import com.bigkoo.pickerview.view.TimePickerView
import com.nn.baselib.base.BaseActivity
import com.nn.velrilia.R
import app.camera.CommonUtils
import com.bigkoo.pickerview.utils.ChinaDate
import fortune.analyze.listeners.ToolDateSelectLambda
import fortune.analyze.listeners.ToolDialogFirstClick
import fortune.analyze.listeners.ToolDialogSecondClick
import fortune.analyze.listeners.ToolLinkClick
import kotlinx.android.synthetic.main.tool_eight_act.*
import java.util.Date

class ToolEightAct : BaseActivity() {


    /**
     * Must be assigned before refreshTime runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nowTime: Date
    var nowSelect = 0

    var pvCustomLunar: TimePickerView? = null

    override fun getLayoutId(): Int {
        return R.layout.tool_eight_act
    }

    override fun initView() {

        imgTime.setOnClickListener(ToolDialogFirstClick(this))
        imgTime2.setOnClickListener(ToolDialogSecondClick(this))

        pvCustomLunar = CommonUtils.createDatePicker(mContext, true, ToolDateSelectLambda(this))

        imgCalc.setOnClickListener(ToolLinkClick(this))

    }

    override fun initMyTitle() {
        CommonUtils.setTitleStyle(mContext, customTitle, getString(R.string.fortune_tool_eight))
    }

    // Shows nowTime as lunar date plus hour text in the field picked by nowSelect
    @SuppressLint("SetTextI18n")
    fun refreshTime() {
        // Parts 0 to 2 go to ChinaDate.oneDay and part 3 indexes ChinaDate.Time, so the formatted
        // string needs at least four numeric parts.
        val timeArray = CommonUtils.formatDateTime(nowTime).split("-")
        val lunarString =
            ChinaDate.oneDay(timeArray[0].toInt(), timeArray[1].toInt(), timeArray[2].toInt()) +
                    ChinaDate.Time[timeArray[3].toInt()]

        // A value of 0 targets tvTime and 1 targets tvTime2; any other value updates neither
        // field.
        when (nowSelect) {
            0 -> {
                tvTime.text = lunarString
            }
            1 -> {
                tvTime2.text = lunarString
            }
        }
    }

    override fun initData() {
    }
}

/*
 * Shows the detail page for one selected day. Five RecyclerViews are bound to fixed lists of
 * CalendarOneBean entries, and the selected day is kept in nowTime. initData sets nowTime and
 * calls refreshTime, which writes the formatted date into the title and the ChinaDate.oneDay text.
 * The title tap and the previous/next arrows are handled by listener objects that receive this
 * activity, so nowTime, refreshTime and pvCustomLunar are public.
 */
package com.nn.velrilia.ui.activity.fortune

import androidx.core.content.ContextCompat
import com.nn.baselib.base.BaseActivity
import com.nn.velrilia.R
import app.camera.CommonUtils
import app.bean.CalendarOneBean
import app.ui.adapter.CalendarOneAdapter
import app.ui.adapter.CalendarTimeAdapter
import com.bigkoo.pickerview.view.TimePickerView
import com.bigkoo.pickerview.utils.ChinaDate
import com.blankj.utilcode.util.SizeUtils
import fortune.analyze.listeners.DoDateSelectLambda
import fortune.analyze.listeners.DoNextDayClick
import fortune.analyze.listeners.DoPrevDayClick
import fortune.analyze.listeners.DoShowDialogClick
import kotlinx.android.synthetic.main.do_and_do_not_detail_act.*
import java.util.Date

class DoAndDoNotDetailAct : BaseActivity() {


    override fun initData() {

        // Only the first two rows pass an explicit item height, converted from dp to pixels (44 dp
        // and 61 dp). Rows three and four use the adapter's shorter constructor.
        line1Adapter =  CalendarOneAdapter(mContext,line1List, SizeUtils.dp2px(44f))
        // The third argument is each list's size: 3, 4, 3, 1 and 12 for the five grids.
        rvLine1.layoutManager = CommonUtils.createLayoutManager(mContext,2,line1List.size)
        rvLine1.adapter = line1Adapter

        line2Adapter =  CalendarOneAdapter(mContext,line2List, SizeUtils.dp2px(61f))
        rvLine2.layoutManager = CommonUtils.createLayoutManager(mContext,2,line2List.size)
        rvLine2.adapter = line2Adapter

        line3Adapter =  CalendarOneAdapter(mContext,line3List)
        rvLine3.layoutManager = CommonUtils.createLayoutManager(mContext,2,line3List.size)
        rvLine3.adapter = line3Adapter

        line4Adapter =  CalendarOneAdapter(mContext,line4List)
        rvLine4.layoutManager = CommonUtils.createLayoutManager(mContext,2,line4List.size)
        rvLine4.adapter = line4Adapter

        timeAdapter =  CalendarTimeAdapter(mContext,timeList)
        rvTime.layoutManager = CommonUtils.createLayoutManager(mContext,2,timeList.size)
        rvTime.adapter = timeAdapter

        // nowTime is lateinit, so it must be assigned here before refreshTime or any day-change
        // listener reads it.
        nowTime = CommonUtils.addDays(null,0)
        refreshTime()

        pvCustomLunar = CommonUtils.createDatePicker(mContext,
            listener = DoDateSelectLambda(this))


        // The colour is chosen once, from whatever text tvBottomState holds at this point. Later
        // changes to the text do not recolour it.
        if(tvBottomState.text == "吉"){
            tvBottomState.setTextColor( ContextCompat.getColor(mContext,R.color.mainColor5));
        }else{
            tvBottomState.setTextColor( ContextCompat.getColor(mContext,R.color.mainColor4));
        }
    }

    lateinit var line1Adapter: CalendarOneAdapter
    private var line1List : ArrayList<CalendarOneBean> = arrayListOf(
        CalendarOneBean("五行",""),
        CalendarOneBean("冲煞",""),
        CalendarOneBean("值神","")
    )

    private lateinit var line2Adapter: CalendarOneAdapter
    private var line2List : ArrayList<CalendarOneBean> = arrayListOf(
        CalendarOneBean("吉神",""),
        CalendarOneBean("财神",""),
        CalendarOneBean("福神",""),
        CalendarOneBean("喜神","")
    )

    lateinit var line3Adapter: CalendarOneAdapter
    private var line3List : ArrayList<CalendarOneBean> = arrayListOf(
        CalendarOneBean("吉神宜趋",""),
        CalendarOneBean("今日胎神",""),
        CalendarOneBean("凶神宜忌","")
    )

    lateinit var line4Adapter: CalendarOneAdapter
    private var line4List : ArrayList<CalendarOneBean> = arrayListOf(
        CalendarOneBean("彭祖百忌",""))
    lateinit var timeAdapter: CalendarTimeAdapter
    /**
     * There are twelve entries: five are paired with "吉" and seven with "凶".
     */
    private var timeList : ArrayList<CalendarOneBean> = arrayListOf(
        CalendarOneBean("子时","吉"),
        CalendarOneBean("丑时","吉"),
        CalendarOneBean("寅时","吉"),
        CalendarOneBean("卯时","吉"),
        CalendarOneBean("辰时","凶"),
        CalendarOneBean("巳时","凶"),
        CalendarOneBean("午时","凶"),
        CalendarOneBean("未时","凶"),
        CalendarOneBean("申时","凶"),
        CalendarOneBean("酉时","凶"),
        CalendarOneBean("戌时","凶"),
        CalendarOneBean("亥时","吉"))

    /**
     * Both date labels are rebuilt only here from nowTime. Any caller that changes nowTime must
     * call this afterwards for the labels to follow.
     */
    fun refreshTime() {
        val nowDateStr: String = CommonUtils.formatDate(nowTime)

        customTitle.setTitleText(nowDateStr)

        // The formatted string needs at least three "-"-separated integer parts, in the order
        // year, month, day. For example, a field such as "05" parses to 5. Fewer parts, or a part
        // that is not a number, makes this throw.
        val dateArray = nowDateStr.split("-")
        tvNowTime.text = ChinaDate.oneDay(dateArray[0].toInt(),dateArray[1].toInt(),dateArray[2].toInt())
    }

    lateinit var nowTime: Date

    override fun initView() {
        CommonUtils.setTitleStyle(mContext, customTitle, getString(R.string.fortune_yj))
    }


    /**
     * Stays null until initData builds it, with DoDateSelectLambda as the selection callback.
     */
    var pvCustomLunar: TimePickerView? = null

    override fun initMyTitle() {

        customTitle.setupMidText()

        customTitle.midText.setOnClickListener( DoShowDialogClick(this) )
        imgLeft.setOnClickListener( DoPrevDayClick(this) )
        imgRight.setOnClickListener( DoNextDayClick(this) )
    }

    override fun getLayoutId(): Int {
        return R.layout.do_and_do_not_detail_act;
    }

}

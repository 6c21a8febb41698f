/*
 * Builds an input form with a lunar date picker whose choice appears in tvTime, two mutually
 * exclusive choice images, an agreement toggle and a rules text with two highlighted spans.
 * initView wires the picker and the calculate image, whose click goes to ShowTypeListClick.
 * initData builds the styled texts and attaches the selection listeners. sexSelectId and
 * isAllowRuler hold the form state, and changeSelect and changeAllow redraw the images from that
 * state after each click.
 */
package com.nn.velrilia.ui.activity.fortune

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.bigkoo.pickerview.view.TimePickerView
import com.nn.baselib.base.BaseActivity
import app.view.capture.LogUtil
import com.nn.velrilia.R
import app.camera.CommonUtils
import app.ui.dialog.UnlockDialog
import fortune.analyze.listeners.ShowTypeListClick
import com.bigkoo.pickerview.utils.ChinaDate
import kotlinx.android.synthetic.main.money_analyze_act.*
import java.util.Date

class MoneyAnalyzeAct : BaseActivity() {
    /**
     * It is only assigned in the picker callback, which calls refreshTime right after, and
     * refreshTime is the only reader.
     */
    lateinit var nowTime: Date
    /**
     * Holds the id of the chosen image, and changeSelect treats any value other than imgCheck1 as
     * imgCheck2.
     */
    var sexSelectId = R.id.imgCheck1
    var isAllowRuler = true
    var pvCustomLunar: TimePickerView? = null
    lateinit var dialog: UnlockDialog

    override fun getLayoutId(): Int {
        return R.layout.money_analyze_act
    }

    override fun initMyTitle() {
        CommonUtils.setTitleStyle(mContext, customTitle, getString(R.string.fortune_money_analyze))
    }

    override fun initView() {
        dialog = UnlockDialog(mContext, "解锁测算内容")

        // These lambdas read pvCustomLunar at click time, so assigning it below is enough, and a
        // click before that does nothing because of the safe call.
        imgTime.setOnClickListener { pvCustomLunar?.show() }
        tvTime.setOnClickListener { pvCustomLunar?.show() }

        // The date is stored before refreshTime runs, since refreshTime reads nowTime.
        pvCustomLunar = CommonUtils.createDatePicker(mContext, true) { date ->
            nowTime = date
            refreshTime()
        }

        imgCalc.setOnClickListener(ShowTypeListClick(this))
    }

    override fun initData() {
        //处理规则
        val str = mContext.getString(R.string.money_user_ruler)
        val builder = SpannableStringBuilder()
        builder.append(str)

        // Each span starts at its marker and covers six characters, and the clickable span and the
        // color span share the same range.
        val indexUser = builder.indexOf("《用")
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }, indexUser, indexUser + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#C13735")), indexUser, indexUser + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val indexPrivacy = builder.indexOf("《隐")
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }, indexPrivacy, indexPrivacy + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#C13735")), indexPrivacy, indexPrivacy + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvRuler.text = builder

        //提交人次
        val mesStr = String.format(mContext.getString(R.string.money_join_), "9999")
        val spStr = SpannableStringBuilder(mesStr)
        // With an exclusive end, this colors characters 2 through 6 of the formatted message.
        spStr.setSpan(ForegroundColorSpan(Color.parseColor("#C13735")), 2, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        tvPeople.text = spStr

        // Runs before any listener is attached, so on opening the images match the initial state:
        // first option chosen and rules allowed.
        changeSelect()
        changeAllow()
        imgCheck1.setOnClickListener {
            sexSelectId = R.id.imgCheck1
            changeSelect()
        }
        imgCheck2.setOnClickListener {
            sexSelectId = R.id.imgCheck2
            changeSelect()
        }
        imgCheck3.setOnClickListener {
            // Each tap flips the flag and then redraws, so the image keeps following the flag.
            isAllowRuler = !isAllowRuler
            changeAllow()
        }
    }

    fun changeSelect() {
        if (sexSelectId == R.id.imgCheck1) {
            imgCheck1.setImageResource(R.mipmap.check_box_1_1)
            imgCheck2.setImageResource(R.mipmap.check_box_1_2)
        } else {
            imgCheck1.setImageResource(R.mipmap.check_box_1_2)
            imgCheck2.setImageResource(R.mipmap.check_box_1_1)
        }
    }

    fun changeAllow() {
        LogUtil.logAndSave(isAllowRuler.toString())
        if (isAllowRuler) {
            imgCheck3.setImageResource(R.mipmap.check_box_2_1)
        } else {
            imgCheck3.setImageResource(R.mipmap.check_box_2_2)
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshTime() {
        val times = CommonUtils.formatDateTime(nowTime)
        LogUtil.logAndSave(times)
        // Expects the formatted date to have at least four "-"-separated numeric parts; the fourth
        // part is used as an index into ChinaDate.Time.
        val timeArray = times.split("-")
        // The first three parts are converted to Int and passed to ChinaDate.oneDay, and the time
        // entry is appended to its result.
        tvTime.text = ChinaDate.oneDay(
            timeArray[0].toInt(),
            timeArray[1].toInt(),
            timeArray[2].toInt()
        ) + ChinaDate.Time[timeArray[3].toInt()]
    }


}

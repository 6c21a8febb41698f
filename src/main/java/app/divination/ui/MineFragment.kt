/*
 * Builds the "mine" screen, which shows either a logged-in menu or a phone and SMS-code login
 * form, chosen once in initView from UserDataUtil's login state. In the logged-in branch, menu
 * clicks go through onClick to GoActionUtil navigation or to the logout confirm dialog. In the
 * logged-out branch, the agreement text gets clickable coloured spans, an SMS countdown timer is
 * created, and the code and login buttons get listener objects that are handed this fragment. The
 * timer is cancelled in onDestroy, and the dialog exists only after initData has run.
 */
package app.divination.ui

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.nn.velrilia.R
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import app.camera.CommonUtils
import app.camera.GoActionUtil
import app.camera.ImageLoader
import app.camera.UserDataUtil
import app.ui.BaseFragment
import app.ui.dialog.ConfirmDialog
import kotlinx.android.synthetic.main.mine_frg.*

class MineFragment : BaseFragment(), View.OnClickListener {

    override fun initData() {
        // The dialog is reached through a safe call in onClick, so a logout click before initData
        // runs shows nothing.
        dialog = ConfirmDialog(mContext, "是否退出")
    }

    // The timer is assigned only in the logged-out branch and stays null otherwise, so onDestroy
    // cancels it through a safe call.
    var timer : CountDownTimer? = null
    var dialog : ConfirmDialog? = null
    override fun getLayoutId(): Int = R.layout.mine_frg
    override fun initView(view: View?, savedInstanceState: Bundle?) {

        ImageLoader.loadPlain(mContext, imgBg, R.mipmap.face_home_bg)

        // The two layouts are switched only here, so their visibility follows the login state as
        // it was when the view was created.
        var curUser = UserDataUtil.getInstance()
        if(curUser.isLoggedIn()){ //已登录
            layoutLogin.visibility = View.VISIBLE
            layoutUnLogin.visibility = View.GONE

            menuAllReport.setOnClickListener(this)
            menuCostRecords.setOnClickListener(this)
            menuPrivate.setOnClickListener(this)
            menuUserRuler.setOnClickListener(this)
            menuFeedBack.setOnClickListener(this)
            menuVersion.setOnClickListener(this)
            tvOpenVip.setOnClickListener(this)
            tvLoginOut.setOnClickListener(this)
            userCenterTop.refreshUi()

            // The version name is display only, because the menuVersion branch in onClick does
            // nothing.
            menuVersion.setRightText(AppUtils.getAppVersionName())

        }else{//未登录
            layoutUnLogin.visibility = View.VISIBLE
            layoutLogin.visibility = View.GONE
            // highlight the two six-character agreement titles in the rule text as links
            val text = mContext.getString(R.string.mine_login_ruler)
            val rulerBuilder = SpannableStringBuilder()
            rulerBuilder.append(text)
            var start : Int
            var end : Int
            // indexOf returns -1 when the marker is missing from the string resource; start would
            // then be -1 and end 5, and setSpan rejects a negative start, so both markers must be
            // present.
            start = rulerBuilder.indexOf("《用")
            end = start + 6
            // The click span and the colour span cover the same range, so the linked title is also
            // the coloured one.
            rulerBuilder.setSpan(
                UserAgreementSpan(this@MineFragment),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            rulerBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#C13735")),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // start and end are reused for the second title, again six characters from its opening
            // bracket.
            start = rulerBuilder.indexOf("《隐")
            end = start + 6
            rulerBuilder.setSpan(PrivacyPolicySpan(this@MineFragment), start,  end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            rulerBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#C13735")), start,  end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvLoginRuler.text = rulerBuilder
            // Without LinkMovementMethod, touches on the TextView are not sent to the click spans,
            // and the titles would not respond.
            tvLoginRuler.movementMethod = LinkMovementMethod.getInstance()

            // The timer is kept in a field so that onDestroy can cancel it.
            timer = CommonUtils.createSmsCodeTimer(tvGetCode, resources)
            tvGetCode.setOnClickListener(GetCodeClickListener(this))
            tvLogin.setOnClickListener(LoginClickListener(this))

        }

    }



    fun getInfo(){

    }
    // Hides the keyboard, then returns early on an invalid phone number, or with a toast when the
    // code is empty.
    fun verifyInput() {
        val activity = mActivity
        if(activity != null) {
            // Hiding the keyboard is skipped when the fragment has no activity; the input checks below still run.
            KeyboardUtils.hideSoftInput(activity)
        }
        // Trimming drops surrounding whitespace, so " 138 " is checked as "138".
        val tel = edtTel.text.toString().trim()
        val code = edtCode.text.toString().trim()

        if(!CommonUtils.checkPhoneNumber(tel)) {
            return
        }
        // Because the code was trimmed first, a code of only spaces counts as empty here.
        if(StringUtils.isEmpty(code)) {
            ToastUtils.showShort(getString(R.string.mine_input_code))
            return
        }
    }

    // Uses the same trimmed phone check as verifyInput and returns early when it fails.
    fun getCode() {
        val tel = edtTel.text.toString().trim()
        if(!CommonUtils.checkPhoneNumber(tel)) {
            return
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    // These ids get this listener only in the logged-in branch, so clicks reach here only when
    // that layout was set up.
    override fun onClick(v: View) {
        val id = v.id
        when (id) {

            menuAllReport.id -> {
                GoActionUtil.openAllReports(mContext)
            }
            menuCostRecords.id -> {
                GoActionUtil.openCostRecords(mContext)
            }
            menuPrivate.id -> {
                GoActionUtil.openReservedPage(mContext)
            }
            menuFeedBack.id -> {
                GoActionUtil.openFeedBack(mContext)
            }
            menuVersion.id -> {
            }
            menuUserRuler.id -> {
                GoActionUtil.openUnimplementedPage(mContext)
            }
            tvLoginOut.id -> {
                dialog?.showWithCallbacks(LogoutToastAction,NoOpAction)
            }
            tvOpenVip.id -> {
                GoActionUtil.openVipCenter(mContext)
            }
            else -> {
            }
        }
    }

}

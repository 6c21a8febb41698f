package app.ui.popup

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.dialog.BaseDialog
import com.nn.velrilia.R

/**
 * 用户协议弹窗: the text links the user agreement and the privacy policy. Agree hides the popup
 * and reports to callback through AgreeAction; disagree closes the app through DisagreeAction.
 */
class PopUserRuler(var mContext: Context, var callback: ((Int) -> Unit)?) :
    BaseDialog(mContext, R.layout.pop_user_ruler, R.style.MyDialog) {

    override fun initViews() {
        disableCancelOnTouchOutside()
        val text = mContext.getString(R.string.user_ruler_content)
        val content = SpannableString(text)
        // The resource text must hold both titles; a missing one gives -1 and setSpan then throws.
        val agreement = text.indexOf("《用户协议》")
        val privacy = text.indexOf("《隐私政策》")
        // 6 is the length of 《用户协议》 with its brackets, so the span covers the whole title.
        content.setSpan(UserAgreementSpan(this), agreement, agreement + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.setSpan(PrivacyPolicySpan(this), privacy, privacy + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        getView<TextView>(R.id.tvContent).apply {
            this.text = content
            // LinkMovementMethod is what makes the spans clickable in a TextView.
            movementMethod = LinkMovementMethod.getInstance()
        }
        setClickListener(R.id.tvAgree, AgreeAction(this))
        setClickListener(R.id.tvDisagree, DisagreeAction)
    }
}

/*
 * Counts down on a text view, showing the whole remaining seconds in grey. When the timer
 * finishes, it restores the retry label and re-enables the view.
 */
package app.camera

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.CountDownTimer
import android.widget.TextView

import com.nn.velrilia.R

class SmsCodeTimer(
    private val codeText: TextView,
    private val resources: Resources,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        if (millisUntilFinished > 0) {
            codeText.setTextColor(resources.getColor(R.color.smallContextGray))
            // Integer division truncates, so 59500 ms shows 59.
            codeText.text = "${millisUntilFinished / 1000}秒"
        } else {
            codeText.setTextColor(resources.getColor(R.color.mainColor))
            codeText.text = "重新获取"
        }
    }

    /**
     * This only re-enables the view; nothing in this class disables it when counting starts.
     */
    override fun onFinish() {
        codeText.text = "重新获取"
        codeText.isEnabled = true
    }
}

/*
 * A photo example dialog that closes itself after a four-second countdown. show() starts an RxJava
 * interval. Each tick goes to CountdownTickConsumer, which updates tvTime, and completion runs
 * CountdownFinishAction, which hides the dialog. The dismiss callback set in initViews disposes
 * the subscription if it is still live.
 */
package app.ui.dialog

import android.content.Context
import android.widget.TextView
import app.view.capture.LogUtil
import app.dialog.BaseDialog
import com.nn.velrilia.R
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PhotoExampleDialog(val mContext: Context) : BaseDialog(mContext, R.layout.dialog_photo_example, R.style.MyDialog, true) {
    /**
     * Assigned on each show(). Reading it before the first show throws, and the dismiss callback's
     * catch handles that.
     */
    lateinit var mdDisposable: Disposable
    lateinit var tvTime: TextView
    override fun initViews() {
        tvTime = getView(R.id.tvTime)
        setDismissCallback {
            try {
                if (!mdDisposable.isDisposed) {
                    LogUtil.info("倒计时dispose")
                    mdDisposable.dispose()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun show() {
        super.show()

        // 每秒刷新剩余时间，倒计时结束后自动关闭
        val totalSeconds = 4L
        // Emits 0 to 3, the first value at once and then one per second, observed on the main
        // thread so the label can be changed.
        mdDisposable = Flowable.intervalRange(0, totalSeconds, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(CountdownTickConsumer(this, totalSeconds))
                .doOnComplete(CountdownFinishAction(this))
                .subscribe()
        LogUtil.info("倒计时启动")


    }


}

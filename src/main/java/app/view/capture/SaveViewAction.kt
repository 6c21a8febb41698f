/*
 * Runs once storage permission is granted: it shows a loading indicator, then captures and saves
 * the view away from the main thread and returns the saved path on the main thread. The work is a
 * one-item Flowable of the view, mapped on the io scheduler by CaptureMapper and consumed on the
 * main thread by CaptureConsumer, which hides the indicator.
 */
package app.view.capture

import android.app.Activity
import android.content.Context
import android.view.View
import com.nn.baselib.base.BaseActivity
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SaveViewAction(
    val activity: Activity,
    val context: Context,
    val view: View,
    val fileName: String,
    val callback: ((String) -> Unit)?,
    val failText: String
) : PermissionRequester.GrantedCallback {
    override fun onGranted() {
        // 保存图片
        val base = activity as BaseActivity
        base.showLoading()
        try {
            val observable = Flowable.just(view)
            observable.subscribeOn(Schedulers.io())
                .map(CaptureMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CaptureConsumer(this))
        } catch (e: Exception) {
            // This catch only receives exceptions thrown while the chain is built and subscribed;
            // it hides the loading indicator and shows a generic error toast.
            e.printStackTrace()
            base.hideLoading()
            ToastUtils.showShort("出错啦")
        }

    }
}

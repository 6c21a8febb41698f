/*
 * Runs an Alipay payV2 call for a signed order string and passes the SDK's result map to callBack
 * on whichever thread calls run.
 */
package app.camera

import android.app.Activity

import com.alipay.sdk.app.PayTask

/***
 *
 * 支付宝任务
 */
class AlipayTask constructor(
    private val activity: Activity?,
    private val orderInfo: String,
    private val callBack:((Map<String, String>) -> Unit),
) : Runnable {
    override fun run() {
        val alipay = PayTask(activity)
        val result = alipay.payV2(orderInfo, true)
        callBack(result)
    }
}

/*
 * Keeps one shared PayManager, which owns a WeChat API handle created and registered on the first
 * getInstance call, and starts payments through WeChat or Alipay. WeChat payments are built from
 * order fields supplied by the caller and sent through that handle, which must exist first. Alipay
 * payments run an AlipayTask on a new thread, so its callback arrives off the UI thread.
 */
package app.camera

import android.app.Activity
import android.content.Context

import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

class PayManager {
    private var wxApi: IWXAPI? = null
    private var payReq: PayReq?=null
    companion object {
        private var instance: PayManager? = null
            get() = field
        public fun getInstance(context: Context?): PayManager? {
            if (instance == null) {
                synchronized(PayManager::class.java) {
                    instance = PayManager()
                    // Only the context from the first call is used; later calls return the
                    // existing instance and ignore their argument.
                    instance!!.wxApi = WXAPIFactory.createWXAPI(context, null)
                    instance!!.wxApi?.registerApp("YOUR_WECHAT_APP_ID")
                }
            }
            return instance
        }
    }

    /**
     * 微信支付
     */
    fun payWechat(
        appid: String?,
        partnerid: String?,
        prepayid: String?,
        nonceStr: String?,
        timeStamp: String?,
        sign: String?,
        packageValue: String?,
    ) {
        // Each call replaces the stored request with a new one.
        payReq = PayReq()
        payReq?.let {
            it.appId = appid //微信支付appid
            it.partnerId = partnerid //微信支付商户号
            it.prepayId = prepayid //预支付码
            it.nonceStr = nonceStr //随机串
            it.timeStamp = timeStamp //时间戳
            it.packageValue = packageValue
            it.sign = sign //签名
            // Both the request and the sendReq result are passed to LogUtils.i.
            LogUtils.i(GsonUtils.toJson(it))
            // The boolean returned by sendReq is logged and not returned to the caller.
            LogUtils.i(wxApi!!.sendReq(it))
        }
    }

    /**
     * 支付宝支付
     */
    fun payAlipay(
        act: Activity?,
        info: String,
        callBack: ((Map<String, String>) -> Unit),
    ) {
        //调起支付宝SDK
        val alipayRunnable = AlipayTask(act, info,callBack)
        // Each payment starts its own thread, because payV2 runs inside AlipayTask.run rather than
        // on the caller's thread.
        val alipayThread = Thread(alipayRunnable)
        alipayThread.start()
    }
}

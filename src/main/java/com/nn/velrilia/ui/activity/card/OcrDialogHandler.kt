package com.nn.velrilia.ui.activity.card

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Receives the OCR decoder's results for the second scanner screen and shows the card data in its
 * dialog.
 */
class OcrDialogHandler(private val activity: ScanIdCardAct2) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        // A message without a result is ignored and leaves isSuc unchanged.
        if (msg.obj == null) return
        activity.isSuc = true
        // With no dialog both calls are skipped, but isSuc is already true.
        activity.dialog?.setTitleText("身份证信息\n${msg.obj}")
        activity.dialog?.showWithCallbacks({}, null)
    }
}

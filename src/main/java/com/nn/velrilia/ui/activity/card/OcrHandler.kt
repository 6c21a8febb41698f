package com.nn.velrilia.ui.activity.card

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.view.capture.LogUtil

/**
 * Receives the OCR decoder's results for the first scanner screen and logs them.
 */
class OcrHandler : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        // Logs every message, including ones whose obj is null.
        LogUtil.info("OCR:${msg.what} ${msg.obj}")
    }
}

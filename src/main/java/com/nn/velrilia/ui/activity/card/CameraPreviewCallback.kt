package com.nn.velrilia.ui.activity.card

import android.graphics.Rect
import android.hardware.Camera
import com.msd.ocr.idcard.LibraryInitOCR

/**
 * Keeps the scanner's latest preview frame and hands each one to the OCR decoder.
 */
class CameraPreviewCallback(private val activity: ScanIdCardAct) : Camera.PreviewCallback {
    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        // The frame is stored by reference, not copied.
        activity.data = data
        val size = camera.parameters.previewSize
        // A new full-frame area per frame, e.g. 640x480 gives Rect(0, 0, 640, 480).
        LibraryInitOCR.decode(Rect(0, 0, size.width, size.height), size.width, size.height, data)
    }
}

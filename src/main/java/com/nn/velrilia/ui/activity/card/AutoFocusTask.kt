package com.nn.velrilia.ui.activity.card

import com.msd.ocr.idcard.LibraryInitOCR
import java.util.TimerTask

/**
 * Focuses the camera on each run and, once focused, hands the latest preview frame to the decoder.
 */
class AutoFocusTask(private val activity: ScanIdCardAct2) : TimerTask() {
    override fun run() {
        // With no camera this run does nothing; the timer still calls again.
        val camera = activity.mCamera ?: return
        // An uncaught exception here would end the Timer's thread and every later run.
        try {
            camera.autoFocus { _, focusedCamera ->
                val frame = activity.data ?: return@autoFocus
                // Decodes whether or not focus succeeded; a 1280x720 preview gives the area (0, 0,
                // 1280, 720).
                val size = focusedCamera.parameters.previewSize
                activity.rect.set(0, 0, size.width, size.height)
                LibraryInitOCR.decode(activity.rect, size.width, size.height, frame)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

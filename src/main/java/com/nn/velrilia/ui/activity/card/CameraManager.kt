/*
 * Holds one Camera: openCamera must run first, because the other calls do nothing while it is
 * null; closeCamera frees the camera and makes isOpen false again.
 */
package com.nn.velrilia.ui.activity.card

import android.app.Activity
import android.hardware.Camera
import android.view.SurfaceHolder

/**
 * Opens the back camera onto the scanner's surface and releases it again.
 */
class CameraManager {
    private var camera: Camera? = null

    fun isOpen(): Boolean = camera != null

    fun openCamera(holder: SurfaceHolder, activity: Activity) {
        camera = Camera.open(0)
        camera!!.setPreviewDisplay(holder)
        camera!!.startPreview()
    }

    fun setPreviewCallback(callback: Camera.PreviewCallback) {
        camera?.setPreviewCallback(callback)
    }

    fun getCamera(): Camera? = camera

    fun stopPreview() {
        camera?.stopPreview()
    }

    fun closeCamera() {
        // The preview callback is cleared before release so that no frame arrives for a camera
        // that has already been released.
        camera?.setPreviewCallback(null)
        camera?.release()
        camera = null
    }
}

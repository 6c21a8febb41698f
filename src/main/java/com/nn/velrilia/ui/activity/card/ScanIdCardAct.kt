/*
 * Shows a live camera preview for scanning ID cards behind a resized scan frame, and hands
 * decoding to the OCR library through ocrHandler. The camera opens only while the activity is
 * resumed and a surface exists. If the surface survived a pause, onResume opens it straight away.
 * Otherwise surfaceCreated opens it once the surface appears. onPause stops the preview and closes
 * the camera, and every open registers previewCallback to receive frames.
 */
package com.nn.velrilia.ui.activity.card

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.hardware.Camera
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.WindowManager
import android.widget.ImageView
import com.msd.ocr.idcard.LibraryInitOCR
import com.nn.baselib.base.BaseActivity
import app.view.capture.StatusBarUtils
import com.nn.velrilia.R
import app.camera.CommonUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * 扫描身份证
 */
class ScanIdCardAct: BaseActivity(), SurfaceHolder.Callback {

    /**
     * Created once with this activity and registered again on every camera open in initCamera.
     */
    private val previewCallback: Camera.PreviewCallback = CameraPreviewCallback(this)
    private var mSurfaceView: SurfaceView? = null
    internal lateinit var view2: ImageView
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed, and onResume uses it to choose
     * between opening at once or waiting for the callback.
     */
    private var hasSurface: Boolean = false
    private var surfaceHolder: SurfaceHolder? = null
    internal var mCamera: Camera? = null
    private lateinit var ocrHandler: Handler
    private var cameraManager: CameraManager? = null
    internal var data: ByteArray? = null

    override fun initData() {
    }

    override fun initView() {
    }


    override fun getLayoutId(): Int = R.layout.activity_scan2


    override fun initMyTitle() {
        mSurfaceView = findViewById(R.id.mSurfaceView)
        view2 = findViewById(R.id.view2)

        StatusBarUtils.setTranslucentStatus(this)
        //重设扫描框大小
        val frameHeight: Int = ScreenUtils.getScreenHeight() * 2 / 3
        val frameWidth: Int = (frameHeight * 1.58).toInt()
        CommonUtils.setViewSize(view2, frameWidth, frameHeight)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        surfaceHolder = mSurfaceView!!.holder
        surfaceHolder!!.addCallback(this)


        // Must run before initDecode, because ocrHandler is lateinit and reading it unset would
        // throw.
        initHandler()

        LibraryInitOCR.initOCR(this)
        LibraryInitOCR.initDecode(this, ocrHandler,true)
    }

    @SuppressLint("HandlerLeak")
    internal fun initHandler() {
        ocrHandler=OcrHandler()
    }

    override fun onPause() {
        super.onPause()
        cameraManager?.stopPreview()
        cameraManager?.closeCamera()
        // Without a surface the callback is removed, and onResume adds it again.
        if (!hasSurface) {
            surfaceHolder?.removeCallback(this)
        }
    }

    /**
     * Requires cameraManager to be set, which onResume does, or the non-null assertion throws. A
     * null holder throws IllegalStateException, and an already open camera returns early so it is
     * never opened twice. Open failures are logged under the tag "scan" and swallowed, which
     * leaves no preview running.
     */
    private fun initCamera(holder: SurfaceHolder?) {
        if (holder == null) {
            throw IllegalStateException("No SurfaceHolder provided")
        }
        if (cameraManager!!.isOpen()) {
            return
        }
        try {
            cameraManager?.openCamera(holder,this)
            cameraManager?.setPreviewCallback(previewCallback)
        } catch (e: Exception) {
            Log.d("scan", e.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // A fresh manager is created on each resume, since onPause closed the previous camera.
        cameraManager = CameraManager()
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder!!)
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder?.addCallback(this)
        }
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    override fun surfaceCreated(holder: SurfaceHolder) {
        // The guard stops a repeated surfaceCreated call from opening the camera a second time.
        if (!hasSurface) {
            hasSurface = true
            initCamera(holder)
        }
    }

    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // After this, the next onResume waits for surfaceCreated instead of opening the camera
        // directly.
        hasSurface = false
    }

}

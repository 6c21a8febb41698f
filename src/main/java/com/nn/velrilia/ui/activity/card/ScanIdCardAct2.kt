/*
 * Runs a full-screen camera preview under a sized frame view, keeps the newest preview frame in
 * data, and starts OCR decoding tied to ocrHandler. Setup in initMyTitle registers this activity
 * as the surface callback. surfaceCreated then opens and configures the camera, and surfaceChanged
 * attaches the display and starts a timer running AutoFocusTask every 2000 ms. closeCamera is
 * reached from both surfaceDestroyed and finish, and it checks each field for null before using
 * it.
 */
package com.nn.velrilia.ui.activity.card

import android.annotation.SuppressLint
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.Camera
import android.os.Handler
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.WindowManager
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.msd.ocr.idcard.LibraryInitOCR
import com.nn.baselib.base.BaseActivity
import app.view.capture.StatusBarUtils
import com.nn.velrilia.R
import app.camera.CameraUtils
import app.camera.CommonUtils
import app.ui.dialog.ConfirmDialog
import java.io.IOException
import java.util.Timer

class ScanIdCardAct2 : BaseActivity(), Camera.PreviewCallback, SurfaceHolder.Callback {

    private var mSurfaceView: SurfaceView? = null
    private var surfaceHolder: SurfaceHolder? = null
    internal var mCamera: Camera? = null
    /**
     * Overwritten by every preview frame, so it holds only the latest one and stays null until the
     * first frame arrives.
     */
    internal var data: ByteArray? = null
    private lateinit var ocrHandler: Handler
    private lateinit var view3: ImageView
    var isSuc = false
    /**
     * Non-null only between surfaceChanged and closeCamera. The null check in initAutoFocusTimer
     * keeps repeated surfaceChanged calls from scheduling a second timer.
     */
    private var autoFocusTimer: Timer? = null
    var dialog: ConfirmDialog? = null
    var rect = Rect()

    override fun getLayoutId(): Int {
        return R.layout.activity_scan2

    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initMyTitle() {
        mSurfaceView = findViewById(R.id.mSurfaceView)
        view3 = findViewById(R.id.view3)
        StatusBarUtils.setTranslucentStatus(this)
        // The frame is two thirds of the screen width, with a height 1.58 times that. A 1080 px
        // wide screen gives 720 by 1137, since 1137.6 is truncated.
        val width = ScreenUtils.getScreenWidth() * 2 / 3
        val height = (width * 1.58).toInt()
        CommonUtils.setViewSize(view3, width, height)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // Camera work waits for the surface callbacks registered here rather than starting now.
        surfaceHolder = mSurfaceView!!.holder
        surfaceHolder!!.addCallback(this)
        initHandler()
        LibraryInitOCR.initOCR(this)
        // Needs ocrHandler, so initHandler must run before this line.
        LibraryInitOCR.initDecode(this, ocrHandler, true)
        CameraUtils.init(this)
        dialog = ConfirmDialog(mContext, "身份证信息")
    }


    override fun finish() {
        super.finish()
        // Runs after super.finish, so the camera and decoder are released even if the surface has
        // not yet been destroyed.
        closeCamera()
    }

    /**
     * Called for each frame because initCamera registered this activity as the preview callback.
     * Only the array reference is kept.
     */
    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        this.data = data
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        try {
            // When Camera.open failed in surfaceCreated there is no camera to show.
            if (mCamera == null) return
            mCamera!!.setPreviewDisplay(holder)
            initAutoFocusTimer()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            // If opening fails, mCamera stays null and surfaceChanged returns early, so neither
            // the preview nor the timer starts.
            mCamera = Camera.open(0)
            initCamera()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        closeCamera()
    }

    private fun closeCamera() {
        try {
            if (autoFocusTimer != null) autoFocusTimer!!.cancel()
            // Cleared so the next surfaceChanged schedules a new timer.
            autoFocusTimer = null
            // With no camera open, only decoding needs closing.
            if (mCamera == null) {
                LibraryInitOCR.closeDecode()
                return
            }
            mCamera!!.stopPreview()
            // Released so that the next Camera.open(0), here or in another app, finds it free.
            mCamera!!.release()
            mCamera = null
            LibraryInitOCR.closeDecode()
        } catch (e: Exception) {
        }
    }

    /**
     * 初始化定时器
     */
    private fun initAutoFocusTimer() {
        if (autoFocusTimer == null) {
            autoFocusTimer = Timer()
            // The first run is immediate because the delay is 0. Later runs follow every 2000 ms
            // on the timer's own thread, not the UI thread.
            autoFocusTimer!!.schedule(AutoFocusTask(this), 0, 2000)
        }
    }

    /**
     * 初始化相机
     */
    private fun initCamera() {
        try {
            mCamera!!.setPreviewCallback(this)
            val cameraParams = mCamera!!.parameters
            //设置相机预览格式
            cameraParams.previewFormat = ImageFormat.NV21
            //取最适合的尺寸
            val size = CameraUtils.getBestPreviewSize(mCamera!!)
            // Picture size reuses the preview size where the camera supports it, so both match
            // the chosen resolution; otherwise the camera keeps its own picture size.
            cameraParams.setPreviewSize(size.width, size.height)
            //设置拍照尺寸
            if (cameraParams.supportedPictureSizes?.contains(size) == true) cameraParams.setPictureSize(size.width, size.height)
            // Changes to the parameters take effect only when assigned back here, which must
            // happen before startPreview.
            mCamera!!.parameters = cameraParams
            //开启预览
            mCamera!!.startPreview()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 处理器
     */
    @SuppressLint("HandlerLeak")
    private fun initHandler() {
        ocrHandler = OcrDialogHandler(this)
    }
}

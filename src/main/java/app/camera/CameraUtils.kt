/*
 * Helpers for the legacy android.hardware.Camera API: switching flash modes, picking picture and
 * preview sizes, setting the display orientation and rotating captured bitmaps. Instance methods
 * are reached through getInstance, which creates one shared object on first use. The companion
 * holds screen metrics that init fills from the context's DisplayMetrics. getBestPreviewSize reads
 * those metrics, so init must run first, or screenWidth and screenHeight are still 0. Size lists
 * are ordered either by the width-only comparators here or by SizeAreaComparator, and the chosen
 * size is read from the front of the sorted list.
 */
package app.camera

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.hardware.Camera
import android.os.Build
import android.util.Log
import android.view.Surface
import java.util.Collections
import java.util.Comparator

/**
 * description：相机工具类
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class CameraUtils private constructor() {

    private val dropSizeComparator = CameraDropSizeComparator()
    private val ascendSizeComparator = CameraAscendSizeComparator()

    fun printSupportPictureSize(params: Camera.Parameters) {
        val supportedPictureSizes = params.supportedPictureSizes
        val size = supportedPictureSizes.size
        for (i in 0 until size) {
            val size1 = supportedPictureSizes[i]
        }
    }

    fun printSupportPreviewSize(params: Camera.Parameters) {
        val previewSizes = params.supportedPreviewSizes
        val size = previewSizes.size
        for (i in 0 until size) {
            val size1 = previewSizes[i]
        }
    }


    /**
     * Switches to torch mode only when torch is among the supported flash modes and is not already
     * set; a null camera, null parameters or a null flash-mode list leaves the camera untouched.
     */
    fun turnLightOn(mCamera: Camera?) {
        if (mCamera == null) {
            return
        }
        val parameters = mCamera.parameters ?: return
        val flashModes = parameters.supportedFlashModes
        // Check if camera flash exists
        val flashMode = parameters.flashMode
        if (flashModes == null) {
            return
        }
        if (Camera.Parameters.FLASH_MODE_TORCH != flashMode) {
            // Turn on the flash
            if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                // Setting flashMode on the parameters object alone does not reach the camera;
                // assigning it back applies it.
                mCamera.parameters = parameters
            }
        }
    }


    /**
     * Same pattern as turnLightOn, targeting FLASH_MODE_OFF.
     */
    fun turnLightOff(mCamera: Camera?) {
        if (mCamera == null) {
            return
        }
        val parameters = mCamera.parameters ?: return
        val flashModes = parameters.supportedFlashModes
        var flashMode: String?
        // Check if camera flash exists
        if (null == flashModes) {
            return
        }
        flashMode = parameters.flashMode
        if (Camera.Parameters.FLASH_MODE_OFF != flashMode) {
            // Turn off the flash
            if (flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                parameters.flashMode = Camera.Parameters.FLASH_MODE_OFF
                mCamera.parameters = parameters
            }
        }
    }


    /**
     * Sorts the caller's list in place by ascending width, then returns the first size at least
     * minWidth wide. For example, widths 640, 1280 and 1920 with minWidth 1000 give 1280. The list
     * must be mutable and non-empty, since list[0] is read even when nothing matches.
     */
    fun getPropPictureSize(list: List<Camera.Size>, minWidth: Int): Camera.Size {
        var index = 0
        Collections.sort(list, ascendSizeComparator)

        for (s in list) {
            if (s.width >= minWidth) {
                break
            }
            index++
        }
        // index equals list.size only when the loop never broke, that is, when every width is
        // below minWidth.
        if (index == list.size) {
            index = 0//如果没找到,就选最小的size
        }
        return list[index]
    }


    /**
     * Same selection as getPropPictureSize, applied to a preview-size list.
     */
    fun getPropPreviewSize(list: List<Camera.Size>, minWidth: Int): Camera.Size {
        var index = 0
        Collections.sort(list, ascendSizeComparator)
        for (s in list) {
            if (s.width >= minWidth) {
                break
            }
            index++
        }
        if (index == list.size) {
            index = 0 //如果没找到,就选最小的size
        }
        return list[index]
    }


    /**
     * 设置surfaceview 的 显示方向
     */
    fun setCameraDisplayOrientation(activity: Activity, cameraId: Int, camera: Camera) {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        // Maps the Surface.ROTATION_* constant to degrees; any other value leaves degrees at 0.
        val rotation = activity.windowManager.defaultDisplay.rotation
        var degrees = 0
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }
        var result: Int
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera example: sensor orientation 270 with the display at 90 gives
            // (270+90)%360 = 0, and the mirror step then gives (360-0)%360 = 0.
            result = (info.orientation + degrees) % 360
            result = (360 - result) % 360 // compensate the mirror
        } else {  // back-facing
            // Adding 360 keeps the value non-negative before the modulo. For example, orientation
            // 90 with the display at 270 gives (90-270+360)%360 = 180.
            result = (info.orientation - degrees + 360) % 360
        }
        camera.setDisplayOrientation(result)
    }


    fun turnLightAuto(mCamera: Camera?) {
        if (mCamera == null) {
            return
        }
        val parameters = mCamera.parameters ?: return
        val flashModes = parameters.supportedFlashModes
        // Check if camera flash exists
        val flashMode: String?
        if (null == flashModes) {
            return
        }
        flashMode = parameters.flashMode
        if (Camera.Parameters.FLASH_MODE_AUTO != flashMode) {
            // Let the flash fire by itself
            if (flashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                parameters.flashMode = Camera.Parameters.FLASH_MODE_AUTO
                mCamera.parameters = parameters
            }
        }
    }

    /**
     * 根据相机信息去处理图片
     */
    fun setTakePicktrueOrientation(id: Int, bitmap: Bitmap): Bitmap {
        // Rotates by the sensor orientation of camera id, then passes id on so that camera 1 is
        // also mirrored.
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(id, info)
        return rotaingImageView(id, info.orientation, bitmap)
    }

    /**
     * Returns a new bitmap. postScale appends to the matrix, so the rotation is applied first and
     * the horizontal flip second. The mirror is keyed to id 1 literally, not to the camera's
     * facing.
     */
    fun rotaingImageView(id: Int, angle: Int, bitmap: Bitmap): Bitmap {
        //翻转的范围
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        //前置相机的图片需要一个镜像的效果（左右翻转）
        if (id == 1) {
            matrix.postScale(-1f, 1f) //高度不变，左右翻转
        }
        // The final true enables filtering, which smooths the resampling when the rotation is not
        // a multiple of 90.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * True when width/height lies within 0.03 of rate. For example, 1920x1080 gives about 1.778,
     * which matches 16/9 but not 4/3 (1.333).
     */
    fun equalRate(s: Camera.Size, rate: Float): Boolean {
        val ratio = s.width.toFloat() / s.height.toFloat()
        return Math.abs(ratio - rate) <= 0.03
    }


    fun printSupportFocusMode(params: Camera.Parameters) {
        val focusModes = params.supportedFocusModes
        for (mode in focusModes) {
        }
    }


    /**
     * 从大到小排列
     */
    inner class CameraDropSizeComparator : Comparator<Camera.Size> {
        /**
         * Compares widths only, largest first, so sizes with equal width but different heights
         * compare as equal.
         */
        override fun compare(lhs: Camera.Size, rhs: Camera.Size): Int {
            if (lhs.width == rhs.width) {
                return 0
            } else if (lhs.width < rhs.width) {
                return 1
            }
            return -1
        }
    }

    /**
     * 从小到大排列
     */
    inner class CameraAscendSizeComparator : Comparator<Camera.Size> {
        /**
         * Compares widths only, smallest first; getPropPictureSize and getPropPreviewSize sort
         * with this.
         */
        override fun compare(lhs: Camera.Size, rhs: Camera.Size): Int {
            if (lhs.width == rhs.width) {
                return 0;
            } else if (lhs.width > rhs.width) {
                return 1
            }
            return -1
        }

    }

    companion object {
        private var instance: CameraUtils? = null
        private var scale = 0f
        private var densityDpi: Int = 0
        private var screenWidth: Int = 0
        private var screenHeight: Int = 0
        private var fontScale: Float = 0f

        /**
         * Preview sizes under 153600 pixels (320×480) are dropped by getBestPreviewSize.
         */
        private var minPixelArea = 320 * 480
        /**
         * Maximum distance between a size's short/long ratio and the screen's width/height ratio.
         * With a 1080x1920 screen the target is 0.5625, so ratios from 0.0625 to 1.0625 are kept.
         */
        private var ratioTolerance = 0.5

        /**
         * The loop compares facing against the argument, a CAMERA_FACING_* value, not an index.
         * The same CameraInfo object is refilled on every pass, and null is returned when no
         * camera has that facing.
         */
        fun getCameraInfo(facing: Int): Camera.CameraInfo? {
            val cameraCount: Int = Camera.getNumberOfCameras()//得到摄像头个数
            val cameraInfo = Camera.CameraInfo()
            for (i in 0 until cameraCount) {
                Camera.getCameraInfo(i, cameraInfo)
                if (cameraInfo.facing == facing) {
                    return cameraInfo
                    //代表找到了对应的camera_info
                }
            }
            return null
        }


        /**
         * Builds the instance on the first call and returns that same object on every later call.
         */
        fun getInstance(): CameraUtils {
            if (instance == null) {
                instance = CameraUtils()
            }
            return instance as CameraUtils
        }

        /**
         * Stores density values and the screen size in portrait form. screenWidth gets the shorter
         * side, so a landscape report of 1920x1080 is stored as width 1080 and height 1920.
         */
        fun init(context: Context) {
            val resources = context.resources
            val displayMetrics = resources.displayMetrics
            scale = displayMetrics.density
            densityDpi = displayMetrics.densityDpi
            // fontScale holds scaledDensity, the density multiplied by the user's font scale.
            fontScale = displayMetrics.scaledDensity

            if (displayMetrics.widthPixels < displayMetrics.heightPixels) {
                screenWidth = displayMetrics.widthPixels
                screenHeight = displayMetrics.heightPixels
            } else {
                screenWidth = displayMetrics.heightPixels
                screenHeight = displayMetrics.widthPixels
            }
            Log.e("screen", "屏幕宽度是:${screenWidth} 高度是:${screenHeight} dp:$scale fontScale:$fontScale")
        }

        /**
         * Falls back to the camera's current preview size when the device reports no supported
         * list or every candidate is filtered out.
         */
        fun getBestPreviewSize(camera: Camera): Camera.Size {
            val params = camera.parameters
            var largestPreviewSize = params.previewSize
            val previewSizes = params.supportedPreviewSizes
            // 有些特殊的机器不能获取PreviewSize
            if (previewSizes != null) {
                // The copy lets the iterator remove entries without changing the list taken from
                // the parameters.
                val list = ArrayList<Camera.Size>(previewSizes)
                Collections.sort<Camera.Size>(list, SizeAreaComparator)
                run {
                    val sizesText = StringBuilder()
                    for (size in list) {
                        sizesText.append(size.width.toString() + "x" + size.height
                                + " ")
                    }
                }
                // 取屏占比最好的预览分辨率
                val targetRatio = getScreenWidth() / getScreenHeight().toDouble()
                val it = list.iterator()
                while (it.hasNext()) {
                    val size = it.next()
                    val shortSide: Int
                    val longSide: Int
                    // Normalizes each size to its short and long side, so 1920x1080 and 1080x1920
                    // are both measured as 1080 by 1920 against the portrait screen.
                    if (size.width > size.height) {
                        shortSide = size.height
                        longSide = size.width
                    } else {
                        shortSide = size.width
                        longSide = size.height
                    }
                    val area = shortSide * longSide
                    if (area < minPixelArea) {
                        it.remove()
                        continue
                    }
                    val ratio = shortSide / longSide.toDouble()

                    // An exact screen match is returned at once, before the ratio filter and ahead
                    // of any larger sizes already kept.
                    if (shortSide == getScreenWidth() && longSide == getScreenHeight()) {
                        return size
                    }
                    val diffRatio = Math.abs(ratio - targetRatio)
                    if (diffRatio > ratioTolerance) {
                        it.remove()
                        continue
                    }
                }
                if (!list.isEmpty()) {
                    // The list is sorted largest-area first, so index 0 is the largest size that
                    // passed both filters.
                    largestPreviewSize = list[0]
                }
            }

            return largestPreviewSize
        }


        fun getDensityDpi(): Int {
            return densityDpi
        }

        fun getFontScale(): Float {
            return fontScale
        }

        fun getScale(): Float {
            return scale
        }

        fun getScreenHeight(): Int {
            return screenHeight
        }

        fun getScreenWidth(): Int {
            return screenWidth
        }

        /**
         * The setters overwrite what init stored. getBestPreviewSize reads the screen values
         * through the getters, so changing them shifts its target ratio and its exact-match check.
         */
        fun setScreenWidth(screenWidth: Int) {
            Companion.screenWidth = screenWidth
        }

        fun setDensityDpi(densityDpi: Int) {
            Companion.densityDpi = densityDpi
        }

        fun setScreenHeight(screenHeight: Int) {
            Companion.screenHeight = screenHeight
        }

        fun setFontScale(fontScale: Float) {
            Companion.fontScale = fontScale
        }

        fun setScale(scale: Float) {
            Companion.scale = scale
        }
    }

}

/*
 * Turns a view or a camera preview frame into an image file. saveViewImage requests storage
 * permission; once it is granted, SaveViewAction runs captureView off the main thread, which
 * copies the view's drawing cache into a bitmap and saves it as a PNG under Constants.PIC_DIR. The
 * saved path is kept in the shared cachePath, which CaptureConsumer reads afterwards, so a capture
 * started in between would replace it first.
 */
package app.view.capture

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.view.View
import app.constant.Constants
import com.nn.baselib.base.BaseActivity
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * View或者特定view类型转Bitmap的帮助类
 */
class ViewSaver {
    companion object {

        /** 保存图片的值  */
        private var cachePath = ""
        /**
         * Read-only access to the path of the last PNG written by saveBitmapPng; it is empty
         * before any capture.
         */
        val cachePathText: String
            get() = cachePath


        /**
         * 创建Options
         * @param sampling 采样率
         */
        private fun createOptions(sampling: Int): BitmapFactory.Options {
            // 释放内存
            System.gc()
            val options = BitmapFactory.Options()
            options.inPurgeable = true
            // A sample size of 1 decodes at full resolution, while 2 would halve width and height
            // and keep a quarter of the pixels.
            options.inSampleSize = sampling
            return options
        }

        /**
         * 获取Bitmap
         */
        fun getBitmap(path: String): Bitmap = BitmapFactory.decodeFile(path, createOptions(1))

        /**
         * 删除文件
         */
        fun deleteFile(path: String) {
            LogUtil.info(content = "删除:" + path)
            try {
                val file = File(path)
                file.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


        /**
         * 设置缓存地址
         * @param path
         */
        fun setCachePathValue(path: String) {
            cachePath = path
        }


        /**
         * 生成视图的图片
         * @param view
         */
        fun captureView(context: Context, view: View, fileName: String): Bitmap {
            // The drawing cache must be built before drawingCache is read, and caching is switched
            // off again right after the copy.
            view.isDrawingCacheEnabled = true
            view.buildDrawingCache(true)
            val bitmap = Bitmap.createBitmap(view.drawingCache)
            view.isDrawingCacheEnabled = false
            // Saving here, on the io thread, also updates cachePath before the bitmap goes back
            // into the stream.
            saveBitmapPng(context, bitmap, fileName)
            return bitmap
        }

        /**
         * 保存bitmap到sd卡
         * @param context
         * @param bitmap
         * @param fileName
         */
        private fun saveBitmapPng(context: Context, bitmap: Bitmap, fileName: String): File {
            // For example, fileName "shot1" gives Constants.PIC_DIR + "shot1.png"; the path is
            // stored before ImageUtils.save runs.
            val path = Constants.PIC_DIR + fileName + ".png"
            setCachePathValue(path)
            val file = FileUtils.getFileByPath(path)
            ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG)
            return file
        }


        /**
         * 保存相机一帧的画面
         */
        fun saveCameraFrame(mCamera: Camera, fileName: String = "", data: ByteArray, params: Camera.Parameters, rect: Rect) {
            try {
                // The preview size gives the frame dimensions that the NV21 bytes must match for
                // YuvImage to read them.
                val width = params.previewSize.width
                val height = params.previewSize.height
                val image = YuvImage(data, ImageFormat.NV21, width, height, null)
                val stream = ByteArrayOutputStream()

                // Only the rect area is encoded into memory, at JPEG quality 100, the highest
                // setting.
                image.compressToJpeg(rect, 100, stream)
                // use closes the file stream even if the write throws; any exception is printed
                // and swallowed, so the caller gets no failure signal.
                FileOutputStream(fileName).use { outputStream ->
                    outputStream.write(stream.toByteArray())
                    outputStream.flush()
                }
                LogUtil.info("图片保存地址:" + fileName)
            } catch (e: Exception) {
                e.printStackTrace()

            }

        }

        /**
         * 保存View的图片
         * @param context
         * @param v
         * @param successText 成功提醒
         * @param failText 失败提醒
         * @param fileName
         */
        @SuppressLint("CheckResult")
        fun saveViewImage(
            context: Context,
            v: View,
            successText: String,
            failText: String,
            fileName: String,
            callback: ((String) -> Unit)? = null
        ) {
            LogUtils.i("保存图片:" + fileName)
            val currentActivity = ActivityUtils.getTopActivity()
            // Nothing happens when the top activity is missing or is not a BaseActivity, because
            // SaveViewAction needs BaseActivity's loading indicator.
            if (currentActivity != null && currentActivity is BaseActivity) {
                // Requests the STORAGE permission group; SaveViewAction runs if it is granted, and
                // SaveViewDenied runs if it is denied.
                PermissionRequester.requestWithListeners(
                    context,
                    SaveViewAction(currentActivity, context, v, fileName, callback, failText),
                    SaveViewDenied(context, v, fileName, callback, failText), PermissionConstants.STORAGE
                )
            }
        }


    }


}

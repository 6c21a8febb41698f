/*
 * Logging helpers: print writes to Logcat at info level under a tag that defaults to MyLogUtil,
 * then calls writeFile; logAndSave also shows a short toast and calls writeFile again when isSave
 * is true.
 */
package app.view.capture

import android.util.Log
import com.blankj.utilcode.util.ToastUtils

/**
 * 日志封装工具
 */
class LogUtil {
    companion object {
        const val logTag = "MyLogUtil"
        fun print(content: String, tag: String = logTag) {
            Log.i(tag, content)
            writeFile(content)
        }

        fun writeFile(content: String) {
        }

        fun info(content: String) {
            print(content, logTag)
        }

        fun logAndSave(content: String, isSave: Boolean = false) {
            ToastUtils.showShort(content)
            info(content)
            if (isSave) {
                writeFile(content)
            }
        }
    }

}

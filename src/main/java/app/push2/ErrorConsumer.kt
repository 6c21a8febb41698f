package app.push2

import com.blankj.utilcode.util.LogUtils
import io.reactivex.functions.Consumer

/**
 * Error handler for RxJava that passes every throwable, even a null one, to LogUtils.e.
 */
object ErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        LogUtils.e(throwable)
    }
}

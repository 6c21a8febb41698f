package app.push2

import d.f.a.b.fa
import io.reactivex.functions.Consumer

/**
 * Error handler for RxJava that passes every throwable, even a null one, to fa.z.
 */
object ErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        fa.z(throwable)
    }
}

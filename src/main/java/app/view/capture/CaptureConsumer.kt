/*
 * Last step of the view-capture stream: on the main thread it hides the activity's loading
 * indicator and passes the saved PNG path to the callback.
 */
package app.view.capture

import android.graphics.Bitmap
import com.nn.baselib.base.BaseActivity
import io.reactivex.functions.Consumer

class CaptureConsumer(private val owner: SaveViewAction) : Consumer<Bitmap> {
    override fun accept(bitmap: Bitmap) {
        (owner.activity as BaseActivity).hideLoading()
        // The bitmap is not used here; the path comes from ViewSaver's shared cachePath, which
        // captureView set before the item was emitted.
        owner.callback?.invoke(ViewSaver.cachePathText)
    }
}

package app.view.capture

import android.graphics.Bitmap
import com.nn.baselib.base.BaseActivity
import e.a.f.g_2

class CaptureConsumer(private val owner: SaveViewAction) : g_2<Bitmap> {
    override fun accept(bitmap: Bitmap) {
        (owner.activity as BaseActivity).hideLoading2()
        // Passes the cached file path, not the bitmap, so the callback sees whatever path was set
        // by the latest save.
        owner.callback?.invoke(ViewSaver.cachePathText)
    }
}

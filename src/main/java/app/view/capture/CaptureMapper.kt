/*
 * Map step of the capture stream, run on the io scheduler: it renders the owner's view to a bitmap
 * and saves it as a PNG through ViewSaver.
 */
package app.view.capture

import android.graphics.Bitmap
import android.view.View
import io.reactivex.functions.Function

class CaptureMapper(private val owner: SaveViewAction) : Function<View, Bitmap> {

    override fun apply(view: View): Bitmap {
        // The emitted view is the same object as owner.view, because SaveViewAction starts the
        // stream with Flowable.just(view).
        return ViewSaver.captureView(owner.context, owner.view, owner.fileName)
    }
}

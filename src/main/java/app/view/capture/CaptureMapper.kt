package app.view.capture

import android.graphics.Bitmap
import android.view.View
import e.a.f.o

class CaptureMapper(private val owner: SaveViewAction) : o<View, Bitmap> {

    override fun apply(view: View?): Bitmap {
        // The incoming view is ignored; the capture always uses owner.view and also saves the PNG
        // as a side effect.
        val bitmap = ViewSaver.captureView(owner.context, owner.view, owner.fileName)
        return bitmap
    }
}

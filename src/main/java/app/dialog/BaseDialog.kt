/*
 * Wraps a ContentDialog built from a layout id and gives subclasses helpers that find views by id
 * to set text, images and click handlers, plus dismiss and back-key hooks. show calls initViews
 * only once, after the first display, guarded by isInitialized.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.nn.velrilia.R

abstract class BaseDialog(mContext: Context, layoutId: Int, theme:Int = R.style.MyDialog, fullWidth:Boolean = false) {
    private var dialog: ContentDialog
    /**
     * Public and writable: setting it back to false makes the next show run initViews again.
     */
    var isInitialized = false

    init {
        dialog = ContentDialog(mContext, theme, layoutId, fullWidth)
    }

    fun disableCancelOnTouchOutside() {
        dialog.setCanceledOnTouchOutside(false)
    }

    abstract fun initViews()

    fun setClickListener(id: Int, click: () -> Unit) {
        getView<View>(id).setOnClickListener(ClickListener(click))
    }

    fun setDismissCallback(onDismiss: () -> Unit) {
        // This and setDismissListener set the same single dismiss listener on the dialog, so
        // whichever is called last wins.
        dialog.setOnDismissListener(DismissListener(onDismiss))
    }

    fun setDismissListener(listener: DialogInterface.OnDismissListener) {
        dialog.setOnDismissListener(listener)
    }

    /**
     * The back key runs back instead of closing the dialog.
     */
    fun setOnBackPressed(back: () -> Unit) {
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                back()
            }
            // Returning true for every back event, down and up, consumes it so the dialog does not
            // cancel on back; back itself runs once per press, on the up event.
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    fun <T : View> getView(id: Int): T {
        val view = dialog.findViewById<View>(id)
        return view as T
    }

    /**
     * Dismissing keeps isInitialized true, so initViews does not run again on the next show.
     */
    open fun hide() {
        dialog.dismiss()
    }

    fun setImageBitmap(id: Int, bitmap: Bitmap?) {
        val imageView = getView<ImageView>(id)

        imageView.setImageBitmap(bitmap)
    }

    fun setImageDrawable(id: Int, drawable: Drawable?) {
        val imageView = getView<ImageView>(id)
        imageView.setImageDrawable(drawable)
    }

    fun setImageResource(id: Int, resId: Int) {
        val imageView = getView<ImageView>(id)
        imageView.setImageResource(resId)
    }

    fun setText(id: Int, text: CharSequence) {
        val v = getView<TextView>(id)
        v.setText(text)
    }

    open fun show() {
        // dialog.show() comes first so the dialog's onCreate has set the content view before
        // initViews looks views up by id.
        dialog.show()
        if (!isInitialized) {
            initViews()
            isInitialized = true
        }
    }
}

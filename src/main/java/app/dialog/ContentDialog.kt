/*
 * Dialog that inflates its layout once, in the constructor, and sets it as content in onCreate,
 * then sizes the window to full width or to its content as fullWidth says.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

class ContentDialog(context: Context, theme: Int, var layoutId: Int, private val fullWidth: Boolean = false) : Dialog(context, theme) {
    lateinit var layout: View
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(this.layout)

        if (fullWidth) {
            var wp = window!!.attributes
            wp.width = WindowManager.LayoutParams.MATCH_PARENT
            window!!.attributes = wp
        } else {


            var wp = window!!.attributes
            wp.width = WindowManager.LayoutParams.WRAP_CONTENT
            window!!.attributes = wp
        }




    }


    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflated once here; changing layoutId later does not re-inflate layout.
        layout = inflater.inflate(layoutId, null)
    }

}

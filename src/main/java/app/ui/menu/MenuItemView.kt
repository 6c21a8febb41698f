/*
 * A LinearLayout that inflates the menu button layout into itself and keeps the attribute set it
 * was created with.
 */
package app.ui.menu

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.nn.velrilia.R

class MenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var attrs: AttributeSet? = null

    /**
     * Inside init, attrs refers to the constructor parameter, which is copied into the property of
     * the same name.
     */
    init {
        this.attrs = attrs
        inflateLayout(context)
        applyAttributes(context, attrs)
    }

    private fun inflateLayout(context: Context) {
        // With attachToRoot set to true, the inflated views become direct children of this layout.
        LayoutInflater.from(context).inflate(R.layout.my_btn, this, true)
    }

    /**
     * Obtains the CustomMyMenuItem styled attributes, then recycles the TypedArray so its pooled
     * storage is returned.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CustomMyMenuItem)
        typedArray?.recycle()
    }
}

/*
 * Inflates a layout with this ViewGroup supplying layout params, without attaching the view.
 */
package d.i.a.a.a.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View =
    LayoutInflater.from(context).inflate(layoutResId, this, false)

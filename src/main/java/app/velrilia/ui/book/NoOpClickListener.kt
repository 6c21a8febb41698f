/*
 * Does nothing on click; setting it still makes the view clickable.
 */
package app.velrilia.ui.book

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}

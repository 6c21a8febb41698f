/*
 * A shared afterTextChanged action that ignores the Editable it gets.
 */
package b.j.t

import android.text.Editable

object EmptyAfterTextChanged :  (Editable?) -> Unit{

    override fun invoke(s: Editable?) {
    }
}

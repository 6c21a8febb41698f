/*
 * Defines a contract for supplying an Android View, which may be null.
 */
package app.ui2

import android.view.View

interface ViewProvider {
    fun getView(): View?
}

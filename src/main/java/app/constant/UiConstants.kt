/*
 * Holds the module name as a compile-time string constant.
 */
package app.constant

object UiConstants {
    const val moduleName = "guantuan_ui"
}

/*
 * Pairs a mutable title string with a value string; both default to empty.
 */
package app.bean

data class CalendarOneBean(
    var title: String = "",
    var value: String = ""
)

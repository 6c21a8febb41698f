/*
 * Data class holding one mutable name string, empty by default.
 */
package app.bean

data class UserBean(
    var name: String = ""
)

/*
 * Data class with one mutable string field, empty by default.
 */
package app.bean

data class VipBean(
    var a: String = ""
)

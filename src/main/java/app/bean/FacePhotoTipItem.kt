/*
 * Holds four mutable strings, all empty by default; as an open, non-data class it gets no
 * generated equals, hashCode or copy.
 */
package app.bean

open class FacePhotoTipItem(
    var name: String = "",
    var age: String = "",
    var sx: String = "",
    var bz: String = ""
)

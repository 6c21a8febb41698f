/*
 * Holds a name, a state and a pass flag, defaulting to empty strings and false.
 */
package app.bean

data class FaceAnalyzePhotoBean(
    var name: String = "",
    var state: String = "",
    var isPass: Boolean = false
)

/*
 * Pairs a mutable title with a completion flag; the defaults are empty and false.
 */
package app.bean

data class FaceAnalyzeBean(
    var title: String = "",
    var isCompete: Boolean = false
)

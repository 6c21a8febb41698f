/*
 * Holds a name and a percent, both kept as strings and empty by default.
 */
package app.bean

data class FaceAnalyzeResultBean(
    var name: String = "",
    var percent: String = ""
)

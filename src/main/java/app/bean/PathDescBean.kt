package app.bean

/**
 * The photo at path with the five short descriptions shown under it.
 */
data class PathDescBean(
    var path: String = "",
    var firstDesc: String = "",
    var secondDesc: String = "",
    var thirdDesc: String = "",
    var fourthDesc: String = "",
    var fifthDesc: String = ""
)

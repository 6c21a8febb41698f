package app.bean

/**
 * The title row of a fortune list with its time text.
 */
data class TitleTimeBean(
    var title: String = "",
    var time: String = ""
)

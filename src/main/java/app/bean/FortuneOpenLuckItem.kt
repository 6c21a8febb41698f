package app.bean

/**
 * A line of the open-luck card: label, value and the detail text.
 */
data class FortuneOpenLuckItem(
    var title: String = "",
    var value: String = "",
    var detail: String = ""
)

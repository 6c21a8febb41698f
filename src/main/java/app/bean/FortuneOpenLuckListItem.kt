package app.bean

/**
 * A row of the open-luck dialog: label and value.
 */
data class FortuneOpenLuckListItem(
    var title: String = "",
    var value: String = ""
)

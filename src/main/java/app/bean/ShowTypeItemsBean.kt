package app.bean

/**
 * A titled fortune text with its tip lines in items; checked (unlocked) stays false until set.
 */
data class ShowTypeItemsBean(
    var showType: String = "",
    var title: String = "",
    var content: String = "",
    var items: ArrayList<String> = arrayListOf(),
    var isTag: Boolean = false,
    var checked: Boolean = false
)

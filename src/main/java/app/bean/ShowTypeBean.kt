package app.bean

/**
 * The do / don't card of period showType; checked (unlocked) stays false until set.
 */
data class ShowTypeBean(
    var showType: String = "",
    var isShowTag: Boolean = false,
    var checked: Boolean = false
)

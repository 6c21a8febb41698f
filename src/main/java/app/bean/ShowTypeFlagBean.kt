package app.bean

/**
 * The open-luck card of period showType; isChecked (unlocked) stays false until set.
 */
data class ShowTypeFlagBean(
    var showType: String = "",
    var isShowTag: Boolean = false,
    var isChecked: Boolean = false
)

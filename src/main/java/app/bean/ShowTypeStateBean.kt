package app.bean

/**
 * The overall score card of period showType; isChecked (unlocked) stays false until set.
 */
data class ShowTypeStateBean(
    var showType: String = "",
    var isShowTag: Boolean = false,
    var isChecked: Boolean = false
)

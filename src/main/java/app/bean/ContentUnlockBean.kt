package app.bean

/**
 * A report section: checked means unlocked; unlockMoney empty means no price is shown.
 */
data class ContentUnlockBean(
    var name: String = "",
    var checked: Boolean = false,
    var content: String = "",
    var subName: String = "",
    var subContent: String = "",
    var hideDesc: String = "",
    var unlockMoney: String = ""
)

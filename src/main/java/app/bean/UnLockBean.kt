package app.bean

/**
 * An unlock offer: prices are held as text; isSelected changes when the row is tapped.
 */
data class UnLockBean(
    var title: String = "",
    var price: String = "",
    var oldPrice: String = "",
    var isSelected: Boolean = false
)

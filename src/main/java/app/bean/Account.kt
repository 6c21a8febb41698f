package app.bean

/**
 * An account offered in the fortune screen's account list; name is what the list shows.
 */
data class Account(
    var name: String = ""
)

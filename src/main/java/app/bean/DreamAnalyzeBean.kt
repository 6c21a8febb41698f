/*
 * Pairs a title with a string list; each instance built with defaults gets its own new empty list.
 */
package app.bean

data class DreamAnalyzeBean(
    var title: String = "",
    var list: ArrayList<String> = arrayListOf()
)

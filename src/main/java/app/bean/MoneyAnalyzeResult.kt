package app.bean

/**
 * One titled section of an analysis result.
 */
data class MoneyAnalyzeResult(
    var title: String = "",
    var content: String = ""
)

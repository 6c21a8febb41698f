package app.bean

/**
 * A report row; the rows are placeholders, so it carries no fields yet.
 */
class ReportsBean

package app.bean

/**
 * Marks the tools row of a fortune list; it carries no data.
 */
class PlainBean

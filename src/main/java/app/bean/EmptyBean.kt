package app.bean

/**
 * Marks the two-button row of the face report; it carries no data.
 */
class EmptyBean

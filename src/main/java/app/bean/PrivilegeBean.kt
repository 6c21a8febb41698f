package app.bean

/**
 * A VIP privilege row; the rows are placeholders, so it carries no fields yet.
 */
class PrivilegeBean

/*
 * Empty class in the paging package with no members or behavior.
 */
package app.paging;

public class EmptyHolder {
}

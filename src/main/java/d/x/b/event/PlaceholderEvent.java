/*
 * Declares an empty class in the event package with no members.
 */
package d.x.b.event;

public class PlaceholderEvent {}

/*
 * Empty model class with no fields or behavior.
 */
package app.push.config.model;

public class PushPlaceholder {
}

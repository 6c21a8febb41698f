/*
 * Empty marker interface implemented by the request and status classes.
 */
package app.aidl.api;

public interface ApiResult {
}

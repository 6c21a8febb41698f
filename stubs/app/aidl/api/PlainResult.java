// Stands in for HMS base's MessageCodec, renamed here and served by no library; ResultFactory only creates one.
package app.aidl.api;

public class PlainResult {
}

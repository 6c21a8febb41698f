// Stands in for HMS base's MessageCodecV2, renamed here and served by no library; ResultFactory only creates one.
package app.aidl.api;

public class TypedResult extends PlainResult {
}

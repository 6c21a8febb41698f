// Stands in for an HMS base auth entity, renamed here and served by no library; AuthRequestInfo only keeps one as a field.
package auth.info;

public class AuthInfo {
}

/*
 * Link response with an optional referrer, whose code is read safely through getReferrerCode.
 */
package app.pelrorix.model;

public class ReferrerLink extends BaseLink{


    public Referrer referrer;

    public String getReferrerCode() {
        // Gives an empty string, not null, when no referrer is set.
        return referrer != null ? Referrer.getCode(referrer) : "";
    }

    public static class Referrer extends BaseLinkStub {
        public String referrerExtra;
        public String code;

        public static String getCode(Referrer referrer) {
            return referrer.code;
        }

    }
}

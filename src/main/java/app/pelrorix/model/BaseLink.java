/*
 * Base for link responses that hold a numeric status and a link URL, where a link is valid only if
 * it is non-null and its status is exactly 200.
 */
package app.pelrorix.model;

import app.net.marker.IntMarker;

public abstract class BaseLink implements IntMarker{
    public int status;

    public String linkUrl;

    /** A link is successful when it is not null and its status is 200. */
    public static boolean isSuccessful(BaseLink link) {
        return link != null && 200 == link.getStatus();
    }

    public boolean isValid() {
        return isSuccessful(this);
    }

    /**
     * The result of identity is discarded, so the stored status is returned unchanged.
     */
    public int getStatus() {
        int status = this.status;
        identity(status);
        return status;
    }

    /**
     * Never returns null; a missing URL becomes an empty string.
     */
    public String getLinkUrl() {
        return nullToEmpty(linkUrl);
    }

    public static int identity(int value) {
        return value;
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Empty base type that the nested payload classes of the subclasses extend.
     */
    public static class BaseLinkStub implements IntMarker {}
}

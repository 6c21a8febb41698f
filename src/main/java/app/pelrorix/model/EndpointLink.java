/*
 * Link response with an optional endpoint description. Each accessor first checks whether an
 * endpoint is set, returns a fixed default if it is not, and otherwise reads the field through the
 * endpoint's static getters. The alias methods give the same results as getHost and getPort.
 */
package app.pelrorix.model;

public class EndpointLink extends BaseLink{

    public Endpoint endpoint;

    public boolean isSecure() {
        return endpoint != null && Endpoint.isSecure(endpoint);
    }


    public String getHost() {
        return endpoint != null ? Endpoint.getHost(endpoint) : "";
    }

    public int getPort() {
        // With no endpoint this falls back to 80, whereas host and scheme fall back to empty
        // strings.
        return endpoint != null ? Endpoint.getPort(endpoint) : 80;
    }


    public String getScheme() {
        return endpoint != null ? Endpoint.getScheme(endpoint) : "";
    }

    /**
     * Unlike the other accessors, this returns null rather than an empty string when the endpoint
     * is absent.
     */
    public String getPath() {
        return endpoint != null ? Endpoint.getPath(endpoint) : null;
    }

    public static class Endpoint extends BaseLinkStub {
        public boolean secure;
        public String host;
        public int port;
        public int retryCount;
        public int timeoutSeconds;
        public long timestamp;

        public String path;
        public String scheme;

        /**
         * These static getters dereference their argument without a check, so a null endpoint
         * throws; the outer accessors test for null before calling them.
         */
        public static boolean isSecure(Endpoint endpoint) {
            return endpoint.secure;
        }

        public static String getHost(Endpoint endpoint) {
            return endpoint.host;
        }

        public static int getPort(Endpoint endpoint) {
            return endpoint.port;
        }

        public static String getScheme(Endpoint endpoint) {
            return endpoint.scheme;
        }

        public static String getPath(Endpoint endpoint) {
            return endpoint.path;
        }

    }

    /**
     * Same result as getHost; getPortAlias likewise matches getPort, including the default of 80.
     */
    public String getHostAlias() {
        return endpoint != null ? Endpoint.getHost(endpoint) : "";
    }

    public int getPortAlias() {
        return endpoint != null ? Endpoint.getPort(endpoint) : 80;
    }
}

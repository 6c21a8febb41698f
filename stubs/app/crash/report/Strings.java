// Stand-in for MobSDK's string decoder (hidden strings), which no served library holds; it decodes nothing and gives its argument back.
package app.crash.report;

public class Strings {

    public static String get(String encoded) {
        return encoded;
    }
}

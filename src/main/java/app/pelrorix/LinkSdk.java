/*
 * Static entry point that keeps one shared LinkManager and passes registration, intent, activity
 * and link-generation calls to it. Each forwarding method first calls ensureInstance and then
 * delegates, so callers never deal with the manager directly. getSdkVersion and getTag are
 * self-contained helpers that do not touch the manager.
 */
package app.pelrorix;

import android.app.Activity;
import android.content.Intent;

import app.pelrorix.impl.LinkManager;
import app.net.marker.BoolMarker;
import app.net.marker.LongMarker;

public class LinkSdk implements BoolMarker, LongMarker {

    public static final boolean debugMode = false;


    /**
     * Public and mutable; if it is set back to null, the next forwarding call creates a new
     * manager through ensureInstance.
     */
    public static LinkManager instance;

    static {
        // Runs at class load, so a manager exists before any static method is first called.
        ensureInstance();
    }

    /**
     * Synchronized so that two threads hitting a null instance at the same time do not both build
     * a manager.
     */
    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new LinkManager();
        }
    }

    /**
     * Packs each dotted component into two decimal digits, e.g. "3.8.7" gives (3*100+8)*100+7 =
     * 30807, which only works while each component stays below 100.
     */
    public static int getSdkVersion() {
        String SDK_VERSION = "3.8.7";
        String[] split = SDK_VERSION.split("\\.");
        int result = 0;
        for (int i = 0; i < split.length; i++) {
            result *= 100;
            result += Integer.parseInt(split[i]);
        }
        return result;
    }

    public static String getTag() {
        return "PELRORIX";
    }

    public static void registerHandler(LinkHandler handler) {
        ensureInstance();
        instance.registerHandler(handler);
    }

    public static void registerPathHandler(String path, LinkHandler handler) {
        ensureInstance();
        instance.registerPathHandler(path, handler);
    }

    public static void handleIntent(Intent intent, Activity activity) {
        ensureInstance();
        instance.handleIntent(intent, activity);
    }

    public static void handleActivity(Activity activity, LinkReceiver callback) {
        ensureInstance();
        instance.handleActivity(activity, callback);
    }

    /**
     * Returns nothing; the generated link or the failure arrives later through the callback.
     */
    public static void generateLink(LinkData request, ResultCallback<String> callback) {
        ensureInstance();
        instance.generateLink(request, callback);
    }

    public static void registerActivities(Class<? extends Activity>... activities) {
        ensureInstance();
        instance.registerActivities(activities);
    }
}

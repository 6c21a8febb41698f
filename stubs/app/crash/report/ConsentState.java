// Stand-in for MobSDK's privacy-grant state (com.mob.MobSDK / MobCommons, Mob's own repository, not served): reads the user's grant from the SDK's preferences.
package app.crash.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import app.deviceid.DeviceIdManager;
import app.push.AppEnv;

import java.util.HashMap;

public class ConsentState {

    /**
     * The preferences where the privacy-policy grant is kept, under the key "policy_granted"; no key
     * means the user has not answered yet.
     */
    public static final String PREFERENCES = "mob_commons";
    public static final String KEY_GRANTED = "policy_granted";

    private static final HashMap<String, Object> pendingData = new HashMap<String, Object>();

    /**
     * The grant: TRUE agreed, FALSE refused, null not answered.
     */
    public static Object current() {
        Context context = AppEnv.getContext();
        if (context == null) {
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        return sp.contains(KEY_GRANTED) ? sp.getBoolean(KEY_GRANTED, false) : null;
    }

    public static boolean isAgreed() {
        return Boolean.TRUE.equals(current());
    }

    public static boolean isAllowed() {
        return isAgreed();
    }

    /**
     * True once the user has refused the policy; the SDK then records nothing.
     */
    public static boolean isDisabled() {
        return Boolean.FALSE.equals(current());
    }

    public static boolean isOptedOut() {
        return isDisabled();
    }

    public static boolean isRestricted() {
        return isDisabled();
    }

    /**
     * True when the policy was refused, which forbids processing.
     */
    public static boolean isRefused() {
        return isDisabled();
    }

    /**
     * The device data waiting to be sent.
     */
    public static Object getPendingData() {
        return pendingData;
    }

    /**
     * The parameters every report starts with.
     */
    public static HashMap<String, Object> createBaseParams() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        Context context = AppEnv.getContext();
        if (context != null) {
            params.put("apppkg", context.getPackageName());
        }
        params.put("duid", DeviceIdManager.getDeviceId());
        params.put("model", Build.MODEL);
        params.put("sysver", Build.VERSION.RELEASE);
        params.put("plat", 1);
        return params;
    }

    public static class DeviceIdSource {

        /**
         * The system's ANDROID_ID of this device.
         */
        public static String fromContext(Context context) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }
}

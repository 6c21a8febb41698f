// Stand-in for MobPush's entry point (com.mob:MobPush, not served): keeps the receivers and the alias on the device; there is no push server, so no registration id is issued.
package com.mob.pushsdk;

import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.List;

public class MobPush {
    private static final List<MobPushReceiver> receivers = new ArrayList<>();
    private static String alias;

    public static void addPushReceiver(MobPushReceiver receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void removePushReceiver(MobPushReceiver receiver) {
        receivers.remove(receiver);
    }

    /**
     * Answers null: without a push server the device has no registration id.
     */
    public static void getRegistrationId(MobPushCallback<String> callback) {
        callback.onCallback(null);
    }

    /**
     * Stores the alias and reports it to the receivers as set (operation 1, error code 0).
     */
    public static void setAlias(String newAlias) {
        alias = newAlias;
        for (MobPushReceiver receiver : new ArrayList<>(receivers)) {
            receiver.onAliasCallback(MobSDK.getContext(), newAlias, 1, 0);
        }
    }

    public static void getAlias() {
        for (MobPushReceiver receiver : new ArrayList<>(receivers)) {
            receiver.onAliasCallback(MobSDK.getContext(), alias, 0, 0);
        }
    }
}

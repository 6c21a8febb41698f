// Stand-in for MobPush's entry point (com.mob:MobPush, not served): talks to the push server named by the manifest's
// "Mob-PushServer" meta-data (host:port) over the repo's long connection (net.solvonix), keeps the registration id and
// the alias, and hands custom messages, notifications and opened notifications to every registered receiver.
package com.mob.pushsdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.deviceid.DeviceIdManager;
import app.push.client.task.TaskExecutors;

import com.mob.MobSDK;
import com.mob.pushsdk.server.PushServer;

import net.solvonix.TcpController;
import net.solvonix.TcpMessage;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MobPush {
    /** The broadcast a shown notification sends when the user opens it. */
    public static final String ACTION_OPENED = "com.mob.pushsdk.NOTIFICATION_OPENED";
    private static final String CHANNEL = "mobpush";

    private static final List<MobPushReceiver> receivers = new ArrayList<>();
    private static final TcpController.PushHandler HANDLER = new TcpController.PushHandler() {
        @Override
        public void onPush(TcpMessage message) {
            dispatch(message);
        }
    };
    private static final HashMap<Integer, MobPushNotifyMessage> shown = new HashMap<>();
    private static boolean openedReceiverRegistered;
    private static String registrationId;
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
     * Asks the server for this device's registration id (once; it is kept) and answers on the main thread; null when
     * the server cannot be reached.
     */
    public static void getRegistrationId(final MobPushCallback<String> callback) {
        TaskExecutors.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (registrationId == null) {
                    TcpMessage reply = request(PushServer.REGISTER, DeviceIdManager.getDeviceId());
                    registrationId = reply == null ? null : reply.body;
                }
                final String id = registrationId;
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCallback(id);
                    }
                });
            }
        });
    }

    /**
     * Sets the alias on the server and reports to the receivers (operation 1, error code 0 on success, -1 otherwise).
     */
    public static void setAlias(final String newAlias) {
        TaskExecutors.executor.execute(new Runnable() {
            @Override
            public void run() {
                TcpMessage reply = request(PushServer.ALIAS, newAlias);
                final boolean ok = reply != null && "0".equals(reply.body);
                if (ok) {
                    alias = newAlias;
                }
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        for (MobPushReceiver receiver : new ArrayList<>(receivers)) {
                            receiver.onAliasCallback(MobSDK.getContext(), newAlias, 1, ok ? 0 : -1);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns the alias kept after a successful setAlias, or null; MobPush's own getAlias returns
     * nothing and reports the alias through onAliasCallback instead.
     */
    public static String getAlias() {
        return alias;
    }

    /**
     * Sends a request to the push server, opening the connection first when needed; the reply, or null.
     */
    public static TcpMessage request(int command, String body) {
        TcpController controller = TcpController.getInstance();
        try {
            if (!controller.isConnected()) {
                String[] server = serverSetting().split(":");
                controller.setServer(server[0], Integer.parseInt(server[1]));
                controller.addPushHandler(HANDLER);
                controller.connect();
                if (!controller.waitConnected(5000)) {
                    return null;
                }
            }
        } catch (Throwable t) {
            return null;
        }
        return controller.request(command, body, 5000);
    }

    private static String serverSetting() throws PackageManager.NameNotFoundException {
        Context context = MobSDK.getContext();
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        return info.metaData.getString("Mob-PushServer");
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A pushed message: a custom message goes to the receivers as it is, a notification is shown first. */
    static void dispatch(TcpMessage message) {
        try {
            JSONObject json = new JSONObject(message.body);
            HashMap<String, String> extras = new HashMap<>();
            JSONObject extrasJson = json.optJSONObject("extras");
            if (extrasJson != null) {
                for (Iterator<String> keys = extrasJson.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    extras.put(key, extrasJson.optString(key));
                }
            }
            if (message.command == PushServer.CUSTOM_MESSAGE) {
                final MobPushCustomMessage custom = new MobPushCustomMessage();
                custom.setContent(json.optString("content"));
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        for (MobPushReceiver receiver : new ArrayList<>(receivers)) {
                            receiver.onCustomMessageReceive(MobSDK.getContext(), custom);
                        }
                    }
                });
            } else if (message.command == PushServer.NOTIFICATION) {
                final MobPushNotifyMessage notify = new MobPushNotifyMessage();
                notify.setTitle(json.optString("title"));
                notify.setContent(json.optString("content"));
                notify.setExtrasMap(extras);
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        show(notify);
                        for (MobPushReceiver receiver : new ArrayList<>(receivers)) {
                            receiver.onNotifyMessageReceive(MobSDK.getContext(), notify);
                        }
                    }
                });
            }
        } catch (Throwable ignored) {
            // a message that is not JSON is dropped
        }
    }

    /** Posts the notification; opening it sends ACTION_OPENED back here. */
    private static void show(MobPushNotifyMessage message) {
        Context context = MobSDK.getContext();
        if (!openedReceiverRegistered) {
            openedReceiverRegistered = true;
            IntentFilter filter = new IntentFilter(ACTION_OPENED);
            BroadcastReceiver opened = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    MobPushNotifyMessage message = shown.remove(intent.getIntExtra("id", -1));
                    if (message == null) {
                        return;
                    }
                    for (MobPushReceiver receiver : new ArrayList<>(receivers)) {
                        receiver.onNotifyMessageOpenedReceive(context, message);
                    }
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(opened, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(opened, filter);
            }
        }
        int id = shown.size() + 1;
        while (shown.containsKey(id)) {
            id++;
        }
        shown.put(id, message);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent open = new Intent(ACTION_OPENED).setPackage(context.getPackageName()).putExtra("id", id);
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, open, PendingIntent.FLAG_IMMUTABLE));
        manager.notify(id, builder.build());
    }
}

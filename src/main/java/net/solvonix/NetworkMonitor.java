/*
 * Process-wide singleton that registers two broadcast receivers on the app context: one for
 * connectivity changes and one for the PING intent that its own alarm fires. scheduleAlarm arms a
 * one-shot wakeup alarm pingInterval seconds ahead and replaces any earlier one. PingReceiver then
 * runs a PingTask, which calls scheduleAlarm again after a successful probe, so the heartbeat
 * repeats. updateNetworkState records the latest state and, after the first report, posts a
 * delayed ConnectCheckCallback when the state is non-zero and TCP is not connected.
 */
package net.solvonix;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.SystemClock;

import app.android.util.MainThreadHandler;
import app.android.util.Reflect;
import app.push.AppEnv;
import app.push.client.log.Logger;

/**
 * 网络事件监听器，并且控制心跳检测，然后响应网络变化
 *
 */

public class NetworkMonitor {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built monitor to
     * other threads.
     */
    public static volatile NetworkMonitor instance;

    /**
     * 当前网络状态，-1表示尚未获取
     */
    public int networkState = -1;

    public Context context;

    public BroadcastReceiver pingReceiver;

    public PendingIntent alarmIntent;


    public NetworkMonitor() {
        // pingReceiver and context must both be set before registerReceivers, which calls
        // registerReceiver on context with pingReceiver.
        pingReceiver = createPingReceiver();
        context = AppEnv.getContext();
        registerReceivers();
    }

    public static NetworkMonitor getInstance() {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor();
                }
            }
        }
        return instance;
    }

    private BroadcastReceiver createPingReceiver() {
        return new PingReceiver(this);
    }

    private void registerReceivers() {

        // Both registrations go through Reflect.invoke on the context; if the first throws, the
        // second is skipped and only the error is logged.
        try {
            // 用于监听网络变化
            Reflect.invoke(context, "registerReceiver",
                    new Object[]{new NetworkChangeReceiver(this), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)},
                    new Class[]{BroadcastReceiver.class, IntentFilter.class});
            // 用于监听心跳
            Reflect.invoke(context, "registerReceiver",
                    new Object[]{pingReceiver, new IntentFilter("com.mob.mcl.intent.PING")},
                    new Class[]{BroadcastReceiver.class, IntentFilter.class});
        } catch (Throwable throwable) {
            Logger.getInstance().log(throwable);
        }
    }

    /**
     * 设置下一次ping的定时
     */
    public void scheduleAlarm() {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancelling the previous PendingIntent keeps at most one ping alarm pending.
        if (alarmIntent != null) {
            am.cancel(alarmIntent);
        }
        Intent alarmReceiver = new Intent("com.mob.mcl.intent.PING");
        // Scoping the intent to this package is what lets it pass the package check in
        // PingReceiver.
        alarmReceiver.setPackage(context.getPackageName());
        alarmIntent = PendingIntent.getBroadcast(context, 0,
                alarmReceiver, PendingIntent.FLAG_UPDATE_CURRENT);
        // pingInterval is in seconds: 60 gives a trigger 60000 ms after now on the
        // elapsed-realtime clock, which keeps counting while the device sleeps.
        long triggerAtTime = SystemClock.elapsedRealtime() + TcpController.getInstance().pingInterval * 1000L;
        // API 23 and up uses setExactAndAllowWhileIdle so the alarm can fire in Doze; API 19 to 22
        // use setExact; older releases use set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, alarmIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            am.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, alarmIntent);
        } else {
            am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, alarmIntent);
        }
    }


    /**
     * While networkState is still -1 the call only records the state, so the first report never
     * triggers a reconnect check.
     */
    public static void updateNetworkState(NetworkMonitor manager, int state) {
        if (manager.networkState == -1) {
            manager.networkState = state;
        } else {
            manager.networkState = state;
            //为0就不处理，不是0就去验证
            if (state != 0) {
                if (!TcpController.getInstance().isConnected()) {
                    // Posted to the main thread after 200 ms; the callback then moves the actual
                    // work onto the executor.
                    MainThreadHandler.sendDelayed(0, 200L, new ConnectCheckCallback(manager));
                }
            }

        }
    }

}

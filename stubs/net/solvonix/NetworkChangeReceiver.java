// Stand-in for the Mob long-connection SDK's connectivity receiver (com.mob.mcl), which the repo lacks: reports the network state to NetworkMonitor.
package net.solvonix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public final NetworkMonitor manager;

    public NetworkChangeReceiver(NetworkMonitor manager) {
        this.manager = manager;
    }

    /**
     * The state is 0 without a connected network, otherwise the connection type plus one.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        NetworkMonitor.updateNetworkState(manager, info == null || !info.isConnected() ? 0 : info.getType() + 1);
    }
}

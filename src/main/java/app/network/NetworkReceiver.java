/*
 * Tracks connectivity as a tri-state flag and pushes it to registered listeners. onReceive updates
 * the flag from the active network and the broadcast extras, then calls onConnected or
 * onDisconnected on each listener through notifyListener.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Set;

public class NetworkReceiver extends BroadcastReceiver {
    /**
     * A HashSet, so each listener is stored once and the call order is unspecified.
     */
    public Set<NetworkListener> listeners = new HashSet<>();
    public Boolean connected = null;

    public interface NetworkListener {
        void onConnected();
        void onDisconnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
            connected = Boolean.TRUE;
        } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            connected = Boolean.FALSE;
        }

        for(NetworkListener entry : listeners) {
            notifyListener(entry);
        }
    }

    public final void notifyListener(NetworkListener listener) {
        if (connected != null && listener != null) {
            if (connected == true) {
                listener.onConnected();
            } else {
                listener.onDisconnected();
            }
        }
    }
}

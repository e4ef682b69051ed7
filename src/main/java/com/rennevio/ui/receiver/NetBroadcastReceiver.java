package com.rennevio.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rennevio.ui.practice.view.activity.Mp3PlayActivity;

/**
 * Tells the MP3 player (Mp3PlayActivity.netEventListener) the network state on each connectivity
 * broadcast: -1 none, 0 mobile, 1 wifi.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public interface NetEvent {
        void onNetChange(int networkState);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Mp3PlayActivity.netEventListener != null) {
            Mp3PlayActivity.netEventListener.onNetChange(getNetWorkState(context));
        }
    }

    private static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }
}

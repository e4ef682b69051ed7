// Stand-in for JPush (cn.jpush.android, not served by any registry): the SDK's message receiver.
// No push message arrives here, so a broadcast is received and left alone.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

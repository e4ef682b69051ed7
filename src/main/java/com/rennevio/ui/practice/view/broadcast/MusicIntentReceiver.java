package com.rennevio.ui.practice.view.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that reads the action of each intent it gets and changes no state.
 */
public class MusicIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context ctx, Intent intent) {
        // The noisy-audio broadcast is checked but no action is taken on it
        intent.getAction().equals(android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    }
}

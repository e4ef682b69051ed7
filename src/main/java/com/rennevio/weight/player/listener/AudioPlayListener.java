/*
 * Callback contract through which a player reports preparation, completion, playing-state changes
 * and errors.
 */
package com.rennevio.weight.player.listener;

public interface AudioPlayListener {
    void onPrepared();

    void onPlayFinish();

    void onIsPlayingChanged(boolean isPlaying);

    void onPlayerError();
}

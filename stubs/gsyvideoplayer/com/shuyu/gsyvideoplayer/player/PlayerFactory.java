// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry).
// Chooses the playback engine; the stand-in plays through none, so the choice changes nothing.
package com.shuyu.gsyvideoplayer.player;

public final class PlayerFactory {

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
    }
}

// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry).
// A playback engine's type.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}

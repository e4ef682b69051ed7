// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry).
// GSYVideoPlayer's ExoPlayer engine, named by the app when it chooses the engine.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
}

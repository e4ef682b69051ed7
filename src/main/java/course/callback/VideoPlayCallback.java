package course.callback;

import com.rennevio.ui.course.entity.ClassVideoInfo;
import com.rennevio.ui.course.entity.MyVideoInfo;

/**
 * Playback events: selection of either video kind, play-state changes, and stop.
 */
public interface VideoPlayCallback {
    
    void onVideoSelected(MyVideoInfo videoInfo);
    
    void onClassVideoSelected(ClassVideoInfo classVideoInfo);
    
    /**
     * isLive and isPlaying are reported together in one call.
     */
    void onPlayStateChanged(boolean isLive, boolean isPlaying);
    
    void onPlaybackStopped();
}

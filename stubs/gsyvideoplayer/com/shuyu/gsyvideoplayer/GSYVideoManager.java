// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry).
// A player's playback state. Nothing decodes media here: it keeps the URL, speed and position,
// reports start, pause and finished seeks to its listener, and knows no duration.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;
import java.util.Map;

public class GSYVideoManager {

    private GSYMediaPlayerListener listener;
    private String url;
    private float speed = 1f;
    private long position;
    private boolean playing;

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public void prepare(String url, Map<String, String> headers, boolean loop, float speed, boolean cache, File cachePath) {
        this.url = url;
        this.speed = speed;
        position = 0;
        playing = false;
    }

    public void start() {
        playing = true;
        if (listener != null) {
            listener.onVideoResume();
        }
    }

    public void pause() {
        playing = false;
        if (listener != null) {
            listener.onVideoPause();
        }
    }

    public void stop() {
        playing = false;
        position = 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        return position;
    }

    public void seekTo(long position) {
        this.position = position;
        if (listener != null) {
            listener.onSeekComplete();
        }
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /** Closes the window-filling player shown in this activity; false when none is shown. */
    public static boolean backFromWindowFull(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewWithTag(GSYBaseVideoPlayer.FULLSCREEN_TAG);
        if (!(full instanceof GSYBaseVideoPlayer)) {
            return false;
        }
        ((GSYBaseVideoPlayer) full).quitFullscreen();
        return true;
    }
}

// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry).
// The player view: its own layout (getLayoutId), a fullscreen button, and a copy of itself that
// fills the activity's window for fullscreen, sharing the same playback state.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements View.OnClickListener {

    public static final String FULLSCREEN_TAG = "gsy_fullscreen_player";

    private GSYVideoManager manager = new GSYVideoManager();
    private final ImageView fullscreenButton;
    private String url;
    private String title;
    private VideoAllCallBack callBack;
    private int enlargeImageRes;
    private int shrinkImageRes;
    private boolean pausedByOwner;
    private GSYBaseVideoPlayer fullPlayer;
    private GSYBaseVideoPlayer normalPlayer;

    public GSYBaseVideoPlayer(Context context) {
        this(context, false);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        fullscreenButton = init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        fullscreenButton = init(context);
    }

    private ImageView init(Context context) {
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
        }
        ImageView button = new ImageView(context);
        button.setOnClickListener(this);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        return button;
    }

    /** The layout inflated into the player; 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    public void setUp(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void setEnlargeImageRes(int res) {
        enlargeImageRes = res;
        if (normalPlayer == null) {
            fullscreenButton.setImageResource(res);
        }
    }

    public void setShrinkImageRes(int res) {
        shrinkImageRes = res;
        if (normalPlayer != null) {
            fullscreenButton.setImageResource(res);
        }
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    public GSYVideoManager getGSYVideoManager() {
        return manager;
    }

    /** Prepares the URL given to setUp and starts it; the callback hears that it is prepared. */
    public void startPlayLogic() {
        manager.prepare(url, null, false, manager.getSpeed(), false, null);
        if (callBack != null) {
            callBack.onPrepared(url, title);
        }
        manager.start();
    }

    public float getSpeed() {
        return manager.getSpeed();
    }

    public void setSpeedPlaying(float speed, boolean soundTouch) {
        manager.setSpeed(speed);
    }

    /** Nothing decodes the media here, so its duration is unknown: 0. */
    public long getDuration() {
        return 0;
    }

    public long getCurrentPositionWhenPlaying() {
        return manager.getCurrentPosition();
    }

    public void seekTo(long position) {
        manager.seekTo(position);
    }

    public void release() {
        manager.stop();
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        return fullPlayer != null ? fullPlayer : this;
    }

    public void onVideoPause() {
        if (manager.isPlaying()) {
            pausedByOwner = true;
            manager.pause();
        }
    }

    /** Resumes only what onVideoPause paused. */
    public void onVideoResume(boolean seek) {
        if (pausedByOwner) {
            pausedByOwner = false;
            manager.start();
        }
    }

    @Override
    public void onClick(View v) {
        if (v != fullscreenButton) {
            return;
        }
        if (normalPlayer != null) {
            normalPlayer.quitFullscreen();
        } else {
            startWindowFullscreen(getContext(), true, true);
        }
    }

    /**
     * Shows a copy of this player (made with its (Context, Boolean) constructor) over the
     * activity's content, sharing this player's playback; null when there is no activity.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (fullPlayer != null || !(context instanceof Activity)) {
            return fullPlayer;
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        full.manager = manager;
        full.normalPlayer = this;
        full.setUp(url, title);
        full.setVideoAllCallBack(callBack);
        full.setEnlargeImageRes(enlargeImageRes);
        full.setShrinkImageRes(shrinkImageRes);
        full.setTag(FULLSCREEN_TAG);
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullPlayer = full;
        return full;
    }

    /** Removes the fullscreen copy (called on it or on this player) and returns to this one. */
    public void quitFullscreen() {
        if (normalPlayer != null) {
            normalPlayer.quitFullscreen();
            return;
        }
        if (fullPlayer == null) {
            return;
        }
        ((ViewGroup) fullPlayer.getParent()).removeView(fullPlayer);
        fullPlayer = null;
        backToNormal();
        if (callBack != null) {
            callBack.onQuitFullscreen(url, title);
        }
    }

    /** Called on this player once its fullscreen copy is gone. */
    protected void backToNormal() {
    }

    /** Landscape shows the player over the window, portrait brings it back. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            quitFullscreen();
        }
    }
}

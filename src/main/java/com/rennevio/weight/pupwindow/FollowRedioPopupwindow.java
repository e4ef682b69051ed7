/*
 * Shows a bottom popup that plays one recording with ExoPlayer, with a play/pause button, a
 * progress bar, a time label, and back and confirm buttons that report to a BtnClickListener. The
 * constructor runs init, which binds the views, builds a player only for a non-empty path, starts
 * loading, wires the listeners and creates the PopupWindow; showPup must then be called to display
 * it. A background Runnable reads the position on the UI thread about every 10 ms and sends it as
 * the message code to ReadHandler, which moves the bar and the label. The flag isThisWindowAlive
 * ends that loop; dismiss and the back button clear it and release the player.
 */
package com.rennevio.weight.pupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.utils.TextViewUtils;
import com.branelix.util.ToastUtils;
import com.branelix.util.date.DateUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import java.lang.ref.WeakReference;

public class FollowRedioPopupwindow {
    private Context context;
    private PopupWindow popupWindow;
    private TextView tv_time;
    private TextView tv_teacher;
    private SeekBar sb_content;
    private SeekBar sb_my_volume;
    private SeekBar sb_my_teacher;
    private ImageView iv_bf;
    private ImageView iv_my_volume;
    private ImageView iv_teacher_volume;
    private String myPath;

    /**
     * Holds one of the HOME_WORK_* modes; it picks the confirm button text and is the value handed
     * to confim.
     */
    private int homework = 0;
    private TextView btn_back;
    private TextView btn_sure;
    private BtnClickListener listener;
    public static final int HOME_WORK_NULL = 0;
    public static final int HOME_WORK_ADD = 1;
    public static final int HOME_WORK_SHOW = 2;
    private SimpleExoPlayer myPlayer;
    /**
     * Built with the no-argument Handler constructor while this object is constructed, so it binds
     * to that thread's Looper; construction must happen on the UI thread because handleMessage
     * writes to views.
     */
    private ReadHandler readHandler = new ReadHandler(FollowRedioPopupwindow.this);

    /**
     * Cleared by dismiss() and the back button. The progress polling loop runs while this is true.
     */
    private boolean isThisWindowAlive = true;

    /**
     * Switches to SHOW mode after construction, so later confirm clicks report HOME_WORK_SHOW; it
     * needs init to have bound btn_sure first.
     */
    public void changeBtn() {
        homework = HOME_WORK_SHOW;
        btn_sure.setText(context.getString(R.string.tv_home_work_view));
        TextViewUtils.setTextColorGradient(btn_sure, R.color.color_E1A4, R.color.color_C67F);
    }

    /**
     * All setup happens here through init, but nothing is visible until showPup is called.
     */
    public FollowRedioPopupwindow(Context context, String myPath, int homework, BtnClickListener listener)
            throws Exception {
        this.context = context;
        this.listener = listener;
        this.myPath = myPath;
        this.homework = homework;
        init();
    }

    /**
     * Counts STATE_READY events, including ones whose duration check fails; the play button
     * resumes playback only once this is at least 1.
     */
    private int isPrepare;

    public void dismiss() throws IllegalStateException {
        // The flag is cleared before release so the polling loop stops asking the player for its
        // position.
        isThisWindowAlive = false;
        release();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Pauses without releasing, so the play button can resume from the same position later.
     */
    public void onpause() {
        try {
            if (myPlayer != null && iv_bf != null) {
                myPlayer.pause();
                iv_bf.setImageResource(R.drawable.ic_start_play);
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * confim receives the current homework mode; cancel is called by the back button after the
     * player has been released.
     */
    public interface BtnClickListener {
        void confim(int homework);

        void cancel();
    }

    public void init() throws Exception {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.follow_redio_popupwindow, null);

        // 实例化各控件对象
        initShowView(view);
        // With an empty path no player is built, so startMySound does nothing and the play and
        // seek controls have no effect.
        if (!TextUtils.isEmpty(myPath)) {
            myPlayer = new SimpleExoPlayer.Builder(context).build();
        }
        // Must follow initShowView, because the player listener writes to iv_bf, sb_content and
        // tv_time.
        startMySound(myPath);
        viewListener();
        popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        initDismiss(popupWindow);
    }

    /**
     * Not focusable and not outside-touchable; the interceptor returns false for every event, so
     * it never consumes a touch.
     */
    private static void initDismiss(final PopupWindow mPopupWindow) {
        mPopupWindow.setFocusable(false);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (mPopupWindow.isFocusable()) {
                    }
                }
                return false;
            }
        });
    }

    /**
     * Valid only after the constructor has finished, when popupWindow is set.
     */
    public boolean isShow() {
        return popupWindow.isShowing();
    }

    private void initShowView(View view) {
        tv_time = view.findViewById(R.id.tv_time);
        tv_teacher = view.findViewById(R.id.tv_teacher);
        sb_content = view.findViewById(R.id.sb_content);
        sb_my_volume = view.findViewById(R.id.sb_my_volume);
        sb_my_teacher = view.findViewById(R.id.sb_my_teacher);
        iv_bf = view.findViewById(R.id.iv_bf);
        iv_my_volume = view.findViewById(R.id.iv_my_volume);
        iv_teacher_volume = view
                .findViewById(R.id.iv_teacher_volume);
        btn_back = view.findViewById(R.id.btn_back);
        btn_sure = view.findViewById(R.id.btn_sure);

        // Any mode other than the three constants keeps the button text from the layout.
        if (homework == HOME_WORK_NULL) {
            btn_sure.setText(context.getString(R.string.tv_share));
        } else if (homework == HOME_WORK_ADD) {
            btn_sure.setText(context.getString(R.string.tv_home_work_add));
            TextViewUtils.setTextColorGradient(
                    btn_sure,
                    R.color.color_E1A4,
                    R.color.color_C67F);
        } else if (homework == HOME_WORK_SHOW) {
            btn_sure.setText(context.getString(R.string.tv_home_work_view));
            TextViewUtils.setTextColorGradient(
                    btn_sure,
                    R.color.color_E1A4,
                    R.color.color_C67F);
        }


    }

    /**
     * Loops until isThisWindowAlive is false; each pass posts a read to the UI thread, and only
     * when the context is an Activity, so with any other context no progress updates are sent.
     */
    class SeekBarThread implements Runnable {
        private SimpleExoPlayer mediaPlayer;

        public SeekBarThread(SimpleExoPlayer mediaPlayer) {
            this.mediaPlayer = mediaPlayer;
        }

        @Override
        public void run() {
            while (isThisWindowAlive) {
                try {
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                    // The position in ms is cast to int and used as the message
                                    // code, e.g. 83500 ms arrives as what = 83500.
                                    readHandler.sendEmptyMessage((int) mediaPlayer.getCurrentPosition());
                                }
                            }
                        });
                    }

                    // An interruption or any other exception is printed and the loop goes on.
                    Thread.sleep(10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Holds the popup only weakly, so queued messages do not keep it reachable.
     */
    static class ReadHandler extends Handler {
        private WeakReference reference;

        public ReadHandler(FollowRedioPopupwindow activity) {
            this.reference = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FollowRedioPopupwindow follow = (FollowRedioPopupwindow) reference.get();

            // msg.what is in ms, the same unit as the max set from the duration, so the thumb
            // lands at the matching place.
            follow.sb_content.setProgress(msg.what);
            follow.tv_time.setText(DateUtils
                    .timeStampToDateStr(msg.what, DateUtils.FORMAT_MM_SS, true));

        }
    }

    /**
     * Counts re-prepare attempts after player errors; reset each time a source is loaded.
     */
    private int retry = 0;
    private int tRetry = 0;

    private void startMySound(String sourcePath) {
        if (myPlayer != null && !TextUtils.isEmpty(sourcePath)) {
            // The polling thread starts before the media is prepared; it sends nothing until the
            // player is playing.
            new Thread(new SeekBarThread(myPlayer)).start();
            retry = 0;
            // Every "http:" in the path becomes "https:", so a plain http source is fetched over
            // https.
            MediaItem mediaItem = MediaItem.fromUri(sourcePath.replace("http:", "https:"));
            myPlayer.setMediaItem(mediaItem);
            myPlayer.prepare();
            myPlayer.addListener(new Player.EventListener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    Player.EventListener.super.onPlaybackStateChanged(state);
                    switch (state) {
                        case Player.STATE_BUFFERING:
                            break;
                        case Player.STATE_ENDED:
                            // On reaching the end the player is rewound to the start.
                            myPlayer.seekTo(0);
                            break;
                        case Player.STATE_IDLE:
                            break;
                        // A duration under 1 ms shows a load-failed toast and returns before the
                        // bar is set up; otherwise isPrepare is now at least 1, so play is called
                        // on every READY, including the one that follows a seek.
                        case Player.STATE_READY:
                            isPrepare++;
                            if (myPlayer.getDuration() < 1) {
                                ToastUtils.getInstance(context).shortToast(R.string.tv_load_failed_try_again);
                                return;
                            }
                            if (isPrepare >= 1) {
                                myPlayer.play();
                                iv_bf.setImageResource(R.drawable.ic_stop_play);
                            }
                            // The bar range is the duration in ms, e.g. a 3 min 20 s track gives a
                            // max of 200000.
                            sb_content.setMax((int) myPlayer.getDuration());
                            tv_time.setText(DateUtils
                                    .timeStampToDateStr(myPlayer.getDuration(), DateUtils.FORMAT_MM_SS, true));
                            break;
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    Player.EventListener.super.onPlayerError(error);
                    // Re-prepares at most three times (retry 0, 1, 2); later errors get no further
                    // retry.
                    if (retry < 3) {
                        myPlayer.prepare();
                        retry++;
                    }
                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                    Player.EventListener.super.onPositionDiscontinuity(reason);
                    // When the reason code equals 1, playback resumes and the button shows the
                    // pause icon.
                    if (1 == reason) {
                        myPlayer.play();
                        iv_bf.setImageResource(R.drawable.ic_stop_play);
                    }
                }
            });
        }

    }


    /**
     * Clears queued position messages so none lands after release, then nulls myPlayer so every
     * other handler's null check skips it; a second call does nothing to the player.
     */
    private void release() {
        if (readHandler != null) {
            readHandler.removeCallbacksAndMessages(null);
        }
        if (myPlayer != null) {
            if (myPlayer.isPlaying()) {
                myPlayer.stop();
            }
            myPlayer.release();
            myPlayer = null;
        }
    }

    private void viewListener() {
        // 播放暂停按钮
        iv_bf.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Pauses if playing; otherwise it resumes only after at least one READY event.
                if (myPlayer != null
                        && myPlayer.isPlaying()) {
                    myPlayer.pause();
                    iv_bf.setImageResource(R.drawable.ic_start_play);
                    return;
                } else if (isPrepare >= 1) {
                    if (myPlayer != null) {
                        myPlayer.play();
                        iv_bf.setImageResource(R.drawable.ic_stop_play);
                    }
                }
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The flag is cleared and the player released before cancel runs, so the listener
                // sees playback already stopped.
                if (readHandler != null) {
                    readHandler.removeCallbacksAndMessages(null);
                }
                isThisWindowAlive = false;
                release();
                if (listener != null) {
                    listener.cancel();
                }
                popupWindow.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirm leaves the window open and the player running; closing is up to the
                // listener.
                if (listener != null) {
                    listener.confim(homework);
                }
            }
        });
        // 进度条监听事件
        sb_content
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        try {
                            if (myPlayer != null) {
                                // Progress is in ms, so it can be used directly as the seek
                                // position.
                                myPlayer.seekTo(seekBar.getProgress());
                            }
                        } catch (IllegalStateException e) {
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        // Pausing while dragging stops the polling updates, which are sent only
                        // while playing, so the thumb is not pulled back from under the finger.
                        if (myPlayer != null
                                && myPlayer.isPlaying()) {
                            myPlayer.pause();
                        }

                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {

                        // Runs for both user drags and handler updates, so the label always shows
                        // the thumb position.
                        tv_time.setText(DateUtils.timeStampToDateStr(progress,
                                DateUtils.FORMAT_MM_SS, true));

                    }
                });
    }


    /**
     * 在父窗体上显示pupWindow自身位置
     */
    public void showPup(View parent) {
        // A null parent is ignored, and any exception from showing is caught, leaving the popup
        // hidden.
        try {
            if (parent != null) {

                popupWindow.showAtLocation(parent,
                        Gravity.BOTTOM, 0, 0);
            }
        } catch (Exception e) {
        }
    }

}

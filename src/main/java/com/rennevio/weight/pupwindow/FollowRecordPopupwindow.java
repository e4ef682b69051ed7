/*
 * Shows a bottom popup that counts down, records audio up to a time limit, then plays the
 * recording back and lets the user submit it. A Timer ticks once a second on its own thread and
 * posts TIME_ADD or TIME_FINISH_RECORD to MyHandler, which changes the views on the thread that
 * built the popup. The finish button, the timer and dismiss all stop the recorder under the same
 * lock on the popup object. After recording, startSound loads the file into ExoPlayer, and a
 * polling thread feeds the playback position through ReadHandler to the seek bar. The caller hears
 * of each stage through BtnClickListener and must call dismiss to stop the timer, the recorder,
 * the player and the polling thread.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.utils.record.AudioUtils;
import com.branelix.util.ToastUtils;
import com.branelix.util.date.DateUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class FollowRecordPopupwindow {

    private PopupWindow popupWindow;
    private Context context;
    private Button btn_cancel, btn_finish;
    /**
     * Recording limit in seconds. The timer multiplies it by 1000 and compares it with
     * currentTime, which is in milliseconds while recording.
     */
    private int maxTime;
    /**
     * Holds two units in turn: first the countdown in seconds, starting at 3 and ending at 0, then
     * the elapsed recording time in milliseconds, raised by 1000 each tick.
     */
    private int currentTime;
    private Timer timer;
    /**
     * TYPE_RECORD builds the recording panel and makes the finish button stop recording.
     * TYPE_PLAY, which the popup switches to after recording, makes the same button submit.
     */
    public static final int TYPE_RECORD = 17;
    public static final int TYPE_PLAY = 18;
    public static final int TYPE_SUBMIT = 19;
    /**
     * Values accepted by upDataType to lock or unlock the finish button while a submission runs.
     */
    public static final int RE_SUBMIT = 22;
    public static final int SUBMITING = 21;
    private TextView tv_time, tv_time_p;
    private BtnClickListener listener;
    /**
     * Message codes for MyHandler: TIME_ADD on each timer tick, START_RECORD to start the
     * recorder, TIME_FINISH_RECORD once recording has stopped.
     */
    public static final int TIME_ADD = 51;
    public static final int START_RECORD = 52;
    public static final int TIME_FINISH_RECORD = 53;
    private ImageView iv_bf, iv_record;
    private RelativeLayout rl_record, rl_video, rl_notice;
    private int type;
    /**
     * Set when the player first reaches STATE_READY. Until then the play button does nothing.
     */
    private boolean isPrepare;
    private SimpleExoPlayer player;
    private SeekBar sb_content;
    /**
     * Duration of the loaded recording in milliseconds, passed to BtnClickListener.finish.
     */
    private int time;

    /**
     * Handler's no-argument constructor binds to the looper of the constructing thread, so the
     * popup must be built on the UI thread for MyHandler's view updates.
     */
    private MyHandler handler = new MyHandler(this);

    /**
     * False during the countdown. Once true, TIME_ADD counts elapsed recording time instead.
     */
    private boolean isRecord = false;
    private ReadHandler readHandler = new ReadHandler(this);
    private boolean isPause = false;
    private String pathString;
    /**
     * Whichever of the timer, the finish button or dismiss stops the recorder first sets this to
     * null, so the others skip it.
     */
    private AudioUtils audioUtils;

    /**
     * Cleared by dismiss, which ends the SeekBarThread loop.
     */
    private boolean isThisWindowAlive = true;

    /**
     * Counts re-prepare attempts after player errors. It is never reset, so there are at most
     * three over the popup's life.
     */
    private int retry = 0;


    /**
     * Defaults to recording mode.
     */
    public FollowRecordPopupwindow(Context context, int maxTime, BtnClickListener listener) {
        this(context, maxTime, TYPE_RECORD, listener);
    }

    /**
     * Builds the views and, in record mode, starts the countdown right away, even before showPup
     * is called.
     */
    public FollowRecordPopupwindow(Context context, int maxTime, int type, BtnClickListener listener) {
        this.context = context;
        this.maxTime = maxTime;
        this.listener = listener;
        this.type = type;
        init();
    }

    /**
     * Makes the popup non-focusable and deaf to outside touches. The interceptor always returns
     * false, so touches still reach the popup's own views.
     */
    private static void initDismiss(final PopupWindow mPopupWindow) {
        mPopupWindow.setFocusable(false);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mPopupWindow.isFocusable();
                }

                return false;
            }
        });
    }


    /**
     * 初始化控件
     */
    private void initShowView(View phoneView) {
        rl_video = phoneView.findViewById(R.id.rl_video);
        rl_record = phoneView.findViewById(R.id.rl_record);
        rl_notice = phoneView.findViewById(R.id.rl_notice);
        tv_time = phoneView.findViewById(R.id.tv_time);
        btn_cancel = phoneView.findViewById(R.id.btn_cancel);
        btn_finish = phoneView.findViewById(R.id.btn_finish);
        iv_record = phoneView.findViewById(R.id.iv_record);
        iv_bf = phoneView.findViewById(R.id.iv_bf);
        sb_content = phoneView.findViewById(R.id.sb_content);
        tv_time_p = phoneView.findViewById(R.id.tv_time_p);
    }

    /**
     * Inflates the layout, sets up record mode if it was requested, wires the two buttons and
     * creates the PopupWindow. In record mode, a second call would schedule another timer.
     */
    public void init() {
        //加载需要展示的布局
        LayoutInflater lay = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View phoneView = lay.inflate(R.layout.follow_record_popupwindow, null);

        initShowView(phoneView);

        if (type == TYPE_RECORD) {
            // The player is created only in record mode. startSound returns early without a
            // player, so a popup built with TYPE_PLAY cannot play anything.
            player = new SimpleExoPlayer.Builder(context).build();
            rl_record.setVisibility(View.VISIBLE);
            rl_video.setVisibility(View.GONE);
            // The countdown starts at 3 seconds. The finish button stays disabled until the
            // countdown ends.
            currentTime = 3;
            timer = new Timer();
            audioUtils = new AudioUtils(context);
            iv_record.setImageResource(R.drawable.ic_follow_prepare);
            btn_finish.setTextColor(context.getResources().getColor(R.color.color_gray_11_nodark));
            btn_finish.setEnabled(false);
            tv_time.setText(String.format(context.getString(R.string.tv_prepareing), "" + currentTime));
            // The first tick comes after one second and then one every second, on the Timer's
            // background thread. All view changes are left to MyHandler.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // With maxTime 60, recording starts at currentTime 1000 and gains 1000 per
                    // tick, so this check first passes at 61000, about a minute in. Countdown
                    // values of 3 to 0 stay under the limit for any maxTime of at least 1.
                    if (currentTime > maxTime * 1000) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }

                        // The shared lock and the null check let only one of this task, the finish
                        // button and dismiss stop or cancel the recorder.
                        synchronized (FollowRecordPopupwindow.this) {
                            if (audioUtils != null) {
                                try {
                                    audioUtils.stopRecord();
                                    pathString = audioUtils.getAudioPath();
                                    audioUtils = null;
                                    handler.sendEmptyMessage(TIME_FINISH_RECORD);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    } else {
                        handler.sendEmptyMessage(TIME_ADD);
                    }
                }
            }, 1000, 1000);
        }

        // The listener is told before dismiss tears everything down.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
            }
        });
        btn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first press stops recording, and TIME_FINISH_RECORD then sets type to
                // TYPE_PLAY. A later press submits the path and duration.
                switch (type) {
                    case TYPE_RECORD:
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }

                        synchronized (FollowRecordPopupwindow.this) {
                            if (audioUtils != null) {
                                try {
                                    audioUtils.stopRecord();
                                    pathString = audioUtils.getAudioPath();
                                    audioUtils = null;
                                    handler.sendEmptyMessage(TIME_FINISH_RECORD);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        break;
                    case TYPE_PLAY:
                        // time is still 0 if the player never reached STATE_READY with a positive
                        // duration.
                        listener.finish(pathString, time);
                        break;
                }
            }
        });

        popupWindow = new PopupWindow(phoneView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        initDismiss(popupWindow);
    }

    /**
     * 展示popwindow
     */
    public void showPup(View parent) {
        // With a null parent nothing is shown. Exceptions while showing are swallowed, which
        // leaves the popup hidden.
        if (parent != null) {
            try {
                popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            } catch (Exception e) {

            }
        }
    }


    public boolean isShowing() {
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }

    /**
     * Tears down in this order: the alive flag stops the polling thread, and the timer is
     * cancelled so no new ticks come. Then the recorder is cancelled under the shared lock, the
     * player is stopped and released, pending messages are dropped, and finally the window closes.
     */
    public void dismiss() throws IllegalStateException {
        isThisWindowAlive = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        synchronized (this) {
            if (audioUtils != null) {
                audioUtils.cancel();
                audioUtils = null;
            }
        }

        if (player != null
        ) {
            try {
                player.stop();

                // stop() runs on the calling thread; with an Activity context release is posted
                // back onto the UI thread.
                if (context instanceof Activity) {
                    // The extra thread only posts the release. The release itself runs on the UI
                    // thread, where the polling Runnable also reads player, and it checks again
                    // for null.
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (player != null) {
                                        player.release();
                                        player = null;
                                    }
                                }
                            });

                        }
                    };
                    thread.start();
                } else {
                    player.release();
                    player = null;
                }


            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        if (handler != null) {
            // Dropping queued messages keeps a pending countdown TIME_ADD from calling startRecord
            // on audioUtils after it was set to null.
            handler.removeCallbacksAndMessages(null);
        }

        if (readHandler != null) {
            readHandler.removeCallbacksAndMessages(null);
        }

        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Static with a weak reference, so queued messages do not keep the popup alive. Messages that
     * arrive after the popup has been collected are ignored.
     */
    static class MyHandler extends Handler {
        private WeakReference reference;

        public MyHandler(FollowRecordPopupwindow mMainActivity) {
            reference = new WeakReference(mMainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FollowRecordPopupwindow mainActivity = (FollowRecordPopupwindow) reference.get();
            if (mainActivity == null) {
                return;
            }
            switch (msg.what) {
                case TIME_ADD:
                    // While recording, currentTime 1000 is shown through FORMAT_MM_SS and then
                    // becomes 2000. The display stops updating past the limit, but the counter
                    // keeps rising.
                    if (mainActivity.isRecord) {
                        if (mainActivity.currentTime <= mainActivity.maxTime * 1000) {
                            mainActivity.tv_time.setText(String.format(mainActivity.context.getString(R.string.tv_time_recording), DateUtils.timeStampToDateStr(mainActivity.currentTime, DateUtils.FORMAT_MM_SS, true)));
                        }
                        mainActivity.currentTime = mainActivity.currentTime + 1000;
                    } else {
                        // Countdown: ticks take the value from 3 to 2, 1 and 0. On the tick that
                        // reaches 0, recording starts at once and time 0 is shown.
                        if (mainActivity.currentTime > 0) {
                            mainActivity.currentTime = mainActivity.currentTime - 1;
                            mainActivity.tv_time.setText(String.format(mainActivity.context.getString(R.string.tv_prepareing), "" + mainActivity.currentTime));
                        }
                        if (mainActivity.currentTime <= 0) {
                            mainActivity.isRecord = true;
                            // The recorder starts before the listener is told.
                            mainActivity.audioUtils.startRecord();
                            mainActivity.listener.startRecord();
                            mainActivity.btn_finish.setTextColor(mainActivity.context.getResources().getColor(R.color.color_green_nodark));
                            mainActivity.btn_finish.setEnabled(true);
                            mainActivity.iv_record.setImageResource(R.drawable.ic_follow_record);
                            mainActivity.tv_time.setText(String.format(mainActivity.context.getString(R.string.tv_time_recording), DateUtils.timeStampToDateStr(mainActivity.currentTime, DateUtils.FORMAT_MM_SS, true)));
                            // Jumps from 0 to 1000, so the next tick shows one second.
                            mainActivity.currentTime = mainActivity.currentTime + 1000;
                        }
                    }
                    break;
                case START_RECORD:
                    mainActivity.audioUtils.startRecord();
                    break;
                // Sent only after the recorder has stopped and pathString is set. It switches to
                // playback and turns the finish button into submit.
                case TIME_FINISH_RECORD:
                    mainActivity.listener.stopRecord();
                    mainActivity.rl_record.setVisibility(View.GONE);
                    mainActivity.rl_video.setVisibility(View.VISIBLE);
                    mainActivity.startSound(mainActivity.pathString);
                    mainActivity.type = TYPE_PLAY;
                    mainActivity.btn_finish.setText(mainActivity.context.getString(R.string.tv_commit));
                    break;
            }
        }
    }

    /**
     * Loads the recording into the player and wires up the playback controls. It does nothing
     * without a player or with an empty path.
     */
    private void startSound(String path) {
        if (player == null || TextUtils.isEmpty(path)) {
            return;
        }
        rl_video.setVisibility(View.VISIBLE);
        // The polling thread starts before the media is ready. It only reports positions while the
        // player is playing.
        new Thread(new SeekBarThread()).start();
        // Any "http:" in the path is changed to "https:" before the media item is built.
        MediaItem mediaItem = MediaItem.fromUri(path.replace("http:", "https:"));
        player.setMediaItem(mediaItem);
        player.prepare();

        // Play works only once isPrepare is set, so presses before STATE_READY are ignored.
        iv_bf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                    iv_bf.setImageResource(R.drawable.ic_redio_start);
                } else {
                    if (isPrepare) {
                        player.play();
                        iv_bf.setImageResource(R.drawable.ic_redio_stop);
                    }
                }
            }
        });

        player.addListener(new Player.EventListener() {

            @Override
            public void onPositionDiscontinuity(int reason) {
                Player.EventListener.super.onPositionDiscontinuity(reason);

                if (1 == reason) {
                    player.play();
                    iv_bf.setImageResource(R.drawable.ic_redio_stop);
                }
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                Player.EventListener.super.onPlaybackStateChanged(state);
                switch (state) {
                    case Player.STATE_READY:
                        isPrepare = true;

                        // A duration below 1 ms, including ExoPlayer's negative unknown-duration
                        // value, shows a toast and skips setting time and auto-play.
                        if (player.getDuration() < 1) {
                            ToastUtils.getInstance(context).shortToast("音频文件有误，请换一个试试");
                            return;
                        }

                        // The duration in milliseconds also becomes the seek bar maximum, so seek
                        // bar progress is a position in milliseconds.
                        time = (int) player.getDuration();
                        sb_content.setMax((int) player.getDuration());//获得媒体时长
                        if (!isPause) {
                            player.play();
                            iv_bf.setImageResource(R.drawable.ic_redio_stop);
                        }
                        tv_time.setText(DateUtils.timeStampToDateStr(player.getDuration(), DateUtils.FORMAT_MM_SS,true));

                        break;
                    // At the end the player rewinds to 0 instead of releasing, which keeps the
                    // item loaded for replay.
                    case Player.STATE_ENDED:
                        player.seekTo(0);
                        iv_bf.setImageResource(R.drawable.ic_redio_stop);
                        break;
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Player.EventListener.super.onPlayerError(error);
                // Up to three re-prepares over the popup's whole life, since the counter is never
                // reset.
                if (retry < 3) {
                    player.prepare();
                    retry++;
                }
            }

        });

        // Progress changes from the user's drag and from ReadHandler both refresh the time text.
        sb_content.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_time.setText(DateUtils.timeStampToDateStr(progress, DateUtils.FORMAT_MM_SS,true));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pausing during a drag also stops the polling thread's position reports, because
                // it only reports while playing.
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (player != null) {
                    // Seeks to the dragged position, in milliseconds.
                    player.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * Throws away the current recorder and starts a new one immediately, with elapsed time reset
     * to 0. With isRecord already true, the next tick shows zero.
     */
    public void reStart() {
        if (audioUtils != null) {
            audioUtils.cancel();
            audioUtils = null;
        }
        audioUtils = new AudioUtils(context);
        audioUtils.startRecord();
        currentTime = 0;
    }

    /**
     * Only pauses; the player keeps its media and position.
     */
    public void stopPlay() {
        if (player != null) {
            player.pause();
            iv_bf.setImageResource(R.drawable.ic_redio_start);
        }
    }

    /**
     * Any other type value is ignored. promt is inserted into the formatted button label.
     */
    public void upDataType(int type, String promt) {
        switch (type) {
            case SUBMITING:
                btn_finish.setEnabled(false);
                btn_finish.setText(String.format(context.getString(R.string.tv_submiting), promt));
                break;
            case RE_SUBMIT:
                btn_finish.setEnabled(true);
                btn_finish.setText(String.format(context.getString(R.string.tv_re_submit), promt));
                break;
        }
    }

    /**
     * Polls every 20 ms until dismiss. Each pass posts to the UI thread, which reads the position
     * and passes it to ReadHandler as the message's what code. Without an Activity context the
     * thread only sleeps.
     */
    class SeekBarThread implements Runnable {

        @Override
        public void run() {
            while (isThisWindowAlive) {
                try {
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (player != null && player.isPlaying()) {
                                    // The position is cast to an int number of milliseconds. That
                                    // holds for positions up to about 24 days (Integer.MAX_VALUE
                                    // ms).
                                    readHandler.sendEmptyMessage((int) player.getCurrentPosition());
                                }
                            }
                        });
                    }
                    Thread.sleep(20);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Calls arrive in this order: startRecord when the countdown ends, stopRecord after the
     * recorder stops, and finish on the submit press. cancel comes from the cancel button, before
     * dismiss.
     */
    public interface BtnClickListener {
        void startRecord();

        void stopRecord();

        void finish(String path, long time);

        void cancel();
    }

    /**
     * Moves the seek bar and the time text to the position carried in msg.what.
     */
    static class ReadHandler extends Handler {
        private WeakReference reference;

        public ReadHandler(FollowRecordPopupwindow mMainActivity) {
            reference = new WeakReference(mMainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FollowRecordPopupwindow mainActivity = (FollowRecordPopupwindow) reference.get();
            mainActivity.sb_content.setProgress(msg.what);
            mainActivity.tv_time.setText(DateUtils.timeStampToDateStr(msg.what, DateUtils.FORMAT_MM_SS,true));
        }
    }


}

/*
 * Builds a bottom popup that records a spoken answer against a clock, plays back that recording or
 * any given audio, and shows AI score breakdowns with an action button whose meaning depends on
 * the mode. Each constructor stores its options and then calls init, which inflates the layout,
 * picks a mode from pupType, and sets configType, the value that decides what the submit button
 * does. In record mode a Timer thread posts TIME_ADD to MyHandler each second; stopping, either at
 * maxTime or on a submit click, posts TIME_FINISH_RECORD, which switches the same window to
 * playback through startSound. Playback uses one ExoPlayer per window, and a SeekBarThread polls
 * its position every 20 ms through ReadHandler. The cancel button and dismiss stop the timer,
 * recorder, handlers and player, and clear isThisWindowAlive, which ends the polling loop.
 */
package com.rennevio.weight.pupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.course.entity.HomeworkExist;
import com.rennevio.ui.learning.entity.LearnItem;
import com.rennevio.ui.practice.entity.AnserScoreInfo;
import com.rennevio.ui.practice.entity.Components;
import com.rennevio.ui.practice.entity.TimeEvent;
import com.rennevio.utils.DensityUtil;
import com.rennevio.utils.TextViewUtils;
import com.rennevio.utils.language.AppLanguageUtils;
import com.rennevio.utils.record.AudioUtils;
import com.rennevio.weight.pupwindow.adapter.ProgressAdapter;
import com.branelix.base.ApeuniInfo;
import com.branelix.base.UserInfo;
import com.branelix.rxbus.RxBus;
import com.branelix.util.ToastUtils;
import com.branelix.util.Utils;
import com.branelix.util.date.DateUtils;
import com.branelix.util.sp.SPUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import analytics.EventTracker;
import stats.StatsAgent;

/**
 * Callers pick a mode through pupType in the constructor, then call showPup; the listener receives
 * every user decision. The record mode needs a non-empty pathString, because init only creates the
 * Timer it schedules when pathString is set.
 */
public class RecordVideoPopupwindow {

    /**
     * 录音界面
     */
    public static final int PUP_TYPE_RECORD = 102;
    /**
     * 回放界面
     */
    public static final int PUP_TYPE_REDIO = 103;
    /**
     * ai评分回放界面
     */
    public static final int PUP_AI_SCORE = 104;
    /**
     * 成绩
     */
    public static final int PUP_TYPE_SCORE = 105;

    /**
     * ai评分回放面板中所有按键类型
     */
    public static final int PUP_TYPE_AISHOW = 112;

    /**
     * Values of configType. The submit click handler sends HOME_WORK and CONFIG_AISCORE straight
     * to the listener, opens teacher contact for CONFIG_ASK, and treats every other value as
     * "finish recording, or confirm the current audio".
     */
    public static final int CONFIG_SHARE = 17;
    public static final int CONFIG_SUBMIT = 18;
    public static final int CONFIG_ASK = 19;
    public static final int CONFIG_AISCORE = 20;
    /**
     * SUBMITING disables the submit button and RE_SUBMIT re-enables it; both only come in through
     * upDataType(int, String).
     */
    public static final int SUBMITING = 21;
    public static final int RE_SUBMIT = 22;
    public static final int HOME_WORK = 23;
    /**
     * 展示a端停止播放
     */
    public static final int SHOW_STOP_AUTO_PLAY = 119;

    /**
     * Message codes handled by MyHandler. TIME_REDUCE has no case there, so a message with that
     * code does nothing.
     */
    public static final int TIME_ADD = 51;
    public static final int TIME_REDUCE = 52;
    public static final int TIME_FINISH_RECORD = 53;

    /**
     * Created at the end of init, so every public method that touches it must run after
     * construction.
     */
    private PopupWindow popupWindow;

    private Button btn_cancel;
    private Button btn_submit;
    private TextView tv_title;
    private TextView tv_time;
    private TextView tv_speed;
    private TextView tv_hide;
    private TextView tv_show;
    private TextView tv_time_use;
    private TextView tv_score;
    private TextView tv_name;
    private RelativeLayout rl_video;
    private RelativeLayout rl_score;
    private RelativeLayout rl_title;
    private RelativeLayout rl_speed;
    private RelativeLayout rl_check;
    private RelativeLayout rl_notice;
    private RecyclerView rv_progress;
    private ImageView iv_bf;
    private ImageView iv_record;
    private ImageView iv_score_tag;
    private TextView tv_score_tag;
    private SeekBar sb_content;
    private CheckBox cv_check;
    private TextView tv_notice;

    /**
     * Mode chosen at construction. upDataRedio can change it later, but init reads it only once.
     */
    private int pupType;

    private Context context;
    private String redioPath;
    private String pathString;
    private AnserScoreInfo anserScoreInfo;
    /**
     * Longest recording in seconds; every comparison with currentTime multiplies it by 1000.
     */
    private int maxTime;
    /**
     * Milliseconds recorded so far. MyHandler advances it on the main thread while the Timer
     * thread reads it to decide when to stop, which is why it is volatile.
     */
    private volatile int currentTime;
    /**
     * Duration in milliseconds of the prepared audio, set on STATE_READY and passed to confim. It
     * stays 0 until some audio has been prepared.
     */
    private int time;
    private Timer timer;
    private BtnClickListener listener;
    private AudioUtils audioUtils;
    private SimpleExoPlayer player;
    /**
     * Dispatch key for the submit button. It is set per mode in init and can be changed by
     * upDataType.
     */
    private int configType;
    private String topicType;
    /**
     * The constructors store their autoStart argument here.
     */
    private boolean isPause = false;//为true时准备好后不自动播放
    private ApeuniInfo apeuniInfo;
    private HomeworkExist homework;

    /**
     * Cleared by cancel and dismiss, which ends the SeekBarThread loop.
     */
    private boolean isThisWindowAlive = true;
    private boolean showMainBtn = true;
    /**
     * Stored user setting. It blocks auto play only together with isShowStopAp.
     */
    private boolean stopAutoPlay = false;
    /**
     * Counts player errors over the whole life of the window; nothing resets it, so at most three
     * re-prepares happen in total.
     */
    private int retry = 0;//重试次数

    private View view_divide;
    private View v_d;

    /**
     * Limited mock mode hides the cancel button and reports the clamped recording time as soon as
     * the user stops recording.
     */
    private boolean isLimitMock;
    /**
     * True when the timer ended recording, false when the user did; forwarded to finishRecord.
     */
    private boolean autoFinish;
    private boolean supportHomeWork;
    /**
     * Set on STATE_ENDED, so the next play click restarts from position 0.
     */
    private boolean playFinish = false;
    private boolean isShowStopAp;//听a端停止播放提示（命题）
    private boolean showNotice;

    /**
     * Score-view constructor with homework support. pathString stays null, so init creates no
     * player here; the AISHOW branch builds its own player when the score has an audio URL.
     */
    public RecordVideoPopupwindow(Context context, int pupType, AnserScoreInfo anserScoreInfo, HomeworkExist homework, boolean supportHomeWork, BtnClickListener listener) throws Exception {
        this.context = context;
        this.pupType = pupType;
        this.anserScoreInfo = anserScoreInfo;
        this.homework = homework;
        this.listener = listener;
        this.supportHomeWork = supportHomeWork;
        init();
    }

    /**
     * Same as the constructor above, but without homework data; supportHomeWork stays false, so
     * the homework button is never offered.
     */
    public RecordVideoPopupwindow(Context context, int pupType, AnserScoreInfo anserScoreInfo, BtnClickListener listener) throws Exception {
        this.context = context;
        this.pupType = pupType;
        this.anserScoreInfo = anserScoreInfo;
        this.listener = listener;
        init();
    }

    /**
     * Replaces the audio and switches the mode to playback.
     */
    public void upDataRedio(String path) throws Exception {
        upDataRedio(path, PUP_TYPE_REDIO);
    }

    /**
     * Turns the submit button into the AI score entry, whose click only calls
     * confim(CONFIG_AISCORE, null, 0).
     */
    public void upDataType() {
        configType = CONFIG_AISCORE;
        btn_submit.setEnabled(true);
        btn_submit.setText(context.getString(R.string.tv_ai_score_todo));
    }

    /**
     * The new path is played only if a player exists; otherwise redioPath and pupType are just
     * stored. Stopping first lets startSound load the new item cleanly. Because soundStarted is
     * already set, no second listener or polling thread is added.
     */
    public void upDataRedio(String path, int pupType) throws Exception {
        redioPath = path;
        this.pupType = pupType;
        if (player != null) {
            player.stop();
            startSound(redioPath);
        }
    }

    /**
     * The time string fills the placeholder in the button label. Any type other than SUBMITING or
     * RE_SUBMIT only changes configType.
     */
    public void upDataType(int type, String time) {
        configType = type;
        if (type == SUBMITING) {
            btn_submit.setEnabled(false);
            btn_submit.setText(String.format(context.getString(R.string.tv_submiting), time));

        } else if (type == RE_SUBMIT) {
            btn_submit.setEnabled(true);
            btn_submit.setText(String.format(context.getString(R.string.tv_re_submit), time));
        }
    }

    /**
     * Both handlers are created while the window object is being built, so they belong to the
     * thread that constructs it; TIME_FINISH_RECORD touches views, so that thread has to be the UI
     * thread.
     */
    private Handler handler = new MyHandler(this);
    private ReadHandler readHandler = new ReadHandler(this);

    /**
     * Holds the window through a WeakReference, so queued timer messages do not keep a dismissed
     * window alive; a collected window makes every message a no-op.
     */
    static class MyHandler extends Handler {
        private WeakReference reference;

        public MyHandler(RecordVideoPopupwindow context) {
            reference = new WeakReference(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RecordVideoPopupwindow popupwindow = (RecordVideoPopupwindow) reference.get();
            if (popupwindow != null) {
                // TIME_ADD is posted once a second by the record timer; TIME_FINISH_RECORD is
                // posted once, by whichever of the timer or the submit click stops the recorder
                // first.
                switch (msg.what) {
                    case TIME_ADD:
                        // The label stops changing once maxTime is reached, but currentTime keeps
                        // counting so the timer task can see it pass the limit. Example with
                        // maxTime 60: labels run 00:00 to 01:00, currentTime reaches 61000, and
                        // the next tick stops recording.
                        if (popupwindow.currentTime <= popupwindow.maxTime * 1000) {
                            if (popupwindow.isLimitMock) {
                                popupwindow.tv_title.setText(String.format(popupwindow.context.getString(R.string.tv_time_passed_mock), DateUtils.timeStampToDateStr(popupwindow.currentTime, DateUtils.FORMAT_MM_SS,true), DateUtils.timeStampToDateStr(popupwindow.maxTime * 1000L,
                                        DateUtils.FORMAT_MM_SS,true)));
                            } else {
                                popupwindow.tv_title.setText(String.format(popupwindow.context.getString(R.string.tv_time_passed_), DateUtils.timeStampToDateStr(popupwindow.currentTime, DateUtils.FORMAT_MM_SS,true)));
                            }
                            // Broadcasts the elapsed milliseconds on the app event bus with every
                            // labelled tick.
                            RxBus.getDefault().post(new TimeEvent(17, popupwindow.currentTime));
                        }

                        // Advanced after the label, so the first tick shows 00:00.
                        popupwindow.currentTime += 1000;
                        break;
                    case TIME_FINISH_RECORD:
                        if (popupwindow.listener != null) {
                            popupwindow.listener.finishRecord(popupwindow.autoFinish);
                            // In limited mock, a user stop submits right away with the time
                            // clamped to the limit. Example: maxTime 45 and currentTime 47000
                            // gives 45000. A timer stop leaves submitting to the caller.
                            if (popupwindow.isLimitMock && !popupwindow.autoFinish) {
                                popupwindow.listener.confim(popupwindow.configType, popupwindow.redioPath, Math.min(popupwindow.currentTime, popupwindow.maxTime * 1000));
                            }
                        }
                        // Analytics for the read-aloud topic, split by whether the app locale is
                        // Chinese.
                        if ("read_alouds".equals(popupwindow.topicType)) {
                            if (!"zh".equals(AppLanguageUtils.getLocale(popupwindow.context))) {
                                StatsAgent.onEvent(popupwindow.context, "1002020");
                            } else {
                                StatsAgent.onEvent(popupwindow.context, "1002019");
                            }
                        }
                        // Switches the window from recording to playback: the label becomes
                        // submit, the mic icon hides and the player row shows.
                        popupwindow.btn_submit.setText(popupwindow.context.getString(R.string.tv_submit));
                        popupwindow.iv_record.setVisibility(View.GONE);
                        popupwindow.tv_title.setText(popupwindow.context.getString(R.string.tv_record_voice));
                        popupwindow.rl_video.setVisibility(View.VISIBLE);
                        if (popupwindow.showNotice) {
                            popupwindow.showNotice();
                        }
                        if (popupwindow.isShowStopAp) {
                            popupwindow.rl_check.setVisibility(View.VISIBLE);
                        }
                        // Plays the file the recorder just wrote. A player exists here because the
                        // record mode is only reachable with a non-empty pathString.
                        try {
                            popupwindow.startSound(popupwindow.redioPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Receives the player position in milliseconds as the message code and mirrors it on the seek
     * bar and time label.
     */
    static class ReadHandler extends Handler {
        private WeakReference reference;

        public ReadHandler(RecordVideoPopupwindow context) {
            reference = new WeakReference(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RecordVideoPopupwindow popupwindow = (RecordVideoPopupwindow) reference.get();
            popupwindow.sb_content.setProgress(msg.what);
            popupwindow.tv_time.setText(DateUtils.timeStampToDateStr(msg.what,
                    DateUtils.FORMAT_MM_SS,true));
        }
    }

    /**
     * Playback constructor that never auto plays once the audio is ready and shows the share
     * button.
     */
    public RecordVideoPopupwindow(Context context, String pathString, int pupType, BtnClickListener listener) throws Exception {
        this(context, pathString, pupType, listener, true);
    }

    /**
     * The isPause argument fills the showMainBtn slot of the full constructor, so it decides
     * whether the share button shows. autoStart is false, so the audio plays as soon as it is
     * ready.
     */
    public RecordVideoPopupwindow(Context context, String pathString, int pupType, BtnClickListener listener, boolean isPause) throws Exception {
        this(context, pathString, pupType, 0, false, listener, isPause, false);
    }

    /**
     * Recording constructor that can turn on limited mock mode. The main button is always shown,
     * and the audio does not auto play when ready.
     */
    public RecordVideoPopupwindow(Context context, String pathString, int pupType, int maxTime, boolean autoStart, BtnClickListener listener, boolean isLimitMock) throws Exception {
        this(context, pathString, pupType, maxTime, autoStart, listener, true, isLimitMock);
    }

    /**
     * The two fields set after this are read only in MyHandler and the player callbacks, which run
     * after construction returns, so setting them after init still takes effect.
     */
    public RecordVideoPopupwindow(Context context, String pathString, int pupType, int maxTime, boolean autoStart, BtnClickListener listener, int showStopType, boolean showNotice) throws Exception {
        this(context, pathString, pupType, maxTime, autoStart, listener, true, false);
        this.isShowStopAp = showStopType == SHOW_STOP_AUTO_PLAY;
        this.showNotice = showNotice;
    }

    /**
     * Full constructor. Every pathString constructor ends here, and init runs last, after all
     * options are stored.
     */
    public RecordVideoPopupwindow(Context context, String pathString, int pupType, int maxTime, boolean autoStart, BtnClickListener listener, boolean showMainBtn, boolean isLimitMock) throws Exception {
        this.context = context;
        this.pathString = pathString;
        this.pupType = pupType;
        this.maxTime = maxTime;
        this.listener = listener;
        // Stored inverted in meaning: true here keeps the prepared audio from starting on its own.
        this.isPause = autoStart;
        this.showMainBtn = showMainBtn;
        this.isLimitMock = isLimitMock;
        init();
    }


    /**
     * Binds every view of record_popupwindow. Each later step assumes these ids exist in that
     * layout.
     */
    private void initShowView(View view) {
        rl_video = view.findViewById(R.id.rl_video);
        rl_title = view.findViewById(R.id.rl_title);
        iv_bf = view.findViewById(R.id.iv_bf);
        rl_score = view.findViewById(R.id.rl_score);
        sb_content = view.findViewById(R.id.sb_content);
        tv_time = view.findViewById(R.id.tv_time);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_submit = view.findViewById(R.id.btn_submit);
        tv_title = view.findViewById(R.id.tv_title);
        iv_record = view.findViewById(R.id.iv_record);
        tv_hide = view.findViewById(R.id.tv_hide);
        tv_show = view.findViewById(R.id.tv_show);
        tv_time_use = view.findViewById(R.id.tv_time_use);
        tv_score = view.findViewById(R.id.tv_score);
        tv_name = view.findViewById(R.id.tv_name);
        tv_speed = view.findViewById(R.id.tv_speed);
        rl_speed = view.findViewById(R.id.rl_speed);
        rv_progress = view.findViewById(R.id.rv_progress);
        view_divide = view.findViewById(R.id.view_divide);
        tv_score_tag = view.findViewById(R.id.tv_score_tag);
        iv_score_tag = view.findViewById(R.id.iv_score_tag);
        cv_check = view.findViewById(R.id.cv_check);
        rl_check = view.findViewById(R.id.rl_check);
        rl_notice = view.findViewById(R.id.rl_notice);
        tv_notice = view.findViewById(R.id.tv_notice);
        v_d = view.findViewById(R.id.v_d);
    }

    /**
     * Builds the whole window. It is called from each constructor and assumes context can inflate
     * views and read saved preferences.
     */
    public void init() throws Exception {
        // Reads the saved app info once; the check box below writes changes back into this same
        // object.
        apeuniInfo = SPUtils.getApeInfo(context);
        //app是否自动停止播放
        if (apeuniInfo != null) {
            stopAutoPlay = apeuniInfo.isStopAutoPlay();
        }
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.record_popupwindow, null);
        initShowView(view);
        // Without a path, no player and no Timer exist, and startSound returns early.
        if (!TextUtils.isEmpty(pathString)) {
            player = new SimpleExoPlayer.Builder(context).build();
            timer = new Timer();
        }
        // Each case sets the title, the button labels and configType for its mode. An unknown
        // pupType keeps the default layout and configType 0, which the submit click treats like
        // finishing or confirming.
        switch (pupType) {
            // Starts recording at once and ticks the clock every second, starting immediately.
            case PUP_TYPE_RECORD:
                configType = CONFIG_SUBMIT;
                currentTime = 0;
                iv_record.setVisibility(View.VISIBLE);
                // Limited mock hides cancel and its divider, so the user can only submit. The
                // title shows elapsed time against the limit.
                if (isLimitMock) {
                    btn_cancel.setVisibility(View.GONE);
                    v_d.setVisibility(View.GONE);
                    btn_submit.setText(context.getString(R.string.tv_submit));
                    tv_title.setText(String.format(context.getString(R.string.tv_time_passed_mock), "00:00", DateUtils.timeStampToDateStr(maxTime * 1000L, DateUtils.FORMAT_MM_SS,true)));
                } else {
                    btn_submit.setText(context.getString(R.string.tv_finish));
                    tv_title.setText(String.format(context.getString(R.string.tv_time_passed_), "00:00"));
                }
                audioUtils = new AudioUtils(context);
                audioUtils.startRecord();
                // The task runs on the Timer thread. It posts TIME_ADD until currentTime passes
                // maxTime*1000, then stops the recorder and posts TIME_FINISH_RECORD once.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // 超过最长录音时间时自动结束录音
                        if (currentTime > maxTime * 1000) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            // Uses the same lock as the submit click, so only one of them stops
                            // the recorder. Whichever runs second sees audioUtils as null and does
                            // nothing more here.
                            synchronized (RecordVideoPopupwindow.this) {
                            if (audioUtils != null) {
                                try {
                                    audioUtils.stopRecord();
                                    redioPath = audioUtils.getAudioPath();
                                    audioUtils = null;
                                    autoFinish = true;
                                    handler.sendEmptyMessage(TIME_FINISH_RECORD);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            }
                            return;
                        }
                        // UI changes happen in MyHandler, on the handler's thread, not on this
                        // thread.
                        handler.sendEmptyMessage(TIME_ADD);
                    }
                }, 0, 1000);
                break;
            // Plain playback of pathString. The share button can be turned off through
            // showMainBtn.
            case PUP_TYPE_REDIO:
                if (showMainBtn) {
                    btn_submit.setVisibility(View.VISIBLE);
                    configType = CONFIG_SHARE;
                    btn_submit.setText(context.getString(R.string.tv_share));
                } else {
                    btn_submit.setText("");
                    btn_submit.setVisibility(View.GONE);
                }
                redioPath = pathString;
                startSound(redioPath);
                break;
            // Plays pathString, and the submit button opens AI scoring.
            case PUP_AI_SCORE:
                configType = CONFIG_AISCORE;
                btn_submit.setText(context.getString(R.string.tv_ai_score_todo));
                redioPath = pathString;
                startSound(redioPath);
                break;
            // Score view. Everything depends on anserScoreInfo; when it is null, only the default
            // layout and the shared listeners below are set up.
            case PUP_TYPE_AISHOW:
                if (anserScoreInfo != null) {
                    tv_speed.setVisibility(View.VISIBLE);
                    // Prefixes the title with the algorithm tag name when a tag is present.
                    tv_title.setText(
                            (anserScoreInfo.getAlgo_version_tag() == null ? "" : anserScoreInfo.getAlgo_version_tag().getTag_name() + " ") + context.getString(R.string.tv_score_not_null)
                    );
                    tv_hide.setVisibility(View.VISIBLE);
                    // Casts to LinearLayout params, so rl_title must sit inside a LinearLayout in
                    // the layout file.
                    ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams) rl_title.getLayoutParams();
                    params.setMargins(0, DensityUtil.dp2px(14), 0, 0);
                    rl_title.setLayoutParams(params);
                    tv_show.setVisibility(View.GONE);
                    tv_time_use.setVisibility(View.GONE);
                    rl_score.setVisibility(View.VISIBLE);
                    tv_score.setVisibility(View.VISIBLE);
                    tv_name.setVisibility(View.VISIBLE);
                    rv_progress.setVisibility(View.VISIBLE);
                    // The tag text and icon show only when the score carries an algorithm tag.
                    tv_score_tag.setVisibility(anserScoreInfo.getAlgo_version_tag() == null ? View.GONE: View.VISIBLE);
                    iv_score_tag.setVisibility(anserScoreInfo.getAlgo_version_tag() == null ? View.GONE: View.VISIBLE);
                    tv_score_tag.setText(anserScoreInfo.getAlgo_version_tag() == null ? "" : anserScoreInfo.getAlgo_version_tag().getTag_name());
                    tv_name.setText(context.getString(R.string.tv_total));
                    tv_score.setText(anserScoreInfo.getTotal_score() + "/" + anserScoreInfo.getPlain_max_score());
                    btn_cancel.setText(context.getString(R.string.tv_close));
                    // Each score component becomes a row; a tap forwards that component to
                    // listener.showDetail.
                    if (anserScoreInfo.getScores().getComponentsList().size() > 0) {
                        rv_progress.setLayoutManager(new LinearLayoutManager(context));
                        rv_progress.setAdapter(new ProgressAdapter(context, anserScoreInfo.getScores().getComponentsList(), false, components -> {
                            if (listener != null) {
                                listener.showDetail(components);
                            }
                        }));
                    }
                    // Homework needs all of these: homework support, a Chinese locale, a logged-in
                    // student with homework available, and the answer belonging to the current
                    // user by uuid.
                    boolean isZh = "zh".equals(AppLanguageUtils.getLocale(com.branelix.util.Utils.context));
                    UserInfo userInfo = SPUtils.getUserInfo(context);
                    if (!TextUtils.isEmpty(anserScoreInfo.getAudio_url())) {
                        // A spoken answer with audio gets either the homework button or share, and
                        // then plays its audio.
                        if (supportHomeWork && isZh && userInfo != null && userInfo.getStudent_profile() != null && userInfo.isHomework_available() && anserScoreInfo.getScore_details() != null && anserScoreInfo.getScore_details().getUser_details() != null && userInfo.getUuid().equals(anserScoreInfo.getScore_details().getUser_details().getUuid())) {
                            configType = HOME_WORK;
                            // No existing homework offers "add"; an existing one offers "view".
                            // changeBtn later switches the label to "view".
                            if (homework == null) {
                                btn_submit.setText(context.getString(R.string.tv_home_work_add));
                            } else {
                                btn_submit.setText(context.getString(R.string.tv_home_work_view));
                            }
                            TextViewUtils.setTextColorGradient(btn_submit, R.color.color_E1A4, R.color.color_C67F);
                        } else {
                            configType = CONFIG_SHARE;
                            btn_submit.setText(context.getString(R.string.tv_share));
                        }
                        // This constructor left pathString null, so the player and timer are
                        // created here from the score's audio URL.
                        redioPath = anserScoreInfo.getAudio_url();
                        if (!TextUtils.isEmpty(redioPath)) {
                            player = new SimpleExoPlayer.Builder(context).build();
                            timer = new Timer();
                        }
                        startSound(redioPath);
                    } else if ("ssts".equals(anserScoreInfo.getModel_class()) || "swts".equals(anserScoreInfo.getModel_class()) || ("essays".equals(anserScoreInfo.getModel_class())
                            || "core_swts".equals(anserScoreInfo.getModel_class())) || ("write_emails".equals(anserScoreInfo.getModel_class()) || "core_ssts".equals(anserScoreInfo.getModel_class()))) {
                        // Written answer types have no audio but get the same homework or share
                        // choice.
                        if (supportHomeWork && isZh && userInfo != null && userInfo.getStudent_profile() != null && userInfo.isHomework_available() && anserScoreInfo.getScore_details() != null && anserScoreInfo.getScore_details().getUser_details() != null && userInfo.getUuid().equals(anserScoreInfo.getScore_details().getUser_details().getUuid())) {
                            configType = HOME_WORK;
                            if (homework == null) {
                                btn_submit.setText(context.getString(R.string.tv_home_work_add));
                            } else {
                                btn_submit.setText(context.getString(R.string.tv_home_work_view));
                            }
                            TextViewUtils.setTextColorGradient(btn_submit, R.color.color_E1A4, R.color.color_C67F);
                        } else {
                            configType = CONFIG_SHARE;
                            btn_submit.setText(context.getString(R.string.tv_share));
                        }
                    } else {
                        // Any other answer without audio offers teacher contact. topicType is
                        // still null here, because setTopicType can only be called after
                        // construction.
                        configType = CONFIG_ASK;
                        btn_submit.setText(context.getString(R.string.tv_ask_teacher));
                        EventTracker.trackEvent(context, "practice.answer.detail.click", null, topicType);
                    }
                    // Both the tag text and the tag icon open the tag's blog page.
                    if (anserScoreInfo.getAlgo_version_tag() != null) {
                        tv_score_tag.setOnClickListener(view1 -> {
                            toWeb(anserScoreInfo.getAlgo_version_tag().getUrl(), anserScoreInfo.getAlgo_version_tag().getBlog_id());
                        });
                        iv_score_tag.setOnClickListener(view1 -> {
                            toWeb(anserScoreInfo.getAlgo_version_tag().getUrl(), anserScoreInfo.getAlgo_version_tag().getBlog_id());
                        });
                    }
                }
                break;
            // Plain score view: total, time used, component rows and a teacher-contact button. No
            // audio is played.
            case PUP_TYPE_SCORE:
                if (anserScoreInfo != null) {
                    configType = CONFIG_ASK;
                    EventTracker.trackEvent(context, "practice.answer.detail.click", null, topicType);
                    tv_title.setText(context.getString(R.string.tv_score));
                    tv_hide.setVisibility(View.VISIBLE);
                    ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams) rl_title.getLayoutParams();
                    params.setMargins(0, DensityUtil.dp2px(14), 0, 0);
                    rl_title.setLayoutParams(params);
                    tv_show.setVisibility(View.GONE);
                    tv_time_use.setVisibility(View.VISIBLE);
                    rl_score.setVisibility(View.VISIBLE);
                    tv_score.setVisibility(View.VISIBLE);
                    tv_name.setVisibility(View.VISIBLE);
                    rv_progress.setVisibility(View.VISIBLE);
                    tv_name.setText(context.getString(R.string.tv_total));
                    tv_score.setText(anserScoreInfo.getTotal_score() + "/" + anserScoreInfo.getPlain_max_score());
                    // timetaken is in seconds. Example: 95 gives 95000 ms, shown as 01:35.
                    tv_time_use.setText(context.getString(R.string.tv_time_used) + "  " + DateUtils.timeStampToDateStr((anserScoreInfo.getTimetaken() * 1000),
                            DateUtils.FORMAT_MM_SS));
                    btn_cancel.setText(context.getString(R.string.tv_close));
                    btn_submit.setText(context.getString(R.string.tv_ask_teacher));
                    if (anserScoreInfo.getScores().getComponentsList().size() > 0) {
                        rv_progress.setLayoutManager(new LinearLayoutManager(context));
                        rv_progress.setAdapter(new ProgressAdapter(context, anserScoreInfo.getScores().getComponentsList(), false, components -> {
                            if (listener != null) {
                                listener.showDetail(components);
                            }
                        }));
                    }
                }
                break;
        }
        // The box shows the saved stop-auto-play setting. When saved info exists, each change is
        // written straight back as JSON under "user_key" in "app_info".
        cv_check.setChecked(stopAutoPlay);
        // Runs on every toggle, including ones that happen before the saved info loaded; then only
        // the in-memory flag changes.
        cv_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                stopAutoPlay = isChecked;
                if (apeuniInfo == null) {
                    return;
                }
                apeuniInfo.setStopAutoPlay(stopAutoPlay);
                Map<String, String> map = new HashMap();
                map.put("user_key", new Gson().toJson(apeuniInfo));
                SPUtils.saveDatas(Utils.context, "app_info", Context.MODE_PRIVATE, map);
            }
        });
        // Collapses the score detail: it hides the rows and title and widens the spacing of the
        // score, player and divider to 14, 18 and 22 dp.
        tv_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rv_progress.setVisibility(View.GONE);
                rl_title.setVisibility(View.GONE);
                tv_hide.setVisibility(View.GONE);
                tv_show.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams) rl_score.getLayoutParams();
                params.setMargins(0, DensityUtil.dp2px(14), 0, 0);
                rl_score.setLayoutParams(params);

                LinearLayout.LayoutParams videoLp = (LinearLayout.LayoutParams) rl_video.getLayoutParams();
                videoLp.setMargins(0, DensityUtil.dp2px(18), 0, 0);
                rl_video.setLayoutParams(videoLp);

                ViewGroup.MarginLayoutParams def = (LinearLayout.LayoutParams) view_divide.getLayoutParams();
                def.setMargins(0, DensityUtil.dp2px(22), 0, 0);
                view_divide.setLayoutParams(def);
            }
        });
        // Speed choice is left to the listener, which is expected to call choiceSpeed back with
        // the chosen value.
        rl_speed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.shoiceSpeed();
                }
            }
        });
        // Expands the detail again, restoring margins of 0, 10 and 32 dp.
        tv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rv_progress.setVisibility(View.VISIBLE);
                rl_title.setVisibility(View.VISIBLE);
                tv_hide.setVisibility(View.VISIBLE);
                tv_show.setVisibility(View.GONE);

                ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams) rl_score.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                rl_score.setLayoutParams(params);

                LinearLayout.LayoutParams videoLp = (LinearLayout.LayoutParams) rl_video.getLayoutParams();
                videoLp.setMargins(0, DensityUtil.dp2px(10), 0, 0);
                rl_video.setLayoutParams(videoLp);

                ViewGroup.MarginLayoutParams def = (LinearLayout.LayoutParams) view_divide.getLayoutParams();
                def.setMargins(0, DensityUtil.dp2px(32), 0, 0);
                view_divide.setLayoutParams(def);
            }
        });
        // Full teardown on cancel. Handler queues are cleared first, so a pending
        // TIME_FINISH_RECORD cannot restart playback on a released player.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                if (readHandler != null) {
                    readHandler.removeCallbacksAndMessages(null);
                }
                if (timer != null) {
                    timer.cancel();
                }
                if (audioUtils != null) {
                    audioUtils.cancel();
                }
                if (player != null) {
                    player.stop();
                    player.release();
                }
                if (listener != null) {
                    listener.cancel();
                }
                // Ends the SeekBarThread loop before the window closes.
                isThisWindowAlive = false;
                popupWindow.dismiss();
            }
        });
        // The action depends on configType; in record mode one button both stops recording and
        // then confirms.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Homework and AI score only report their type; the listener decides what to open.
                if (configType == HOME_WORK) {
                    if (listener != null) {
                        listener.confim(configType, null, 0);
                    }
                    return;
                }
                if (configType == CONFIG_ASK) {
                    EventTracker.trackEvent(context, "practice.contact_teacher.click", null, topicType);
                    AppNavigator.toContactTeacher(context);
                    return;
                } else
                    //分数查看AI回放
                    if (configType == CONFIG_AISCORE) {
                        if (listener != null) {
                            listener.confim(configType, null, 0);
                        }
                        return;
                    }
                // Stops the clock, so no further TIME_ADD ticks arrive after a user stop.
                if (timer != null) {
                    timer.cancel();
                }
                // Shares the lock with the timer task. With the recorder still live, the first
                // click stops it and posts TIME_FINISH_RECORD with autoFinish false. After that, a
                // click confirms the recorded file.
                synchronized (RecordVideoPopupwindow.this) {
                if (audioUtils != null) {
                    try {
                        audioUtils.stopRecord();
                        redioPath = audioUtils.getAudioPath();
                        audioUtils = null;
                        autoFinish = false;
                        handler.sendEmptyMessage(TIME_FINISH_RECORD);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Confirming path: pending UI messages are dropped and playback is paused
                    // before the listener gets the path and duration in milliseconds.
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    if (readHandler != null) {
                        readHandler.removeCallbacksAndMessages(null);
                    }
                    if (player != null) {
                        if (player.isPlaying()) {
                            iv_bf.setImageResource(R.drawable.ic_redio_start);
                            player.pause();
                        }
                    }
                    if (listener != null) {
                        listener.confim(configType, redioPath, time);
                    }
                }
                }
            }
        });
        // Full screen width and the height of its content; the window is shown by showPup.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Must run before showPup, since a PopupWindow's touch settings apply when it is shown.
        initDismiss(popupWindow);
    }

    /**
     * Used after the listener creates homework, so the button then offers to view it.
     */
    public void changeBtn() {
        btn_submit.setText(context.getString(R.string.tv_home_work_view));
        TextViewUtils.setTextColorGradient(btn_submit, R.color.color_E1A4, R.color.color_C67F);
    }

    /**
     * speed is a decimal string, for example "1.5", which sets 1.5x and shows "1.5X". The label is
     * set before parsing, so a bad string still changes the label while the catch leaves the speed
     * as it was.
     */
    public void choiceSpeed(String speed) {
        try {
            if (player != null) {
                boolean isplay = false;
                if (player.isPlaying()) {
                    isplay = true;
                    player.pause();
                }
                tv_speed.setText(speed + "X");
                PlaybackParameters parameters = player.getPlaybackParameters().withSpeed(Float.parseFloat(speed));
                player.setPlaybackParameters(parameters);
                // Restores the earlier play state, so changing speed never starts paused audio.
                if (isplay) {
                    player.play();
                } else {
                    player.pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The window takes no focus and ignores outside touches, so the screen behind stays usable
     * while it is open.
     */
    private void initDismiss(final PopupWindow mPopupWindow) {
        mPopupWindow.setFocusable(false);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);
        // Returns false for every event, so no touch is consumed here.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (mPopupWindow.isFocusable()) {
                    }
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Anchors the window to the bottom of the parent's window. A null parent shows nothing, and
     * exceptions while showing are only printed.
     */
    public void showPup(View parent) {
        try {
            if (parent != null) {
                popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marking the pause also stops the next STATE_READY from auto playing, for example after
     * upDataRedio.
     */
    public void onpause() {
        try {
            setPause(true);
            if (player != null && iv_bf != null) {
                player.pause();
                iv_bf.setImageResource(R.drawable.ic_redio_start);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the paused mark and resumes the current audio.
     */
    public void onreplay() {
        // Play is only requested when both the player and the play icon exist.
        try {
            setPause(false);
            if (player != null && iv_bf != null) {
                player.play();
                iv_bf.setImageResource(R.drawable.ic_redio_stop);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Read only on STATE_READY, so it affects the next time audio becomes ready, not audio that is
     * already playing.
     */
    public void setPause(boolean pause) {
        isPause = pause;
    }

    /**
     * Only valid after construction, since popupWindow is created at the end of init.
     */
    public boolean isShow() {
        return popupWindow.isShowing();
    }


    /**
     * Programmatic teardown. Unlike cancel, it does not call listener.cancel.
     */
    public void dismiss() {
        // Cleared first, so the polling thread stops asking the player for its position.
        isThisWindowAlive = false;
        if (timer != null) {
            timer.cancel();
        }
        if (audioUtils != null) {
            audioUtils.cancel();
        }
        try {
            if (player != null) {
                player.stop();
                // The release is handed to the Activity's UI thread through a short-lived thread.
                // Nulling player afterwards makes later clicks and polls skip it.
                if (context instanceof Activity) {
                    new Thread() {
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
                    }.start();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // Drops pending ticks and the finish message, so no view updates follow the dismissal.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Does nothing without a player or a path. Only the first call starts the polling thread and
     * registers the listener on player.
     */
    private void startSound(String autoUrl) {
        // The title changes to the playback label in every mode except the AI score view, which
        // keeps its score title.
        if (player == null || TextUtils.isEmpty(autoUrl)) {
            return;
        }
        if (PUP_TYPE_AISHOW != pupType) {
            tv_title.setText(context.getString(R.string.tv_record_voice));
        }
        rl_video.setVisibility(View.VISIBLE);
        // soundStarted turns true on the first real call and never goes back, so later calls just
        // swap the media item.
        boolean firstStart = !soundStarted;
        soundStarted = true;
        if (firstStart) {
            new Thread(new SeekBarThread()).start();
        }
        // Any "http:" in the path becomes "https:" before loading; local file paths have no such
        // prefix and pass through unchanged.
        MediaItem mediaItem = MediaItem.fromUri((autoUrl).replace("http:","https:"));
        player.setMediaItem(mediaItem);
        player.prepare();
        // Replaced on every call; the newest listener always targets the same player field.
        iv_bf.setOnClickListener(v -> {
            if (player == null) {
                return;
            }
            if (player.isPlaying()) {
                player.pause();
                iv_bf.setImageResource(R.drawable.ic_redio_start);
            } else {
                // After the end of the audio, play restarts from the beginning rather than doing
                // nothing at the end position.
                if (playFinish) {
                    player.seekTo(0);
                }
                // Before the first STATE_READY, a click only changes the icon; auto play on ready
                // decides whether sound starts.
                if (isPrepare) {
                    player.play();
                }
                iv_bf.setImageResource(R.drawable.ic_redio_stop);
            }
        });


        // Registered once, so replays through upDataRedio do not stack callbacks.
        if (firstStart) player.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                Player.EventListener.super.onPlaybackStateChanged(state);
                switch (state) {
                    case Player.STATE_READY:
                        isPrepare = true;
                        playFinish = false;
                        // A duration under 1 ms is treated as a bad file: a toast appears and the
                        // seek bar and time are not set.
                        if (player.getDuration() < 1) {
                            ToastUtils.getInstance(context).shortToast("音频文件有误，请换一个试试");
                            return;
                        }
                        // Seek bar units are milliseconds, matching the positions ReadHandler
                        // sends.
                        sb_content.setMax((int) player.getDuration());
                        time = (int) player.getDuration();
                        if (!isPause) {
                            // Auto play unless both the stop-auto-play hint is active for this
                            // window and the user turned auto play off.
                            if (!isShowStopAp || !stopAutoPlay) {
                                player.play();
                                iv_bf.setImageResource(R.drawable.ic_redio_stop);
                            }
                        }
                        tv_time.setText(DateUtils.timeStampToDateStr(player.getDuration(), DateUtils.FORMAT_MM_SS,true));
                        break;
                    // Shows the play icon and arms the restart-from-zero on the next click.
                    case Player.STATE_ENDED:
                        playFinish = true;
                        iv_bf.setImageResource(R.drawable.ic_redio_start);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Player.EventListener.super.onPlayerError(error);
                //最多自动重试3次
                if (retry < 3) {
                    // Prepares the same media item again; after three failures the error is left
                    // as it is.
                    player.prepare();
                    retry += 1;
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Player.EventListener.super.onPositionDiscontinuity(reason);
                // Resumes playback and shows the stop icon when the position jump reports reason
                // 1.
                if (1 == reason) {
                    player.play();
                    iv_bf.setImageResource(R.drawable.ic_redio_stop);
                }
            }
        });
        // Dragging pauses playback, releasing seeks to the dragged position, and each progress
        // change updates the time label.
        sb_content.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_time.setText(DateUtils.timeStampToDateStr(progress, DateUtils.FORMAT_MM_SS,true));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pausing during the drag stops polled positions from moving the thumb under the
                // user's finger.
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (player != null) {
                    // Seeking does not call play; playback restarts only through the play button
                    // or the discontinuity callback.
                    player.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * Started once per window, from the first startSound. It runs on a plain thread until
     * isThisWindowAlive is false.
     */
    class SeekBarThread implements Runnable {
        @Override
        public void run() {
            while (isThisWindowAlive) {
                try {
                    // Player reads must run on the main thread, so each poll is posted to the
                    // Activity's UI thread; a non-Activity context gets no seek bar updates.
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (player != null && player.isPlaying()) {
                                    // Positions are sent only while playing, so the bar holds
                                    // still when paused or finished.
                                    readHandler.sendEmptyMessage((int) player.getCurrentPosition());
                                }
                            }
                        });
                    }
                    // Polls about 50 times a second.
                    Thread.sleep(20);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Picks one random tip from the saved question tips and shows it. If there are no tips, the
     * notice stays hidden.
     */
    private void showNotice() {
        // Reloads the saved info, so tips saved after the window opened are used.
        apeuniInfo = SPUtils.getApeInfo(context);
        if (apeuniInfo != null && apeuniInfo.getQuestionTip() != null && apeuniInfo.getQuestionTip().getTips() != null && apeuniInfo.getQuestionTip().getTips().size() > 0) {
            int size = apeuniInfo.getQuestionTip().getTips().size();
            Random random = new Random();
            // nextInt(size) gives an index from 0 to size-1. Example: 4 tips give an index from 0
            // to 3.
            int i = random.nextInt(size);
            rl_notice.setVisibility(View.VISIBLE);
            tv_notice.setText(apeuniInfo.getQuestionTip().getTips().get(i));
        }
    }

    /**
     * Callbacks into the screen that owns the window. confim gets a configType value, an audio
     * path or null, and a time in milliseconds.
     */
    public interface BtnClickListener {
        /**
         * 播放音频，录音文件等，确定
         *
         * @param type
         * @param path
         * @param time
         */
        void confim(int type, String path, long time);

        /**
         * Gets the score component the user tapped in the progress list.
         */
        void showDetail(Components detailScore);

        /**
         * 收起面板
         */
        void cancel();

        /**
         * 录音结束时回调
         *
         * @param finishType true 自动结束 false 主动结束
         */
        void finishRecord(boolean finishType);

        /**
         * 选择倍数
         */
        void shoiceSpeed();
    }


    /**
     * Called after construction, so topicType counts only for later analytics events. It also
     * reloads the stop-auto-play setting, replacing the value init read.
     */
    public void setTopicType(String type) {
        this.topicType = type;
        apeuniInfo = SPUtils.getApeInfo(context);
        //app是否自动停止播放
        if (apeuniInfo != null) {
            stopAutoPlay = apeuniInfo.isStopAutoPlay();
        }
    }

    public String getTopicType() {
        return topicType;
    }

    /**
     * Set on the first STATE_READY and never cleared; play clicks before it only change the icon.
     */
    private boolean isPrepare;
    /**
     * Guards the one-time setup in startSound.
     */
    private boolean soundStarted;

    /**
     * The recorded file path after recording stops, or the played path or audio URL otherwise.
     */
    public String getRedioPath() {
        return redioPath;
    }

    /**
     * Uses the player duration once audio is ready, otherwise the elapsed recording time capped at
     * the limit. Example: maxTime 40 with currentTime 41000 and no audio gives 40000.
     */
    public int getTime() {
        return time == 0 ? Math.min(maxTime * 1000, currentTime) : time;
    }

    /**
     * Opens the tag's blog page only when both the URL and the blog id are present. The long id is
     * narrowed with intValue.
     */
    private void toWeb(String url, Long blogID) {
        if (!TextUtils.isEmpty(url) && blogID != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("WEB_INFO", new LearnItem(url, "blog", blogID.intValue()));
            AppNavigator.toWebView(context, bundle);
        }
    }
}

/*
 * Runs an audio practice player screen that binds to MusicService and, once the binder arrives as
 * a PlayerController, asks Mp3Presenter for the current question detail and for the playlist. A
 * Handler loop polls the player every 200 ms. Each tick refreshes the seek bar, times and play
 * icon, reloads question detail when the player's number has moved, and posts an Mp3Event on
 * RxBus. User settings (accent, play mode, repeat count, interval) are stored as JSON in the
 * "other_file" preferences under the topicType key, and each edit re-reads that JSON before
 * changing one field. Collection tags, translations and word lookups go through their own
 * presenters, whose callbacks this activity implements, and stopPlaybackAndRelease pauses,
 * releases the binder and clears the shared Mp3InfoHolder list on exit.
 */
package com.rennevio.ui.practice.view.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.EventTracker;

import app.topic.TopicType;

import analytics.EventReporter;

import com.rennevio.R;
import com.rennevio.databinding.Mp3PlayActivityBinding;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.home.entity.HomeMenu;
import com.rennevio.ui.practice.Mp3InfoHolder;
import com.rennevio.ui.practice.adapter.TranslateTextAdapter;
import com.rennevio.ui.practice.adapter.WordClickListener;
import com.rennevio.ui.practice.entity.CollectionEvent;
import com.rennevio.ui.practice.entity.CollectionInfo;
import com.rennevio.ui.practice.entity.Mp3Event;
import com.rennevio.ui.practice.entity.Mp3History;
import com.rennevio.ui.practice.entity.Mp3HistoryEvent;
import com.rennevio.ui.practice.entity.Mp3Info;
import com.rennevio.ui.practice.entity.Mp3PlayEvent;
import com.rennevio.ui.practice.entity.Mp3SaveInfo;
import com.rennevio.ui.practice.entity.Mp3ScrollEvent;
import com.rennevio.ui.practice.entity.QuestionChoice;
import com.rennevio.ui.practice.entity.QuestionDetail;
import com.rennevio.ui.practice.entity.QuestionDetailItem;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.ui.practice.entity.QuestionItemAdditon;
import com.rennevio.ui.practice.entity.TransEvent;
import com.rennevio.ui.practice.entity.WordInfo;
import com.rennevio.ui.practice.presenter.CollectionPresenter;
import com.rennevio.ui.practice.presenter.Mp3Presenter;
import com.rennevio.ui.practice.presenter.WordDetailPresenter;
import com.rennevio.ui.practice.view.service.MusicService;
import com.rennevio.ui.receiver.NetBroadcastReceiver;
import com.rennevio.ui.word.entity.TranslateInfo;
import com.rennevio.ui.word.entity.TranslateText;
import com.rennevio.ui.word.presenter.TranslatePresenter;
import com.rennevio.utils.DensityUtils;
import com.rennevio.utils.language.AppLanguageUtils;
import com.rennevio.weight.ToastDialogV2;
import com.rennevio.weight.pupwindow.AITranslateChinesePopupWindow;
import com.rennevio.weight.pupwindow.AITranslateLanguagePopupWindow;
import com.rennevio.weight.pupwindow.AnyPositionPopupwindow;
import com.rennevio.weight.pupwindow.ButtonPopupwindow;
import com.rennevio.weight.pupwindow.CheckWordPopupWindow;
import com.rennevio.weight.pupwindow.Mp3CloseTimePupopWindow;
import com.rennevio.weight.pupwindow.Mp3SettingPopupWindow;
import com.rennevio.weight.pupwindow.entity.AiLanguage;
import com.rennevio.weight.pupwindow.entity.Mp3ModeEntity;
import com.rennevio.weight.pupwindow.entity.Mp3SettingData;
import com.rennevio.weight.pupwindow.entity.PointEntity;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.AppManager;
import com.branelix.base.UserInfo;
import com.branelix.rxbus.RxBus;
import com.branelix.util.Utils;
import com.branelix.util.date.DateUtils;
import com.branelix.util.sp.SPUtils;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;
import rx.functions.Action1;

import ui.word.callback.TranslateCallback;

import contract.AnswerListener;
import contract.AnswerSubmitCallback;
import contract.Mp3ListView;
import player.PlayerController;

/**
 * Serves as the view for Mp3Presenter, CollectionPresenter, TranslatePresenter and
 * WordDetailPresenter, each built with this activity. It also gets network changes from
 * NetBroadcastReceiver through the static netEventListener, and reacts to Mp3PlayEvent and
 * TransEvent posts on RxBus.
 */
public class Mp3PlayActivity extends BaseActivity implements Mp3ListView, AnswerListener, NetBroadcastReceiver.NetEvent, TranslateCallback, AnswerSubmitCallback {

    private Mp3PlayActivityBinding binding;
    private Mp3Presenter mp3Presenter;
    private CollectionPresenter collectPresenter;
    private WordDetailPresenter checkWordPresenter;
    /**
     * Passed unchanged as the first argument of every loadQuestionDetail and loadMp3List call.
     */
    private String module = "practice";
    /**
     * Comes from the intent param and is used as the preferences key via topicType + "". If no
     * param arrived it stays null, and string concatenation then turns the key into "null".
     */
    private String topicType;
    /**
     * Starting question number from the intent; it is used only for the first detail load in
     * onServiceConnected, while later loads use the player's current number.
     */
    private int topicNum;
    /**
     * Set by bindCollectionState; collect and the cancel handler dereference it, so a question
     * must be loaded before the collect header can act, which refreshCollectState checks.
     */
    private QuestionItemAdditon itemAddition;
    private QuestionDetailItem questionInfo;
    /**
     * Decides whether the header's tvThree and tvTwo entries are shown, and is updated both from
     * server data and right after each local collect or cancel.
     */
    private boolean isCollected;
    /**
     * Null until onServiceConnected and again after stopPlaybackAndRelease, so nearly every use is
     * guarded by a null check.
     */
    private PlayerController playerBinder;
    private String title;
    private String originalText;
    private ToastDialogV2 collectDialog;
    /**
     * List query parameters from the intent, forwarded as-is to every detail and playlist load so
     * the player follows the same filtered list.
     */
    private String tag, orderBy, filter, searchText;
    /**
     * In-memory copy of the saved settings. Each settings handler reloads it from preferences,
     * changes one field and writes the whole object back under the topicType key.
     */
    private Mp3SaveInfo saveInfo;
    private MusicServiceConnection serviceConnection;
    private List<PointEntity> speedList;
    private List<PointEntity> accentList;
    /**
     * Set when opening the collect header or the word check pauses a playing track; resetPlayerUi
     * and onResume resume playback only if it is true, then clear it.
     */
    private boolean wasPlayingBeforeCollect;
    /**
     * Tag chosen in the last collect call; onCollectionChanged copies it into itemAddition once
     * the server answers.
     */
    private String collectTag;
    private List<HomeMenu> menuList;
    private ButtonPopupwindow speedPopup;
    private ButtonPopupwindow accentPopup;
    private AnyPositionPopupwindow anyPositionPopup;
    private Mp3CloseTimePupopWindow closeTimePopup;
    private CountDownTimer sleepTimer;
    private Mp3SettingPopupWindow settingPopup;
    /**
     * Both lists are built in initModes, get one entry marked selected in initSaveInfo, and are
     * handed to the settings popup through Mp3SettingData.
     */
    private List<Mp3ModeEntity> playModes;
    private List<Mp3ModeEntity> timesModes;
    private Mp3SettingData settingData;
    /**
     * True after any pause the user caused or a forced one; while set, the polling loop does not
     * auto-advance a track stuck in loading.
     */
    private boolean isPausedByUser;
    /**
     * Set in onDestroy and cleared in onResume; the polling loop skips all player work while it is
     * true but still re-posts itself.
     */
    private boolean isDestroyed = false;
    /**
     * Mirrors the "mp3_title_status" preference; the title toggle flips it, and turning on the
     * translation forces it back to true.
     */
    private boolean isTitleVisible = true;
    private boolean isTransShown = false;
    /**
     * Each tick sets this to true (through updateDurationText) while the player is playing and to
     * false while it is not. togglePlay therefore reads it as "was playing at the last tick" and
     * onNetChange restarts only when it is false.
     */
    private boolean isPlaybackEnded = false;
    private CheckWordPopupWindow checkWordPopup;
    private QuestionIntentParam intentParam;
    private ToastDialogV2 vipDialog;
    protected Subscription transSubscription;
    /**
     * Number of the question currently bound to the screen. The polling loop compares it with
     * playerBinder.getCurrentNum() to notice a track change, and bindQuestion updates it after
     * each load.
     */
    private int questionNum;
    private AITranslateChinesePopupWindow chinesePopup;
    private AITranslateLanguagePopupWindow languagePopup;
    private TranslatePresenter wordPresenter;
    private List<AiLanguage> languages;
    /**
     * Reset to null before every detail reload, so until onTranslateResult builds the next adapter
     * the translation toggle has nothing to show or hide.
     */
    private TranslateTextAdapter translateAdapter;
    /**
     * The weak reference keeps the handler from holding the activity strongly; the handler only
     * runs posted runnables.
     */
    private ContextHandler handler = new ContextHandler(this);
    /**
     * Polling loop that keeps the screen in step with the service. It re-posts itself at the end
     * of every run, so it keeps going, even with a null binder, until onDestroy removes the
     * handler's callbacks.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (playerBinder != null && !isDestroyed) {
                try {
                    // A track that is still loading, with no resume pending and no user pause, is
                    // pushed on with playNext(0, true, true). isLoading then makes the next
                    // playing tick reload the question detail even when the pick was not random.
                    if (playerBinder.isLoading() && !playerBinder.isResumePending()  && !isPausedByUser) {
                        playerBinder.playNext(0,true,true);
                        isLoading = true;
                        binding.tvNext.setText(context.getString(R.string.tv_loading));
                        binding.tvArtist.setText("00:00");
                    }

                    if (playerBinder.isPlaying()) {
                        // Detail reloads here only when the number changed and the track was
                        // either picked at random or came out of the loading case above. For
                        // example, with questionNum 12 and a random pick that lands on 30, detail
                        // for 30 is requested and bindQuestion later sets questionNum to 30.
                        if (questionNum != playerBinder.getCurrentNum()) {
                            if (playerBinder.isRandomPicked() || isLoading) {
                                isLoading = false;
                                BaseSubscriber.closeCurrentLoadingDialog();
                                translateAdapter = null;
                                mp3Presenter.loadQuestionDetail(module, topicType, playerBinder.getCurrentNum(), tag, orderBy, filter, searchText, false);
                            }
                        }
                        int duration = playerBinder.getDuration();
                        int progress = playerBinder.getCurrentPosition();
                        // Max and progress are both set every tick, so the bar follows whichever
                        // track is playing; the seek listener hands the same units back to seekTo.
                        binding.seekBarProgress.setMax(duration);
                        binding.seekBarProgress.setProgress(progress);
                        updateDurationText();

                        binding.ivList.setImageResource(R.drawable.ic_mp3_stop);
                    } else {
                        isPlaybackEnded = false;
                        binding.ivList.setImageResource(R.drawable.ic_mp3_start);
                    }
                    // Posted on every tick, playing or not, so other screens that subscribe always
                    // get the latest title, text and play state.
                    RxBus.getDefault().post(new Mp3Event(title, originalText, playerBinder !=null && playerBinder.isPlaying()));
                    // tvDuration shows the active accent name, and tapping it opens the accent
                    // chooser.
                    binding.tvDuration.setText(playerBinder.getAccentName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            handler.postDelayed(progressUpdater, 200);
        }
    };
    /**
     * Set in onStop and cleared in onResume; onNetChange skips the detail reload while it is true,
     * and onResume reloads if the track moved in the meantime.
     */
    private boolean isInBackground = false;
    /**
     * Set when the polling loop auto-advances a stuck track; cleared once the matching detail
     * reload is issued.
     */
    private boolean isLoading;

    /**
     * Static, so it points at the activity that last called registerNetReceiver, which receiver
     * code can use to deliver network changes.
     */
    public static NetBroadcastReceiver.NetEvent netEventListener;
    /**
     * The first non-negative network callback only increments this counter, so a state delivered
     * right after the receiver is registered does not restart playback.
     */
    private int netChangeCount = 0;
    public NetBroadcastReceiver netReceiver;
    /**
     * Request code for the notification permission prompt, matched in onRequestPermissionsResult.
     */
    public static final int PERMISSION_REQUEST_CODE = 1;



    /**
     * The presenters are built before initView because initView binds the service, and its
     * connection callback calls mp3Presenter right away.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null; initView then leaves topicType, tag and the other list fields null.
        intentParam = (QuestionIntentParam) getIntent().getSerializableExtra("INTENT_PARAM");
        binding = Mp3PlayActivityBinding.inflateView(getLayoutInflater());
        mp3Presenter = new Mp3Presenter(context, this);
        collectPresenter = new CollectionPresenter(context, this);
        wordPresenter = new TranslatePresenter(context, this);
        checkWordPresenter = new WordDetailPresenter(context,this);
        setContentView(binding.getRoot());
        initView();
    }

    static class ContextHandler extends Handler {
        private WeakReference contextRef;

        public ContextHandler(Context context) {
            contextRef = new WeakReference<>(context);
        }
    }

    /**
     * Releases the player, unbinds the service and unregisters the network receiver before marking
     * the screen destroyed. Removing all handler callbacks is what finally stops the
     * self-re-posting progressUpdater.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlaybackAndRelease();
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
        }
        if(transSubscription != null){
            transSubscription.unsubscribe();
        }
        isDestroyed = true;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Back with the language popup open returns false without leaving the screen. Otherwise it
     * releases playback, posts Mp3HistoryEvent(true) and finishes, the same path the close button
     * uses.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (languagePopup != null && languagePopup.isShowing()) {
                return false;
            }
            stopPlaybackAndRelease();
            RxBus.getDefault().post(new Mp3HistoryEvent(true));
            appManager.finishActivity(this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * A state of -1 is ignored and does not advance the counter. From the second valid callback
     * on, if the last tick saw no playback, the player is pushed with playNext(0, true, true) and
     * detail reloads unless the screen is in the background. For example, the first callback
     * (count 0) only bumps the count, and a later reconnect while stopped restarts the track.
     */
    @Override
    public void onNetChange(int networkState) {
        if (networkState != -1) {
            if (!isPlaybackEnded && netChangeCount > 0) {
                if(playerBinder != null){
                    playerBinder.playNext(0,true,true);
                    if(!isInBackground){
                        BaseSubscriber.closeCurrentLoadingDialog();
                        translateAdapter = null;
                        mp3Presenter.loadQuestionDetail(module, topicType, playerBinder.getCurrentNum(), tag, orderBy, filter, searchText, false);
                    }
                }
            }
            netChangeCount++;
        }
    }

    /**
     * Foreground mode in the player follows the POST_NOTIFICATIONS answer: on if granted, off if
     * denied or the result array is empty.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(playerBinder!= null){
                    playerBinder.setForeground(true);
                }
            } else {
                if(playerBinder!= null){
                    playerBinder.setForeground(false);
                }
            }
        }
    }

    /**
     * Reloads the saved settings, clears the pause and background flags, hides the collect header
     * and resumes a track paused by the collect or word-check flow. If the player moved on while
     * the screen was away, for example from 5 to 7, detail for 7 is loaded; a current number of 0
     * is skipped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String json = SPUtils.getDatas(context, "other_file",0,topicType+"");
        if (!TextUtils.isEmpty(json)) {
            saveInfo = new Gson().fromJson(json, Mp3SaveInfo.class);
        }
        isInBackground = false;
        isPausedByUser = false;
        isDestroyed = false;
        binding.playHeader.rlContainer.setVisibility(View.GONE);
        if (playerBinder != null) {
            playerBinder.setPaused(false);
            if (wasPlayingBeforeCollect) {
                playerBinder.resumePlayback();
                wasPlayingBeforeCollect = false;
            }
            if (playerBinder.getCurrentNum() != 0 && playerBinder.getCurrentNum() != questionNum) {
                BaseSubscriber.closeCurrentLoadingDialog();
                translateAdapter = null;
                mp3Presenter.loadQuestionDetail(module, topicType, playerBinder.getCurrentNum(), tag, orderBy, filter, searchText, false);
            }
        }
    }

    @Override
    protected void onStop() {
        isInBackground = true;
        super.onStop();
    }

    /**
     * Null detail is dropped. bindQuestion runs first so questionNum is updated before the history
     * save and before the collection state replaces itemAddition and questionInfo.
     */
    @Override
    public void onQuestionLoaded(QuestionDetail<QuestionChoice> questionDetail) {
        if (questionDetail == null) {
            return;
        }
        bindQuestion(questionDetail);
        saveHistory(questionDetail);
        bindCollectionState(questionDetail);
    }

    /**
     * Pauses at once but defers release: the new thread only posts back to the UI thread, so
     * release runs after the current UI work and the field is nulled there, making later calls
     * no-ops. The sleep timer is cancelled as well.
     */
    private void stopPlaybackAndRelease() {
        if (playerBinder != null) {
            playerBinder.pausePlayback();
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (playerBinder != null) {
                                playerBinder.release();
                                playerBinder = null;
                            }
                        }
                    });
                }
            }.start();
        }
        if (sleepTimer != null) {
            sleepTimer.cancel();
            sleepTimer = null;
        }
        // Emptied so that the addAll in onMp3ListLoaded starts from a clean shared list the next
        // time the player opens.
        Mp3InfoHolder.mp3Infos.clear();
    }

    /**
     * Called only on API 33 and later. If the permission is already granted, foreground mode is
     * switched on here; otherwise the answer comes back through onRequestPermissionsResult.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private void requestNotificationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    PERMISSION_REQUEST_CODE);
        } else {
            // 权限已授予
            playerBinder.setForeground(true);
        }
    }

    /**
     * Stores the question name, position and intent param, with topic number updated to this
     * question, as JSON in "mp3_history" under uuid + topicType. onMp3ListLoaded writes null under
     * the same key when the list is empty.
     */
    private void saveHistory(QuestionDetail<QuestionChoice> questionDetail) {
        if (questionDetail != null && intentParam != null) {
            intentParam.setTopicNum(questionDetail.getQuestionInfo().getNum());
            Mp3History mp3History = new Mp3History(questionDetail.getQuestionInfo().getName(), questionDetail.getCurrent_count(), intentParam);
            Map<String, String> map = new HashMap<>();
            map.put(userInfo.getUuid() + topicType, gson.toJson(mp3History));
            SPUtils.saveDatas(context, "mp3_history", 0, map);
        }
    }

    /**
     * Speeds come from R.array.video_speed, and the chosen label is shown as-is. The label "2.0"
     * is played at rate 1.8, and any other label is parsed as the rate, for example "1.25" becomes
     * 1.25f. A label that fails to parse, or a null binder, ends in the caught exception;
     * initSaveInfo maps a stored 1.8 back to "2.0".
     */
    private void onSpeedClick(View view) {
        if (speedPopup == null) {
            speedPopup = new ButtonPopupwindow();
        }
        // The popup is offset to the anchor's width minus 32 dp so it lines up with the right side
        // of the speed label.
        speedPopup.showPupWindow(context, view, view.getWidth() - DensityUtils.dp2px(context, 32), 0, speedList, context.getResources().getColor(R.color.color_gray_11), 12, true, new ButtonPopupwindow.PupClickListener() {
            @Override
            public void choice(PointEntity data) {
                try {
                    if (data == null || TextUtils.isEmpty(data.getText())) {
                        return;
                    }
                    binding.tvSpeed.setText(data.getText() + "" );
                    playerBinder.setSpeed(Float.parseFloat("2.0".
                        equals(data.getText()) ? "1.8" :data.getText()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Does nothing without audio URLs. The option list is rebuilt on every open from the binder's
     * URLs, one entry per accent name, plus a final "random" entry.
     */
    private void onAccentClick(View view) {
        if (playerBinder == null || playerBinder.getAudioUrls() == null || playerBinder.getAudioUrls().size() < 1) {
            return;
        }
        if (accentList == null) {
            accentList = new ArrayList<>();
        } else {
            accentList.clear();
        }
        for (Mp3Info.Mp3Url url : playerBinder.getAudioUrls()) {
            accentList.add(new PointEntity(url.getAccent_name(), url.getUrl()));
        }
        accentList.add(new PointEntity(context.getString(R.string.tv_radom), "random"));

        if (accentPopup == null) {
            accentPopup = new ButtonPopupwindow();
        }
        accentPopup.showPupWindow(context, view, view.getWidth() - DensityUtils.dp2px(context, 16), 0, accentList, context.getResources().getColor(R.color.color_gray_11), 12, true, new ButtonPopupwindow.PupClickListener() {
            @Override
            public void choice(PointEntity data) {
                // Picking the active accent does nothing. Any other pick saves accent_name
                // ("random" for the random entry, otherwise the label) and restarts the current
                // number with playTrack, so the player reads the new setting; for example,
                // switching from one accent to another replays the same question.
                if (!data.getText().equals(playerBinder.getAccentName())) {
                    String json = SPUtils.getDatas(getApplicationContext(), "other_file",0,topicType+"");
                    if (!TextUtils.isEmpty(json)) {
                        saveInfo = new Gson().fromJson(json, Mp3SaveInfo.class);
                    }
                    if (saveInfo == null) {
                        saveInfo = new Mp3SaveInfo();
                    }
                    if ("random".equals(data.getType())) {
                        saveInfo.setAccent_name("random");
                    } else {
                        saveInfo.setAccent_name(data.getText());
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put(topicType + "", new Gson().toJson(saveInfo));
                    SPUtils.saveDatas(Utils.context, "other_file",0, map);
                    if (playerBinder != null) {
                        playerBinder.playTrack(playerBinder.getCurrentNum(), false, true);
                    }
                }
            }
        });

    }

    /**
     * A non-empty tag selects a colored icon for the four known tags, and an unknown tag leaves
     * the icon and isCollected as they were. With no tag, a null collection id means not
     * collected, and any id means collected with the orange icon.
     */
    private void bindCollectionState(QuestionDetail<QuestionChoice> questionDetail) {
        itemAddition = questionDetail.getItem_addition();
        questionInfo = questionDetail.getQuestionInfo();
        if (!TextUtils.isEmpty(itemAddition.getCollection_tag())) {
            switch (itemAddition.getCollection_tag()) {
                case "orange":
                    isCollected = true;
                    binding.ivPlay.setImageResource(R.drawable.ic_collection_true);
                    break;
                case "red":
                    isCollected = true;
                    binding.ivPlay.setImageResource(R.drawable.ic_collection_red);
                    break;
                case "blue":
                    isCollected = true;
                    binding.ivPlay.setImageResource(R.drawable.ic_collection_blue);
                    break;
                case "green":
                    isCollected = true;
                    binding.ivPlay.setImageResource(R.drawable.ic_collection_green);
                    break;
                default:
                    break;
            }
        } else if (itemAddition.getCollection_id() == null) {
            isCollected = false;
            binding.ivPlay.setImageResource(R.drawable.ic_collection_false);
        } else {
            isCollected = true;
            binding.ivPlay.setImageResource(R.drawable.ic_collection_true);
        }
    }

    /**
     * Seeking happens only when the finger lifts, so dragging does not restart playback on every
     * step; the progress units are those the polling loop set from getCurrentPosition.
     */
    private void initListeners() {
        binding.seekBarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (playerBinder != null) {
                    try {
                        playerBinder.seekTo(seekBar.getProgress());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Tapping the header backdrop just closes it and resumes playback, without changing the
        // collection.
        binding.playHeader.rlContainer.setOnClickListener(this::onStopClick);
        binding.playHeader.tvSix.setOnClickListener(this::onOrangeCollectClick);
        binding.playHeader.tvFive.setOnClickListener(this::onRedCollectClick);
        binding.playHeader.tvFour.setOnClickListener(this::onGreenCollectClick);
        binding.playHeader.tvOne.setOnClickListener(this::onBlueCollectClick);
        binding.playHeader.tvTwo.setOnClickListener(this::onCancelAllCollectClick);
        binding.playHeader.tvThree.setOnClickListener(this::onCollectMenuClick);
        binding.rlCover.setOnClickListener(this::onCloseClick);
        binding.ivPrevious.setOnClickListener(this::onPrevClick);
        binding.ivMode.setOnClickListener(this::onNextClick);
        binding.ivList.setOnClickListener(this::onPlayPauseClick);
        binding.tvSpeed.setOnClickListener(this::onSpeedClick);
        binding.tvDuration.setOnClickListener(this::onAccentClick);
        binding.llControls.setOnClickListener(this::onLoopClick);
        binding.ivDownload.setOnClickListener(this::onWordCheckClick);
        binding.ivFavorite.setOnClickListener(this::onSettingClick);
        binding.tvMode.setOnClickListener(this::onTitleToggleClick);
        binding.tvPlayCount.setOnClickListener(this::onTransToggleClick);
    }

    private void onStopClick(View view) {
        resetPlayerUi();
    }

    /**
     * Each color handler tags the current question through collect, then closes the header and
     * resumes a track paused when it opened.
     */
    private void onOrangeCollectClick(View view) {
        collect("orange",R.drawable.ic_collection_true);
        resetPlayerUi();
    }

    private void onRedCollectClick(View view) {
        collect("red",R.drawable.ic_collection_red);
        resetPlayerUi();
    }

    private void onGreenCollectClick(View view) {
        collect("green",R.drawable.ic_collection_green);
        resetPlayerUi();
    }

    private void onBlueCollectClick(View view) {
        collect("blue",R.drawable.ic_collection_blue);
        resetPlayerUi();
    }

    /**
     * Removes only the current question's collection. The bus event and icon update happen at
     * once, and the server call is made only when a collection id exists. The header can only open
     * once refreshCollectState has checked questionInfo and itemAddition, so both are set here.
     */
    private void onCancelAllCollectClick(View view) {
        EventTracker.onEvent(context, "");
        BaseSubscriber.closeCurrentLoadingDialog();
        RxBus.getDefault().post(new CollectionEvent(false, questionInfo.getId()));
        binding.ivPlay.setImageResource(R.drawable.ic_collection_false);
        if (itemAddition.getCollection_id() != null) {
            collectPresenter.setCollected(false, topicType, itemAddition.getCollection_id());
        }
        isCollected = false;
        resetPlayerUi();
    }

    /**
     * tvThree asks for confirmation before clearing every collection of this topic type; the
     * header is closed at once either way.
     */
    private void onCollectMenuClick(View view) {
        showCancelAllDialog();
        resetPlayerUi();
    }

    /**
     * Same exit path as the back key: release playback, post Mp3HistoryEvent(true), finish.
     */
    private void onCloseClick(View view) {
        stopPlaybackAndRelease();
        RxBus.getDefault().post(new Mp3HistoryEvent(true));
        appManager.finishActivity(this);
    }

    private void onPrevClick(View view) {
        playPrevious();
    }

    private void onNextClick(View view) {
        playNext();
    }

    private void onPlayPauseClick(View view) {
        togglePlay();
    }

    /**
     * llControls opens the collect header.
     */
    private void onLoopClick(View view) {
        refreshCollectState();
    }

    /**
     * Pauses as a user pause, remembering whether a track was playing so onResume can resume it.
     * The word check screen gets the topic type and the playing number, or questionNum when no
     * binder exists.
     */
    private void onWordCheckClick(View view) {
        if (playerBinder != null) {
            if (playerBinder.isPlaying()) {
                wasPlayingBeforeCollect = true;
            }
            playerBinder.setPaused(true);
            isPausedByUser = true;
            playerBinder.pausePlayback();
        }
        savedBundle = new Bundle();
        savedBundle.putSerializable("TOPIC_TYPE", topicType);
        savedBundle.putSerializable("TOPIC_NUM", playerBinder == null ? questionNum : playerBinder.getPlayingNum());
        AppNavigator.toWordCheck(context, savedBundle);
    }

    private void onSettingClick(View view) {
        showSettingPopup();
    }

    /**
     * The saved status describes the new state: hiding the title stores "MP3_TITLE_OFF". Any
     * toggle also hides the translation and resets its label, since translation rows live in the
     * same list.
     */
    private void onTitleToggleClick(View view) {
        String title_status = "";
        if (isTitleVisible) {
            binding.rvPlaylist.setVisibility(View.GONE);
            binding.tvMode.setText(context.getString(R.string.tv_loop_show_zm));
            title_status = "MP3_TITLE_OFF";
        } else {
            binding.rvPlaylist.setVisibility(View.VISIBLE);
            binding.tvMode.setText(context.getString(R.string.tv_loop_close_zm));
            title_status = "MP3_TITLE_ON";
        }
        if (translateAdapter != null) {
            isTransShown = false;
            translateAdapter.setShowTranslation(false);
        }
        binding.tvPlayCount.setText(context.getString(R.string.tv_loop_show_trans));
        isTitleVisible = !isTitleVisible;
        Map<String, String> map = new HashMap<>();
        map.put("mp3_title_status", title_status);
        SPUtils.saveDatas(Utils.context, "other_file",0, map);
    }

    /**
     * Showing the translation needs an adapter. If the adapter reports a buy-vip click, the member
     * dialog opens and the flag stays unchanged. Otherwise the list and title are forced visible
     * and "MP3_TITLE_ON" is saved. isTransShown still flips when no adapter exists yet, so the
     * next onTranslateResult builds its adapter already showing translations.
     */
    private void onTransToggleClick(View view) {
        if (isTransShown) {
            binding.tvPlayCount.setText(context.getString(R.string.tv_loop_show_trans));
            if (translateAdapter != null) {
                translateAdapter.setShowTranslation(false);
            }
        } else {
            if (translateAdapter != null) {
                // 译文仅对会员开放
                if (translateAdapter.getBuyVipClicked()) {
                    showVipDialog();
                    return;
                }
                binding.tvPlayCount.setText(context.getString(R.string.tv_loop_close_trans));
                binding.tvMode.setText(context.getString(R.string.tv_loop_close_zm));
                binding.rvPlaylist.setVisibility(View.VISIBLE);
                isTitleVisible = true;
                translateAdapter.setShowTranslation(true);
                Map<String, String> map = new HashMap<>();
                map.put("mp3_title_status", "MP3_TITLE_ON");
                SPUtils.saveDatas(Utils.context, "other_file",0, map);
            }
            // A logged-in user with no translation language set is asked to choose one.
            checkTranslateLanguage();
        }
        isTransShown = !isTransShown;
    }

    /**
     * Builds a new dialog each call. The main button reports the vip.enter event and opens the
     * member page; the secondary button only closes.
     */
    private void showVipDialog() {
        vipDialog = new ToastDialogV2.Builder()
                .setContext(this)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setTitle(context.getString(R.string.tv_alert))
                .setMessage(context.getString(R.string.tv_trans_for_vip))
                .setSecondaryBtnText(context.getString(R.string.tv_cancel_null))
                .setMainBtnText(context.getString(R.string.tv_btn_by_vip))
                .setMainClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (vipDialog.isShowing()) {
                            vipDialog.dismiss();
                        }
                        EventReporter.report(context, "vip.enter", "not_vip", "MP3_page_update_vip_en");
                        AppNavigator.toVip(context);
                    }
                }).setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (vipDialog.isShowing()) {
                            vipDialog.dismiss();
                        }
                    }
                }).create();
        if (!isFinishing()) {
            vipDialog.show();
        }

    }

    /**
     * The popup is created once with the first list it gets; later calls show that same popup and
     * pass the new list nowhere. Picking a language hands its value to wordPresenter, whose result
     * returns in onTextReady.
     */
    private void showLanguagePopup(List<AiLanguage> list) {
        if (list == null || list.isEmpty()) return;
        if (languagePopup == null) {
            languagePopup = new AITranslateLanguagePopupWindow(context, list, new AITranslateLanguagePopupWindow.SelectItem() {
                @Override
                public void clickChinese() {
                    showChinesePopup();
                }

                @Override
                public void select(@NotNull AiLanguage ai) {
                    wordPresenter.setTransLang(ai.getValue());
                }
            });
        }
        languagePopup.showPopup(binding.tvLyrics);
    }

    /**
     * For a logged-in user, the Chinese choice calls AppLanguageUtils.setLocale, reopens the main
     * screen and finishes every activity; otherwise the popup just closes.
     */
    private void showChinesePopup() {
        if (chinesePopup == null) {
            chinesePopup = new AITranslateChinesePopupWindow(context, new AITranslateChinesePopupWindow.OnChineseClickListener() {
                @Override
                public void clickChinese() {
                    if (userInfo != null && userInfo.isLogin()) {
                        AppLanguageUtils.setLocale(context, "");
                        AppNavigator.toMain(context);
                        AppManager.getAppManager().finishAllActivity();
                        if(languagePopup != null){
                            languagePopup.disMiss();
                        }
                    }
                    chinesePopup.dismiss();
                }
            });
        }
        chinesePopup.showPopup(binding.tvLyrics);
    }

    /**
     * Empty content is ignored. A fresh adapter uses the current isTransShown, and tapping a word
     * opens the word check popup. Any row marked "buy_vip" forces the translation flag off and the
     * label back to "show".
     */
    @Override
    public void onTranslateResult(TranslateInfo translateInfo) {
        if (translateInfo.getContents() == null || translateInfo.getContents().isEmpty()) {
            return;
        }
        binding.rvPlaylist.setVisibility(isTitleVisible ? View.VISIBLE : View.GONE);
        binding.rvPlaylist.setLayoutManager(new LinearLayoutManager(context));
        translateAdapter = new TranslateTextAdapter(context, translateInfo.getContents(), isTransShown, new WordClickListener() {
            @Override
            public void onWordClick(String word) {
                showWordCheck(word, false);
            }
        });
        binding.rvPlaylist.setAdapter(translateAdapter);
        for (TranslateText textTranslate : translateInfo.getContents()) {
            if ("buy_vip".equals(textTranslate.getClick())) {
                isTransShown = false;
                binding.tvPlayCount.setText(context.getString(R.string.tv_loop_show_trans));
                return;
            }
        }
    }


    /**
     * If questionNum is not in the list, a toast says so, but the list is still appended to the
     * shared holder and questionNum is played. An empty or null list clears this topic's history
     * entry, posts Mp3HistoryEvent(false) and closes the screen.
     */
    @Override
    public void onMp3ListLoaded(List<Mp3Info> questionMp3List) {
        if (questionMp3List != null && questionMp3List.size() > 0) {
            boolean is = false;
            for (Mp3Info mp3Info : questionMp3List) {
                if (mp3Info.getNum() == questionNum) {
                    is = true;
                    break;
                }
            }
            if (!is) {
                toastUtils.shortToast(context.getString(R.string.tv_current_has_not_in_list));
            }
            Mp3InfoHolder.mp3Infos.addAll(questionMp3List);
            playerBinder.play(questionNum, false);
            binding.ivList.setImageResource(R.drawable.ic_mp3_stop);
        } else {
            Map<String, String> mp3HistoryMap = new HashMap<>();
            mp3HistoryMap.put(userInfo.getUuid() + topicType, null);
            SPUtils.saveDatas(context, "mp3_history", 0, mp3HistoryMap);
            RxBus.getDefault().post(new Mp3HistoryEvent(false));
            toastUtils.shortToast(context.getString(R.string.tv_mp3_current_list_is_null));
            appManager.finishActivity(this);
        }
    }

    /**
     * On success, the tag from the last collect call and the returned id go into itemAddition; a
     * null info clears the tag only.
     */
    @Override
    public void onCollectionChanged(CollectionInfo info) {
        if (info != null && itemAddition != null) {
            itemAddition.setCollection_tag(collectTag);
            itemAddition.setCollection_id(info.getCollection_id());
        } else {
            itemAddition.setCollection_tag(null);
        }
    }

    /**
     * Result of the clear-all dialog: resets the icon and flag, shows a toast with the short topic
     * title and posts CollectionEvent(true).
     */
    @Override
    public void onCollectionsCleared() {
        binding.ivPlay.setImageResource(R.drawable.ic_collection_false);
        isCollected = false;
        toastUtils.shortToast(String.format(context.getString(R.string.tv_cancel_all_collection_msg), TopicType.getShortTopicTitle(topicType)));
        RxBus.getDefault().post(new CollectionEvent(true));
    }


    /**
     * The word popup is told the new word id so its own button can later remove that word.
     */
    @Override
    public void onWordAdded(long wordId, int collectionId) {
        toastUtils.shortToast(getString(R.string.tv_word_have_add_to_book));
        if (checkWordPopup != null) {
            checkWordPopup.collected(true, wordId);
        }
    }

    /**
     * Passes -1 as the id, since the word is no longer in the book.
     */
    @Override
    public void onWordRemoved() {
        toastUtils.shortToast(getString(R.string.tv_word_have_remove_book));
        if (checkWordPopup != null) {
            checkWordPopup.collected(false, -1);
        }
    }


    @Override
    public void onArticleLoaded(String fullText) {
    }

    /**
     * Saves the chosen translation language into the user's config, creating one if absent. The
     * whole user object is stored as JSON under "user_key" in "user_file", the popup closes and
     * the translation for questionNum is reloaded.
     */
    @Override
    public void onTextReady(String tranText) {
        if (userInfo != null) {
            if (userInfo.getConfig() != null) {
                userInfo.getConfig().setTrans_lang(tranText);
            } else {
                userInfo.setConfig(new UserInfo().new Config(tranText));
            }
            Map<String, String> map = new HashMap<>();
            String json = new Gson().toJson(userInfo);
            map.put("user_key", json);
            SPUtils.saveDatas(Utils.context, "user_file",0, map);
        }
        if (languagePopup != null) {
            languagePopup.disMiss();
        }
        wordPresenter.loadTranslation(topicType, questionNum);
    }

    /**
     * Caches the list so checkTranslateLanguage can reuse it, marks the first entry equal to the
     * saved language as selected, then shows the popup. A TransEvent refresh clears the cache.
     */
    @Override
    public void onLanguagesLoaded(List<AiLanguage> languageResponse) {
        if (languageResponse == null || languageResponse.isEmpty()) {
            return;
        }
        languages = languageResponse;
        if (userInfo != null && userInfo.getConfig() != null && !TextUtils.isEmpty(userInfo.getConfig().getTrans_lang())) {
            for (AiLanguage ai : languages) {
                if (userInfo.getConfig().getTrans_lang().equals(ai.getValue())) {
                    ai.setSelected(true);
                    break;
                }
            }
        }
        showLanguagePopup(languages);
    }

    /**
     * Does nothing until a question is loaded. It pauses playback as a user pause, remembering
     * whether a track was playing, then shows the collect header. The cancel and clear-all entries
     * appear only for a question that is already collected.
     */
    void refreshCollectState() {
        if (questionInfo == null || itemAddition == null) return;
        BaseSubscriber.closeCurrentLoadingDialog();
        if (playerBinder != null) {
            if (playerBinder.isPlaying()) {
                wasPlayingBeforeCollect = true;
            }
            playerBinder.setPaused(true);
            isPausedByUser = true;
            playerBinder.pausePlayback();
        }
        binding.playHeader.rlContainer.setVisibility(View.VISIBLE);


        binding.playHeader.tvThree.setVisibility(isCollected ? View.VISIBLE : View.GONE);
        binding.playHeader.tvTwo.setVisibility(isCollected ? View.VISIBLE : View.GONE);


    }

    /**
     * Builds a new dialog each call; the red secondary button clears every collection for
     * topicType, and the result arrives in onCollectionsCleared.
     */
    private void showCancelAllDialog() {
        collectDialog = new ToastDialogV2.Builder()
                .setContext(this)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setTitle(context.getString(R.string.tv_alert))
                .setMessage(String.format(context.getString(R.string.tv_cancel_all_message), questionInfo.getPte_short_name()))
                .setSecondaryBtnText(context.getString(R.string.tv_cancel_all_collection))
                .setMainBtnText(context.getString(R.string.tv_close_null))
                .setSecondColor(getResources().getColor(R.color.color_red_1))
                .setMainClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (collectDialog.isShowing()) {
                            collectDialog.dismiss();
                        }
                    }
                }).setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventTracker.onEvent(context, "");
                        if (collectDialog.isShowing()) {
                            collectDialog.dismiss();
                        }
                        collectPresenter.clearCollections(topicType);
                    }
                }).create();
        if (!isFinishing()) {
            collectDialog.show();
        }

    }

    /**
     * Removes the R.string.tv_correct text from the tapped word before looking it up, and builds a
     * new popup on each tap. Adding loads details by explain id and deleting marks the word
     * learned; results come back through onWordInfo, onWordAdded and onWordRemoved.
     */
    private void showWordCheck(String text, boolean collect) {
        String word = text.replace(context.getString(R.string.tv_correct), "");
        checkWordPresenter.loadWordMean(word ,topicType);
        checkWordPopup = new CheckWordPopupWindow(context, topicType, collect, word, new CheckWordPopupWindow.WordListener() {
            @Override
            public void addToBook(int explain) {
                checkWordPresenter.loadWordDetail(explain , topicType);
            }

            @Override
            public void delete(long word_id) {
                checkWordPresenter.markNewWordLearned(word_id);
            }

            @Override
            public void dismiss(){
            }
        }, true);
        checkWordPopup.showPopup(binding.tvLyrics);
    }

    @Override
    public void onWordInfo(WordInfo wordInfo) {
        if(checkWordPopup != null) {
            checkWordPopup.showWordDetail(wordInfo);
        }
    }

    /**
     * The popup is created once with the settingData built in initSaveInfo. Each listener saves
     * its setting to the topic's preferences JSON, except the sleep timer, which lives only in
     * memory.
     */
    private void showSettingPopup() {
        if (settingPopup == null) {
            settingPopup = new Mp3SettingPopupWindow(context, settingData, new Mp3SettingPopupWindow.SettingListener() {
                @Override
                public void setDingShi(int minute) {
                    EventTracker.onEvent(context, "");
                    // A positive value shows the countdown and starts the timer, for example 15
                    // minutes shows 900000 ms formatted; zero or less hides the label and cancels
                    // any running timer.
                    if (minute > 0) {
                        binding.tvTotalTime.setVisibility(View.VISIBLE);
                        binding.tvTotalTime.setText(String.format(context.getString(R.string.tv_finish_after), DateUtils.stringForTime(minute * 60000)));
                        startSleepTimer(minute);
                    } else {
                        binding.tvTotalTime.setVisibility(View.GONE);
                        if (sleepTimer != null) {
                            sleepTimer.cancel();
                            sleepTimer = null;
                        }
                    }

                }

                @Override
                public void setPlayMode(@NonNull String type) {
                    String json = SPUtils.getDatas(getApplicationContext(), "other_file",0,topicType+"");
                    if (!TextUtils.isEmpty(json)) {
                        saveInfo = new Gson().fromJson(json, Mp3SaveInfo.class);
                    }
                    if (saveInfo == null) {
                        saveInfo = new Mp3SaveInfo();
                    }
                    saveInfo.setPlayMode(type);
                    Map<String, String> map = new HashMap<>();
                    map.put(topicType + "", new Gson().toJson(saveInfo));
                    SPUtils.saveDatas(Utils.context, "other_file",0, map);
                    // restoreSelection is called so the player re-applies the stored settings
                    // after the change.
                    if (playerBinder != null) {
                        playerBinder.restoreSelection();
                    }
                }

                @Override
                public void setTimesMode(@NonNull String type) {
                    // Every branch assigns times: ONE→1, THREE→3, FIVE→5, TEN→10, and any other
                    // type→0. A zero leaves the player's remaining repeat count untouched.
                    int times = 3;
                    switch(type){
                        case "PLAY_MODE_ONE_TIMES":
                            times = 1;
                            break;
                        case "PLAY_MODE_THREE_TIMES":
                            times = 3;
                            break;
                        case "PLAY_MODE_FIVE_TIMES":
                            times = 5;
                            break;
                        case "PLAY_MODE_TEN_TIMES":
                            times = 10;
                            break;
                        default:
                            times = 0;
                            break;
                    }
                    String json = SPUtils.getDatas(getApplicationContext(), "other_file",0,topicType+"");
                    if (!TextUtils.isEmpty(json)) {
                        saveInfo = new Gson().fromJson(json, Mp3SaveInfo.class);
                    }
                    if (saveInfo == null) {
                        saveInfo = new Mp3SaveInfo();
                    }
                    saveInfo.setTimesMode(type);
                    Map<String, String> map = new HashMap<>();
                    map.put(topicType + "", new Gson().toJson(saveInfo));
                    SPUtils.saveDatas(Utils.context, "other_file",0, map);
                    if (playerBinder != null) {
                        playerBinder.restoreSelection();
                        if(times > 0) {
                            playerBinder.setRemainingRepeats(times);
                        }
                    }
                }

                // Only the preference changes here; no player method is called.
                @Override
                public void setInterval(int second) {
                    String json = SPUtils.getDatas(getApplicationContext(), "other_file",0,topicType+"");
                    if (!TextUtils.isEmpty(json)) {
                        saveInfo = new Gson().fromJson(json, Mp3SaveInfo.class);
                    }
                    if (saveInfo == null) {
                        saveInfo = new Mp3SaveInfo();
                    }
                    saveInfo.setIntervalTime(second);
                    Map<String, String> map = new HashMap<>();
                    map.put(topicType + "", new Gson().toJson(saveInfo));
                    SPUtils.saveDatas(Utils.context, "other_file",0, map);
                }
            });
        }
        settingPopup.showPopup(binding.ivList);
    }

    /**
     * Releases playback first so audio stops before the default back handling finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        stopPlaybackAndRelease();
        super.onBackPressed();
    }


    /**
     * onServiceConnected casts the binder, so MusicService must return a PlayerController. It sets
     * the topic type and foreground mode (asking for notification permission on API 33+), then
     * requests the starting question's detail and the playlist.
     */
    private class MusicServiceConnection implements ServiceConnection {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            playerBinder = (PlayerController) service;
            playerBinder.setType(topicType);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestNotificationPermission();
            }else {
                playerBinder.setForeground(true);
            }
            translateAdapter = null;
            mp3Presenter.loadQuestionDetail(module, topicType, topicNum, tag, orderBy, filter, searchText, false);
            mp3Presenter.loadMp3List(module, topicType, tag, orderBy, filter, searchText);
        }
    }

    /**
     * Acts only for a logged-in user whose config has no translation language. The language list
     * is fetched on first use and shown from the cache afterwards.
     */
    private void checkTranslateLanguage() {
        if (userInfo != null && userInfo.isLogin()) {
            if (userInfo == null || userInfo.getConfig() == null || TextUtils.isEmpty(userInfo.getConfig().getTrans_lang())) {
                if (languages == null || languages.isEmpty()) {
                    wordPresenter.loadLanguages();
                } else {
                    showLanguagePopup(languages);
                }
            }
        }
    }

    /**
     * Also sets isPlaybackEnded to true; it is called from the playing branch of the poll and
     * right after togglePlay starts a first track, so the flag tracks "playing".
     */
    private void updateDurationText() {
        isPlaybackEnded = true;
        binding.tvNext.setText(DateUtils.timeStampToDateStr(playerBinder.getDuration(), DateUtils.FORMAT_MM_SS, true));
        binding.tvArtist.setText(DateUtils.timeStampToDateStr(playerBinder.getCurrentPosition(), DateUtils.FORMAT_MM_SS, true));
    }

    /**
     * Resets the time labels, steps the player back and reloads detail for the new current number
     * at once instead of waiting for the polling loop.
     */
    private void playPrevious() {
        binding.tvArtist.setText("00:00");
        binding.tvNext.setText(context.getString(R.string.tv_loading));
        if (playerBinder != null) {
            playerBinder.playPrevious(0, false);
            BaseSubscriber.closeCurrentLoadingDialog();
            translateAdapter = null;
            mp3Presenter.loadQuestionDetail(module, topicType, playerBinder.getCurrentNum(), tag, orderBy, filter, searchText, false);
        }
    }

    /**
     * Uses playNext(0, false, false), unlike the (0, true, true) used by the auto-advance in the
     * poll and by onNetChange.
     */
    private void playNext() {
        binding.tvArtist.setText("00:00");
        binding.tvNext.setText(context.getString(R.string.tv_loading));
        if (playerBinder != null) {
            playerBinder.playNext(0,false,false);
            BaseSubscriber.closeCurrentLoadingDialog();
            translateAdapter = null;
            mp3Presenter.loadQuestionDetail(module, topicType, playerBinder.getCurrentNum(), tag, orderBy, filter, searchText, false);
        }
    }

    /**
     * If the last tick saw playback, this pauses as a user pause. Otherwise it needs a started
     * player: with no selected index (-1), it selects index 0 and plays questionNum, then resumes.
     * Mp3PlayEvent "PLAY_STOP" also comes here.
     */
    private void togglePlay() {
        if (isPlaybackEnded) {
            binding.ivList.setImageResource(R.drawable.ic_mp3_start);
            isPlaybackEnded = false;
            if (playerBinder != null) {
                playerBinder.pausePlayback();
                playerBinder.setPaused(true);
            }
            isPausedByUser = true;
        } else {
            if (playerBinder != null && playerBinder.isStarted()) {
                if (playerBinder.getCurrentIndex() == -1) {
                    playerBinder.setCurrentIndex(0);
                    playerBinder.play(questionNum, false);
                    updateDurationText();
                }
                binding.ivList.setImageResource(R.drawable.ic_mp3_stop);
                playerBinder.resumePlayback();
                playerBinder.setPaused(false);
                isPausedByUser = false;
            }
        }
    }


    /**
     * Closes the collect header, clears the user-pause flag and resumes only if the header or word
     * check paused a playing track.
     */
    private void resetPlayerUi() {
        binding.playHeader.rlContainer.setVisibility(View.GONE);
        isPausedByUser = false;
        if (playerBinder != null) {
            playerBinder.setPaused(false);
            if (wasPlayingBeforeCollect) {
                playerBinder.resumePlayback();
                wasPlayingBeforeCollect = false;
            }
        }
    }

    /**
     * Updates the UI and posts the bus event before the server call, so the icon changes at once.
     * The server's answer fills itemAddition in onCollectionChanged. Both questionInfo and
     * itemAddition must already be set.
     */
    private void collect(String tag, @DrawableRes int imageRes) {
        collectTag = tag;
        updateCollectTag(itemAddition.getCollection_tag(), tag);
        RxBus.getDefault().post(new CollectionEvent(true, questionInfo.getId(), collectTag));
        binding.ivPlay.setImageResource(imageRes);
        collectPresenter.updateCollection(true, topicType, questionInfo.getId(), collectTag);
        isCollected = true;
        EventTracker.onEvent(context, "");
    }

    /**
     * Sends one analytics event for a first tag and another when the tag changes; re-choosing the
     * same tag sends none.
     */
    private void updateCollectTag(String originalTag, String newTag) {
        if (TextUtils.isEmpty(originalTag)) {
            EventTracker.onEvent(context, "");
            return;
        }
        if (!originalTag.equals(newTag)) {
            EventTracker.onEvent(context, "");
        }
    }

    /**
     * A running timer is cancelled and replaced. The length is minute * 60 * 1000 ms, for example
     * 30 → 1,800,000 ms. Each one-second tick rewrites the label, and on finish the label hides,
     * the popup's timer is reset to 0 and playback pauses as a user pause. settingPopup exists
     * because only its listener starts this timer.
     */
    private void startSleepTimer(int minute) {
        if (sleepTimer != null) {
            sleepTimer.cancel();
        }
        sleepTimer = new CountDownTimer(minute * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvTotalTime.setText(String.format(context.getString(R.string.tv_finish_after), DateUtils.stringForTime((int) millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                binding.tvTotalTime.setVisibility(View.GONE);
                settingPopup.upDateDingS(0);
                if (playerBinder != null) {
                    playerBinder.setPaused(true);
                    isPausedByUser = true;
                    playerBinder.pausePlayback();
                }
                sleepTimer = null;
            }
        };
        sleepTimer.start();
    }

    /**
     * Each label in R.array.video_speed becomes one entry; onSpeedClick parses the label as the
     * playback rate.
     */
    private void initSpeeds() {
        speedList = new ArrayList<>();
        String[] speeds =  context.getResources().getStringArray(R.array.video_speed);
        for(String speed : speeds){
            speedList.add(new PointEntity(speed));
        }

    }

    /**
     * Each entry holds a type key, a selected flag, a label and icons; the repeat entries carry a
     * third icon. The type keys must match the strings handled in setTimesMode and stored by
     * setPlayMode.
     */
    private void initModes() {
        playModes = new ArrayList<>();
        playModes.add(new Mp3ModeEntity("PLAY_MODE_RANDOM", false, context.getString(R.string.tv_play_mode_random), R.drawable.ic_play_random_w, R.drawable.ic_play_random,null));
        playModes.add(new Mp3ModeEntity("PLAY_MODE_LIST", false, context.getString(R.string.tv_play_mode_list), R.drawable.ic_play_list_w, R.drawable.ic_play_list,null));
        playModes.add(new Mp3ModeEntity("PLAY_MODE_ONE", false, context.getString(R.string.tv_play_mode_one), R.drawable.ic_play_one_w, R.drawable.ic_play_one,null));


        timesModes = new ArrayList<>();
        timesModes.add(new Mp3ModeEntity("PLAY_MODE_ONE_TIMES", false, context.getString(R.string.tv_play_mode_one_times), R.drawable.ic_play_one_w, R.drawable.ic_play_one,R.drawable.ic_play_one_f));
        timesModes.add(new Mp3ModeEntity("PLAY_MODE_THREE_TIMES", false, context.getString(R.string.tv_play_mode_three_times), R.drawable.ic_play_three_times_w, R.drawable.ic_play_three_times ,R.drawable.ic_play_three_times_f));
        timesModes.add(new Mp3ModeEntity("PLAY_MODE_FIVE_TIMES", false, context.getString(R.string.tv_play_mode_five_times), R.drawable.ic_play_five_times_w, R.drawable.ic_play_five_times,R.drawable.ic_play_five_times_f));
        timesModes.add(new Mp3ModeEntity("PLAY_MODE_TEN_TIMES", false, context.getString(R.string.tv_play_mode_ten_times), R.drawable.ic_play_ten_times_w, R.drawable.ic_play_ten_times,R.drawable.ic_play_ten_times_f));
    }

    /**
     * Must run after initModes, since it marks the selected entries in those lists. Defaults are
     * list mode, one time and interval 1, and each is replaced only by a non-empty or stored
     * value. If no settings were saved, the defaults are written out so later reads find them.
     */
    private void initSaveInfo() {
        String playModeType = "PLAY_MODE_LIST";
        String timesMode = "PLAY_MODE_ONE_TIMES";
        int dingshi = 1;
        if (saveInfo != null) {
            if (saveInfo.getMp3Speed() > 0) {
                // A stored rate of 1.8 is shown as "2.0", matching the mapping in onSpeedClick;
                // any other positive rate is shown as its float text, for example 1.25 → "1.25".
                binding.tvSpeed.setText((saveInfo.getMp3Speed() == Float.valueOf("1.8") ? "2.0" :  saveInfo.getMp3Speed() )+ "" );
            }
            if (!TextUtils.isEmpty(saveInfo.getPlayMode())) {
                playModeType = saveInfo.getPlayMode();
            }
            if(!TextUtils.isEmpty(saveInfo.getTimesMode())){
                timesMode = saveInfo.getTimesMode();
            }
            // The stored interval is used as-is, so a saved 0 replaces the default of 1.
            dingshi = saveInfo.getIntervalTime();
        }
        // Only the first entry whose type matches is marked; an unknown saved type leaves nothing
        // selected.
        for (Mp3ModeEntity mode : playModes) {
            if (mode.getType().equals(playModeType)) {
                mode.setSelected(true);
                break;
            }
        }
        for (Mp3ModeEntity mode : timesModes) {
            if (mode.getType().equals(timesMode)) {
                mode.setSelected(true);
                break;
            }
        }
        settingData = new Mp3SettingData(playModes, 0, dingshi,timesModes);

        if (saveInfo == null) {
            saveInfo = new Mp3SaveInfo();
            saveInfo.setPlayMode(playModeType);
            saveInfo.setTimesMode(timesMode);
            Map<String, String> map = new HashMap<>();
            map.put(topicType + "", new Gson().toJson(saveInfo));
            SPUtils.saveDatas(Utils.context, "other_file",0, map);
        }
    }


    /**
     * Shows the position as "current/count", for example "3/40", and the question name. Setting
     * questionNum here stops the polling loop from requesting the same detail again. It then
     * requests the translation and updates the player notification.
     */
    private void bindQuestion(QuestionDetail questionDetail) {
        binding.tvAlbum.setVisibility(View.VISIBLE);
        binding.tvAlbum.setText(questionDetail.getCurrent_count() + "/" + questionDetail.getCount());
        binding.tvCurrentTime.setText(questionDetail.getQuestionInfo().getName());
        questionNum = questionDetail.getQuestionInfo().getNum();
        wordPresenter.loadTranslation(topicType,questionNum);
        title = questionDetail.getQuestionInfo().getName();
        originalText = questionDetail.getQuestionInfo().getOriginal_text();
        if(playerBinder != null){
            playerBinder.updateNotification(questionDetail.getQuestionInfo().getName(), questionDetail.getQuestionInfo().getOriginal_text());
        }
        RxBus.getDefault().post(new Mp3ScrollEvent());
    }

    /**
     * Stores this activity in the static listener, then registers the receiver with
     * RECEIVER_NOT_EXPORTED so only this app can send it broadcasts.
     */
    private void registerNetReceiver() {
        netEventListener = Mp3PlayActivity.this;
        final IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        netReceiver = new NetBroadcastReceiver();
        registerReceiver(netReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The first subscription goes into the inherited subscription field. It maps "PLAY_PRE",
     * "PLAY_NEXT" and "PLAY_STOP" to the same methods the on-screen buttons use, and ignores other
     * types. A TransEvent with refresh set drops the cached languages and reloads the translation.
     */
    private void registerRxEvents() {
        subscription = RxBus.getDefault()
                .toObservable(Mp3PlayEvent.class)
                .subscribe(new Action1<Mp3PlayEvent>() {
                    @Override
                    public void call(Mp3PlayEvent mp3PlayEvent) {
                        if (mp3PlayEvent != null) {
                            switch (mp3PlayEvent.getPlayTpye()) {
                                case "PLAY_PRE":
                                    playPrevious();
                                    break;
                                case "PLAY_NEXT":
                                    playNext();
                                    break;
                                case "PLAY_STOP":
                                    togglePlay();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
        transSubscription = RxBus.getDefault()
                .toObservable(TransEvent.class)
                .subscribe(new Action1<TransEvent>() {
                    @Override
                    public void call(TransEvent transEvent) {
                        if(transEvent.getRefresh()){
                            languages = null;
                            wordPresenter.loadTranslation(topicType,questionNum);
                        }
                    }
                });
    }

    /**
     * AudioFocusRequest needs API 26 or later. Delayed gain is accepted, and focus changes go to
     * audioFocusListener.
     */
    private void requestAudioFocus() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        AudioFocusRequest audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA) // 媒体音频
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build())
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(audioFocusListener)
                .build();

        audioManager.requestAudioFocus(audioFocusRequest);
    }

    /**
     * Both kinds of loss pause, and regaining focus resumes; any other focus change, such as a
     * ducking request, is left alone.
     */
    AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                    // 永久失去焦点
                    if (playerBinder != null) {
                        playerBinder.pausePlayback();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // 暂时失去焦点
                    if (playerBinder != null) {
                        playerBinder.pausePlayback();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    // 重新获取焦点
                    if (playerBinder != null) {
                        playerBinder.resumePlayback();
                    }
                    break;
            }
        }
    };


    /**
     * Intent fields are read before preferences, because the settings key is topicType. The
     * polling loop is posted before the service connects and stays idle until the binder is set.
     * initModes must come before initSaveInfo, and setTopicColor uses the topicType read here.
     */
    private void initView() {
        applyTopInset(binding.viewDivider);
        applyBottomInset(binding.rlProgress);
        binding.tvLyrics.setText(getString(R.string.tv_apeuni_mp3));
        if (intentParam != null) {
            topicType = intentParam.getTopicType();
            topicNum = intentParam.getTopicNum();
            tag = intentParam.getTag();
            searchText = intentParam.getSearchText();
            orderBy = intentParam.getOrderBy();
            filter = intentParam.getFilter();
            questionNum = topicNum;
        }
        String json = SPUtils.getDatas(context, "other_file",0,topicType+"");
        if (!TextUtils.isEmpty(json)) {
            saveInfo = new Gson().fromJson(json, Mp3SaveInfo.class);
        }
        String tit_status = SPUtils.getDatas(context, "other_file",0,"mp3_title_status");
        isTitleVisible =  TextUtils.isEmpty(tit_status) || "MP3_TITLE_ON".equals(tit_status); // 除非是相应标记，默认展示标题
        binding.tvMode.setText(isTitleVisible ? context.getString(R.string.tv_loop_close_zm) : context.getString(R.string.tv_loop_show_zm));
        binding.tvPlayCount.setText(isTransShown ? context.getString(R.string.tv_loop_close_trans) : context.getString(R.string.tv_loop_show_trans));

        // The topic type is sent as the event value so the opening of the player can be counted
        // per topic.
        EventTracker.onEventValue(context, "", topicType);
        if (userInfo != null && userInfo.isLogin()) {
            EventTracker.onEvent(context, "");
        } else {
            EventTracker.onEvent(context, "");
        }
        serviceConnection = new MusicServiceConnection();
        bindService(new Intent(this, MusicService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        handler.post(progressUpdater);
        initListeners();
        initSpeeds();
        initModes();
        initSaveInfo();
        setTopicColor(topicType);
        registerNetReceiver();
        binding.tvNext.setText(R.string.tv_loading);
        binding.tvArtist.setText("00:00");
        registerRxEvents();
        requestAudioFocus();

    }


    /**
     * Builds a rounded background with a 6-pixel radius on all four corners (x and y for each),
     * fills it with the topic color and sets the label text on the view.
     */
    private void setLabel(String label, TextView view, @ColorInt int modeColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(new float[]{6f, 6f, 6f, 6f, 6f, 6f, 6f, 6f});
        try {
            gradientDrawable.setColor(modeColor);
            view.setBackground(gradientDrawable);
            view.setText(label);
        } catch (NumberFormatException e) {

        }
    }

    /**
     * Starts from color_mp3_wfd with an empty label. A known topicType swaps in its own color,
     * while a null or unknown type keeps the default. The result goes to tvPrevious through
     * setLabel.
     */
    private void setTopicColor(String topicType) {
        int color = getResources().getColor(R.color.color_mp3_wfd);
        String label = "";
        if (!TextUtils.isEmpty(topicType)) {
            switch (topicType) {
                case "wfds":
                    color =  getResources().getColor(R.color.color_wfd);
                    break;
                case "read_alouds":
                    color =  getResources().getColor(R.color.color_ra);
                    label =  "";
                    break;
                case "ptea_respond_situations":
                    color =  getResources().getColor(R.color.color_rtsa);
                    label =  "";
                    break;
                case "repeat_sentences":
                    color =  getResources().getColor(R.color.color_rs);
                    label =  "";
                    break;
                case "answer_questions":
                    label =  "";
                    color =  getResources().getColor(R.color.color_asq);
                    break;
                case "l_fib":
                    label =  "";
                    color =  getResources().getColor(R.color.color_fibl);
                    break;
                case "l_hcs":
                    label =  "";
                    color =  getResources().getColor(R.color.color_hcs);
                    break;
                case "l_mcm":
                    label =  "";
                    color =  getResources().getColor(R.color.color_mcml);
                    break;
                case "l_mcs":
                    label =  "";
                    color =  getResources().getColor(R.color.color_mcsl);
                    break;
                case "l_smw":
                    label =  "";
                    color =  getResources().getColor(R.color.color_smw);
                    break;

                case "hiws":
                    label =  "";
                    color =  getResources().getColor(R.color.color_hiw);
                    break;
                case "retell_lectures":
                    label =  "";
                    color =  getResources().getColor(R.color.color_rl);
                    break;
                case "ssts":
                    label =  "";
                    color =  getResources().getColor(R.color.color_sst);
                    break;
                case "summarize_group_discussions":
                    label =  "";
                    color =  getResources().getColor(R.color.color_sgd);
                    break;


                default:
                    break;
            }
        }
        setLabel(label, binding.tvPrevious, color);
    }

}

/*
 * Runs one follow-reading question: it loads the question, plays a chosen reference audio in
 * ExoPlayer, records the learner through a popup, uploads the file to S3 or Aliyun OSS, submits
 * the answer and shows answer lists with a comment box. After setup, onFollowInfoLoaded picks the
 * audio, starts ProgressPoller and the first playback, and builds the tabs. The flags autoPlay,
 * pausedByUser, restartFromStart, audioReady and leavingPage together decide when the player
 * starts, loops or stays paused. Upload callbacks and the position poller post messages to
 * MainHandler, which does the UI work on the main thread. A successful upload leads to a submit
 * and then to onAnswerSubmitted.
 */
package com.rennevio.ui.follow.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.rennevio.R;
import com.rennevio.databinding.FollowMainActivityBinding;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.follow.entity.FollowInfo;
import com.rennevio.ui.follow.entity.FollowRedioInfo;
import com.rennevio.ui.follow.entity.FollowTagKt;
import com.rennevio.ui.follow.entity.MyRedioInfo;
import com.rennevio.ui.follow.presenter.FollowPresenter;
import com.rennevio.ui.follow.view.fragment.FollowBlogFragment;
import com.rennevio.ui.follow.view.fragment.ShadowingAnswerFragment;
import com.rennevio.ui.follow.view.fragment.WebContentFragment;
import com.rennevio.ui.learning.entity.LearnItem;
import com.rennevio.ui.practice.adapter.ViewPagerFragmentAdapter;
import com.rennevio.ui.practice.entity.ProcessLogsInfo;
import com.rennevio.ui.practice.presenter.ProcessLogPresenter;
import com.rennevio.utils.DensityUtil;
import com.rennevio.utils.HTMLUtils;
import com.rennevio.utils.aws.AWSS3Utils;
import com.rennevio.utils.aws.listener.AwsUpLoadListener;
import com.rennevio.utils.listener.KeyboardUtils;
import com.rennevio.utils.record.FileUtils;
import com.rennevio.weight.ToastDialogV2;
import com.rennevio.weight.pupwindow.ButtonPopupwindow;
import com.rennevio.weight.pupwindow.FollowFirstPopupwindow;
import com.rennevio.weight.pupwindow.FollowRecordPopupwindow;
import com.rennevio.weight.pupwindow.HeartsetPopupwindow;
import com.rennevio.weight.pupwindow.SeekBarPopupwindow;
import com.rennevio.weight.pupwindow.entity.PointEntity;
import com.branelix.api.UploadKeyUtils;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.ApeuniInfo;
import com.branelix.util.NumberUtilsV2;
import com.branelix.util.alyoss.AliyuOssUtils;
import com.branelix.util.alyoss.AliyunProcessListener;
import com.branelix.util.date.DateUtils;
import com.branelix.util.sp.SPUtils;
import com.branelix.util.ted.PermissionListener;
import com.branelix.util.ted.TedPermissionUtils;
import com.branelix.weight.LoadingDialog;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import analytics.EventTracker;

import contract.CommentSubmitListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.Nullable;

/**
 * Follow-read practice screen: audio playback, recording/upload, and answer lists.
 */
public class FollowMainActivity extends BaseActivity implements CommentSubmitListener {

    public static final String EXTRA_MODEL = "INTENT_MODEL";
    public static final String EXTRA_NUM = "INTENT_NUM";
    public static final String EXTRA_VOLUME = "INTENT_VOLUME";
    public static final String EXTRA_SPEED = "INTENT_SPEED";

    /**
     * Request code used by onRedioClick; onActivityResult acts only on results that carry this
     * code.
     */
    public static final int REQUEST_REDIO = 136;
    /**
     * All message codes are negative because MainHandler treats any other message code as a
     * playback position in milliseconds, and positions are never negative.
     */
    public static final int MSG_SHOW_FIRST_TIP = -1;
    public static final int MSG_TICK = -3;
    public static final int MSG_SUBMIT_FAILED = -4;
    public static final int MSG_UPLOAD_PROGRESS = -5;
    public static final int MSG_UPLOAD_SUCCESS = -6;
    public static final int MSG_UPLOAD_FAILED = -7;
    public static final int MSG_SHOW_SUBMIT_DIALOG = -8;
    public static final int MSG_PAUSE = -9;

    private FollowMainActivityBinding binding;

    public String homeworkUuid;//作业uuid
    public int num;// 题编号
    private FollowInfo followInfo;

    private SeekBarPopupwindow volumePopup; // 音量Popup
    private ButtonPopupwindow speedPopup; // 速度Popup
    private ButtonPopupwindow audioPopup; // 音频Popup
    private FollowRecordPopupwindow recordPopup;
    private HeartsetPopupwindow headsetPopup;

    private AliyuOssUtils ossUtils;//OSS上传工具
    private String title;
    private String recordUrl; // 用户录音链接
    private float volume = 100f;//音量
    private float speed = 1;//倍速
    private Timer tickTimer;
    private long recordStartTime;
    private long recordDuration; // 录音时长

    private ToastDialogV2 submitFailDialog; // 作业提交失败
    private ToastDialogV2 micPermissionDialog;

    private AWSS3Utils s3Utils;//AWS S3上传工具
    private int fileSize;
    private String uploadKey;//上传路径
    private int tickCount; //秒定时器计数
    private AliyunProcessListener ossProcessListener;//上传回调
    private String progressText;//进度提示信息

    private ProcessLogsInfo processLog; // 日志

    private List<PointEntity> speedOptions;//倍速选项
    private List<PointEntity> audioOptions;//音频选项
    private String shadowingUrl;//跟读练习视频地址

    public boolean seeking;//拖动状态
    private ApeuniInfo apeInfo;
    private WebContentFragment detailFragment;//内容webview碎片

    private FollowFirstPopupwindow firstTipPopup;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private LoadingDialog loadingDialog;
    private ProcessLogPresenter practiceLogPresenter;
    private String currentText; //当前文本
    private String audioUrl;
    private FollowRedioInfo currentAudio; // 当前播放音频
    private List<FollowRedioInfo> audioList; //音频列表
    /**
     * Loop condition for ProgressPoller. onDestroy clears it, which ends the polling thread.
     */
    private boolean running = true;
    private String modelType;
    private String audioTag;
    private String[] tabTitles;
    private List<Fragment> tabFragments;
    private ViewPagerFragmentAdapter tabAdapter;

    private boolean commentIsReply;
    private String commentTarget;
    private FollowPresenter followPresenter;
    /** 跟读解析 */
    private LearnItem explanation;

    /**
     * Set in onFollowInfoLoaded from the question. It chooses the tag filter for both answer tabs
     * in initTabs.
     */
    private boolean hasDemoAudio; // 有示范音频

    private boolean micGranted = false;
    private ShadowingAnswerFragment currentListFragment;

    // ExoPlayer ----
    private SimpleExoPlayer player;
    private Player.EventListener playerListener;
    /**
     * Counts re-prepare attempts after player errors. playAudio resets it to zero, and
     * onPlayerError stops retrying once it reaches five.
     */
    private int retryCount = 0;
    private int uploadRetryCount = 0;
    /**
     * Set only by togglePlay. While it is true, resumePlayback does not restart the player.
     */
    private boolean pausedByUser; // 手动停止
    /**
     * While true, a finished track seeks back to zero and plays again. stopRecord and MSG_PAUSE
     * clear it so playback stays stopped after recording.
     */
    private boolean autoPlay = true;//是否自动播放
    /**
     * Set when the track ends with autoPlay off. The next play tap then seeks to zero, and the
     * seek listener resumes playback, instead of calling play at the end position.
     */
    private boolean restartFromStart; // 重新开始标记
    private String audioPath;
    /**
     * Becomes true on the first STATE_READY and false after repeated errors. The volume and speed
     * buttons, togglePlay and the recording callbacks check it before they touch playback.
     */
    private boolean audioReady;
    /**
     * True once the recording file is uploaded. The retry button in the failure dialog then only
     * resubmits recordUrl and does not upload again.
     */
    private boolean answerRecorded;

    /**
     * While true, upload progress callbacks post nothing. startRecording sets it, and finish or
     * cancel of the recording popup clears it.
     */
    private boolean uploadStopped;
    /**
     * Set before any navigation away. It stops auto-start on READY and on seeks, and lets onPause
     * pause the player. onResume clears it.
     */
    private boolean leavingPage;
    /**
     * Keyboard-raised bottom margin for the comment box, measured once by checkKeyboardHeight.
     */
    private int keyboardBottomMargin = 0;
    private int lastWindowHeight = 0;
    private long lastClickTime;

    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep a destroyed
     * activity alive.
     */
    private MainHandler handler= new MainHandler(this);

    /**
     * Opens the URL outside the app only when its query has browser=1, and tracks a ymId query
     * value first if one is present. Returns false in every other case, and when no activity can
     * handle the last fallback launch, so the caller can use the
     * in-app web page instead.
     */
    private boolean openExternalUrl(String url){
        // The flag must equal exactly "1". A missing parameter or any other value skips straight
        // to returning false.
        String open = HTMLUtils.getParamValueFromUrl(url,"browser");
        String ymId = HTMLUtils.getParamValueFromUrl(url,"ymId");
        if (!TextUtils.isEmpty(open)&&open.equals("1")){
            if (!TextUtils.isEmpty(ymId)){
                EventTracker.track(context,ymId);
            }
            Uri uri = Uri.parse(url);
            final Intent it = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // Each viewer found for the URL gets its own explicit intent. The two messenger
                // packages named in the check are left out, and the first remaining target becomes
                // the chooser's base intent while the rest go in as initial intents. For example,
                // three browsers plus one excluded messenger give a chooser with three entries.
                final List<ResolveInfo> httpResolveInfos = getPackageManager().queryIntentActivities(it, 0);
                List<Intent> targetIntents = new ArrayList<>();
                for (ResolveInfo info : httpResolveInfos) {
                    Intent httpIntent = new Intent(Intent.ACTION_VIEW);
                    it.addCategory(Intent.CATEGORY_DEFAULT);
                    if(!info.activityInfo.packageName.toLowerCase().equals("org.telegram.messenger") &&
                            !info.activityInfo.packageName.toLowerCase().equals("com.whatsapp")) {
                        httpIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                        httpIntent.setData(uri);
                        targetIntents.add(httpIntent);
                    }
                }
                if (!targetIntents.isEmpty()) {
                    Intent chooserIntent = Intent.createChooser(targetIntents.remove(0), "");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntents.toArray(new Intent[0]));
                    startActivity(chooserIntent);
                    return true;
                }
                // When no target is left after filtering, two fixed browser activities are tried
                // in turn, then a plain VIEW intent. Each ActivityNotFoundException moves to the
                // next step, and the method returns false only when all of them fail.
                try {
                    it.setClassName("com.android.browser",
                            "com.android.browser.BrowserActivity");
                    startActivity(it);
                    return true;
                } catch (ActivityNotFoundException e) {
                    try {
                        it.setClassName("com.android.chrome",
                                "com.google.android.apps.chrome.Main");
                        startActivity(it);
                        return true;
                    } catch (ActivityNotFoundException e2) {
                        try {
                            final Intent intent = new Intent("android.intent.action.VIEW", uri);
                            intent.setData(uri);
                            context.startActivity( intent);
                            return true;
                        } catch (ActivityNotFoundException e3) {
                            return false;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return false;
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                try {
                    it.setClassName("com.android.browser",
                            "com.android.browser.BrowserActivity");
                    startActivity(it);
                    return true;
                } catch (ActivityNotFoundException e2) {
                    try {
                        it.setClassName("com.android.chrome",
                                "com.google.android.apps.chrome.Main");
                        startActivity(it);
                        return true;
                    } catch (ActivityNotFoundException e3) {
                        try {
                            final Intent intent = new Intent("android.intent.action.VIEW", uri);
                            intent.setData(uri);
                            context.startActivity( intent);
                            return true;
                        } catch (ActivityNotFoundException e5) {
                            return false;
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Called on every global layout until the keyboard is first seen. While the visible frame does
     * not shrink, it stores the height. The first shrink sets the margin to the old height plus
     * the navigation bar minus the new height, then removes the listener so the value is fixed.
     * Example: 2000 before, 1200 after and a 100 px bar give a margin of 900.
     */
    private void checkKeyboardHeight() {
        Rect visibleBounds = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleBounds);
        int currentHeight = visibleBounds.height();
        if (lastWindowHeight - currentHeight > 0) {
            keyboardBottomMargin = lastWindowHeight + navigationBarHeight - currentHeight;
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        } else {
            lastWindowHeight = currentHeight;
        }
    }

    /**
     * 根据键盘高度调整底部视图位置
     * @param keyboardHeight 键盘高度
     */
    private void adjustForKeyboard(int keyboardHeight) {
        // A positive keyboard height lifts the comment box by the stored margin and hides the mic
        // button. When the keyboard closes, the box is hidden and its margin goes back to zero.
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) binding.bottomBinding.container.getLayoutParams();

        if (keyboardHeight > 0) {
            binding.avatarImage.setVisibility(View.GONE);
            layoutParams.bottomMargin = keyboardBottomMargin;
        } else {
            binding.avatarImage.setVisibility(View.VISIBLE);
            binding.bottomBinding.container.setVisibility(View.GONE);
            layoutParams.bottomMargin = 0;
        }
        binding.bottomBinding.container.setLayoutParams(layoutParams);
    }

    /**
     * Intent extras are read before the views exist. Missing ones fall back to -1 for num, 100 for
     * volume and 1 for speed. The binding and both presenters must exist before initViews, because
     * initViews starts the question load through followPresenter.
     */
    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 禁用Activity转场动画
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Both branches turn off the opening animation; the newer API is used on Android 14
            // and above.
            overrideActivityTransition(
                    OVERRIDE_TRANSITION_OPEN,
                    0,
                    0
            );
        } else {
            overridePendingTransition(0, 0);
        }

        modelType = getIntent().getStringExtra(EXTRA_MODEL);
        audioTag = getIntent().getStringExtra("AUDIO_TAG");
        num = getIntent().getIntExtra(EXTRA_NUM, -1);
        volume = getIntent().getFloatExtra(EXTRA_VOLUME, 100f);
        speed = getIntent().getFloatExtra(EXTRA_SPEED, 1f);
        homeworkUuid = getIntent().getStringExtra("HOME_WORK_UUID");

        binding = FollowMainActivityBinding.inflate(getLayoutInflater());
        followPresenter=new FollowPresenter(context,this);
        practiceLogPresenter = new ProcessLogPresenter(context);
        setContentView(binding.getRoot());
        initViews();
        setClickListeners();
    }

    private void onPlayClick(View v) {
        togglePlay();
    }

    private void onShadowingClick(View v) {
        String targetUrl;
        markLeaving();
        // With no shadowing URL from the stored settings, a fixed page is used. If no external
        // viewer opens, the URL goes to the in-app web screen.
        if (TextUtils.isEmpty(shadowingUrl)) {
            targetUrl = "https://www.learnapp.example/home/videos/app_shadowing";
        } else {
            targetUrl = shadowingUrl;
        }
        boolean openResult = openExternalUrl(targetUrl);
        if (!openResult){
            savedBundle = new Bundle();
            savedBundle.putSerializable("web_url",targetUrl);
            AppNavigator.toWebActivity(context,savedBundle);
        }
    }

    private void onNextClick(View v) {
        // Passes the current volume, speed, question and audio tag on to the demo screen, then
        // finishes this screen so the two do not stack.
        markLeaving();
        EventTracker.track(context,"7011");
        savedBundle = new Bundle();
        MyRedioInfo info = new MyRedioInfo(volume,speed);
        savedBundle.putSerializable("INTENT_SETTING_INFO",info);
        savedBundle.putSerializable("INTENT_MODEL",modelType);
        savedBundle.putSerializable("INTENT_NUM",num);
        savedBundle.putSerializable("AUDIO_TAG",audioTag);
        savedBundle.putSerializable("HOME_WORK_UUID",homeworkUuid);
        AppNavigator.toFollowDemoActivity(context,savedBundle);
        appManager.finishActivity(this);
    }

    private void onSendAnswerClick(View v) {
        sendAnswer();
    }

    private void onBlogClick(View v) {
        markLeaving();
        savedBundle = new Bundle();
        savedBundle.putSerializable("web_url","https://www.learnapp.example/blog/mobile/256");
        AppNavigator.toWebActivity(context,savedBundle);
    }

    private void onBackClick(View v) {
        // An open overlay in contentContainer is closed first. Only a back tap with no overlay
        // leaves the screen.
        if (binding.contentContainer.getChildCount() > 0) {
            binding.contentContainer.removeAllViews();
            return;
        }
        markLeaving();
        appManager.finishActivity(this);
    }

    private void onVolumeClick(View v) {
        if (audioReady){
            showVolumePopup(v);
        }
    }

    private void onSpeedClick(View v) {
        if (audioReady){
            showSpeedPopup(v);
        }
    }

    /**
     * The audio picker is opened for a result, and onActivityResult reads what it returns under
     * REQUEST_REDIO.
     */
    private void onRedioClick(View v){
        markLeaving();
        savedBundle = new Bundle();
        MyRedioInfo info = new MyRedioInfo(volume,speed);
        savedBundle.putSerializable("INTENT_CURRENT_REDIO",currentAudio);
        savedBundle.putSerializable("INTENT_REDIO_INFO",followInfo);
        savedBundle.putSerializable("INTENT_SETTING_INFO",info);
        savedBundle.putSerializable("INTENT_MODEL",modelType);
        savedBundle.putSerializable("INTENT_NUM",num);
        savedBundle.putSerializable("HOME_WORK_UUID",homeworkUuid);
        AppNavigator.toRedioActivityForResult(context,savedBundle,REQUEST_REDIO);
    }

    private void onTopicClick(View v){
        markLeaving();

        savedBundle = new Bundle();
        savedBundle.putSerializable("TOPIC_TYPE",modelType);
        savedBundle.putSerializable("TOPIC_NUM",num);
        AppNavigator.toTopicActivity(context,savedBundle);
    }

    private void onWebInfoClick(View v){
        markLeaving();
        savedBundle = new Bundle();
        savedBundle.putSerializable("WEB_INFO",explanation);
        AppNavigator.toExplanationActivity(context,savedBundle);
    }

    /**
     * Without mic permission, the tap only asks for it, so the user has to tap again once it is
     * granted. With permission it pauses playback and, without a headset, loads the recording
     * fragment; with a headset it shows the headset popup, whose close resumes playback.
     */
    private void onMicClick(View v) {
        EventTracker.track(context,"5001");
        if (!micGranted) {
            checkRecordPermission();
            return;
        }

        if (player != null) {
            player.pause();
            binding.sideBinding.imageFirst.setImageResource(R.drawable.ic_start_play);
        }

        if (!isHeadsetConnected()) {
            loadBlogFragment(ApeApplication.currentTitle);
        } else {
            showHeadsetPopup();
        }
    }

    /** 加载博客碎片 */
    private void loadBlogFragment(String title) {
        // The fragment is built from the static current title held by ApeApplication, not from
        // this screen's title field.
        replaceFragment(R.id.fr_blog, FollowBlogFragment.Factory.createInstance(title));
    }

    /** 替换碎片 */
    private void replaceFragment(@IdRes int containerId, Fragment fragment) {
        // commitAllowingStateLoss lets the swap go through even after the state is saved. Only a
        // WebContentFragment is remembered in detailFragment.
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss();
        if (fragment instanceof WebContentFragment){
            detailFragment = (WebContentFragment)fragment;
        }
    }

    /** 加载内容碎片 */
    private void loadDetailFragment(String url) {
        replaceFragment(R.id.fl_content, WebContentFragment.newInstance(url));
    }

    /** 继续播放 */
    public void resumePlayback() {
        // Playback resumes only if the user did not pause it; open overlay views are cleared
        // either way.
        if (player != null && !pausedByUser) {
            player.play();
            binding.sideBinding.imageFirst.setImageResource(R.drawable.ic_stop_play);
        }
        if (binding.contentContainer.getChildCount() > 0) {
            binding.contentContainer.removeAllViews();
        }
    }

    /** 显示加载状态 */
    private void showLoadingState() {
        // Dragging stays off and the time label shows the loading text until STATE_READY turns
        // dragging back on and writes the duration.
        binding.sideBinding.progressSeekBar.setCanDrag(false);
        binding.sideBinding.textThird.setText(getString(R.string.tv_loading));
    }

    /** 释放资源 */
    private void releaseResources() {
        // Pending ticks, positions and upload messages are dropped first, so none reach views
        // after destruction.
        if (handler != null){
            handler.removeCallbacksAndMessages(null);//清除消息
        }

        if (player != null) {
            player.stop();
            // The player is stopped at once. Its release and the clearing of the field happen
            // later on the main thread, posted from a short-lived thread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    runOnUiThread(new Runnable() {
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

        if (speedOptions != null){
            speedOptions.clear();
            speedOptions = null;
        }
        if (audioOptions != null){
            audioOptions.clear();
            audioOptions = null;
        }
        if (audioList != null){
            audioList.clear();
            audioList = null;
        }

        if (speedPopup != null){
            speedPopup.dismiss();
            speedPopup = null;
        }
        if (audioPopup != null){
            audioPopup.dismiss();
            audioPopup = null;
        }
        if (volumePopup != null){
            volumePopup.dismiss();
            volumePopup = null;
        }
        if (recordPopup != null) {
            if (recordPopup.isShowing()){
                recordPopup.dismiss();
                recordPopup = null;
            }
        }
    }

    /** 设置进度条是否禁止拖动 */
    private void setDragEnabled(boolean disabled) {
        // The parameter is inverted: passing true turns dragging off.
        binding.sideBinding.progressSeekBar.setCanDrag(!disabled);
    }

    /**
     * The exception text goes in errMsg and its Gson-serialized stack trace in errCode, creating
     * the log object on first use. MSG_UPLOAD_FAILED and MSG_SUBMIT_FAILED later send this object
     * through practiceLogPresenter.
     */
    private void logException(Exception e) {
        if (processLog == null){
            processLog = new ProcessLogsInfo();
        }
        processLog.setErrMsg(e.toString());
        processLog.setErrCode(new Gson().toJson(e.getStackTrace()));
    }

    private void initSpeedOptions() {
        speedOptions = new ArrayList<>();
        for (String s : context.getResources().getStringArray(R.array.follow_video_speed)) {
            speedOptions.add(new PointEntity(s));
        }
    }

    /**
     * The order matters. The permission check runs first so micGranted is set early. The speed
     * options are built before the load request so the speed popup has entries. The keyboard
     * listeners are registered last.
     */
    private void initViews(){

        applyTopInset(binding.toolbarBinding.divider);
        applyBottomPadding(binding.tabContainer);
        applyBottomInset(binding.refreshLayout);
        applyBottomInset(binding.contentContainer);

        apeInfo = SPUtils.getApeInfo(context);

        binding.toolbarBinding.textLeft.setText(getString(R.string.tv_ape_follow_read));
        binding.headerBinding.descText.setText(R.string.tv_sentence_by_sentence);
        binding.toolbarBinding.imageCenter.setVisibility(View.VISIBLE);
        binding.toolbarBinding.imageCenter.setImageResource(R.drawable.ic_question);
        binding.headerBinding.descText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_sentence, 0, 0);

        if (apeInfo != null){
            shadowingUrl = apeInfo.getShadowingUrl();
        }

        checkRecordPermission();
        showLoadingState();
        initSpeedOptions();
        // Asks for the question data that onFollowInfoLoaded later consumes to choose audio, start
        // playback and build the tabs.
        followPresenter.loadFollowInfo(modelType,num);
        setupRefresh();
        registerKeyboardListeners();

        EventTracker.track(context,this.isEnglish ? "1002232" : "1002231");

    }

    private void setClickListeners() {
        binding.sideBinding.imageFirst.setOnClickListener(this::onPlayClick);
        binding.toolbarBinding.layoutAction.setOnClickListener(this::onShadowingClick);
        binding.sideBinding.containerLayout.setOnClickListener(this::onBlogClick);
        binding.toolbarBinding.imageLeft.setOnClickListener(this::onBackClick);
        binding.sideBinding.frameThird.setOnClickListener(this::onVolumeClick);
        binding.sideBinding.textFirst.setOnClickListener(this::onSpeedClick);
        binding.sideBinding.textSecond.setOnClickListener(this::showAudioPopup);
        binding.headerBinding.descText.setOnClickListener(this::onRedioClick);
        binding.headerBinding.countText.setOnClickListener(this::onTopicClick);
        binding.headerBinding.followText.setOnClickListener(this::onWebInfoClick);
        binding.avatarImage.setOnClickListener(this::onMicClick);
        binding.headerBinding.nameText.setOnClickListener(this::onNextClick);
        binding.bottomBinding.icon.setOnClickListener(this::onSendAnswerClick);
    }

    /**
     * True for a wired headset or a Bluetooth A2DP route; the mic button and a picker result use
     * this to choose between the headset popup and the recording fragment.
     */
    private boolean isHeadsetConnected() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn();
    }

    private void showHeadsetPopup() {
        if (headsetPopup == null) {
            headsetPopup = new HeartsetPopupwindow();
        }
        headsetPopup.showPupWindow(context, binding.toolbarBinding.textLeft, new HeartsetPopupwindow.HideListener() {
            @Override
            public void hide() {
                if (player != null) {
                    player.play();
                    binding.sideBinding.imageFirst.setImageResource(R.drawable.ic_stop_play);
                }
            }
        });
    }

    /** 上传失败对话框 */
    private void showSubmitFailDialog() {
        // Record-popup playback is stopped first. A new dialog is built only when none is showing,
        // so repeated failures do not stack dialogs, and its message includes the last
        // progressText.
        if (recordPopup != null) {
            recordPopup.stopPlay();
        }
        if (submitFailDialog == null || !submitFailDialog.isShowing()) {
            submitFailDialog = new ToastDialogV2.Builder()
                    .setContext(this)
                    .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                    .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                    .setTitle(getString(R.string.tv_submit_fail))
                    .setMessage(String.format(getString(R.string.tv_submit_fail_message), progressText))
                    .setSecondaryBtnText(getString(R.string.tv_close_null))
                    .setMainBtnText(getString(R.string.tv_submit_contuine))
                    .setMainClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (submitFailDialog.isShowing()) {
                                submitFailDialog.dismiss();
                            }
                            handler.sendEmptyMessage(MSG_SHOW_SUBMIT_DIALOG);
                            // 录音已上传时直接提交答案，否则重新上传
                            if (answerRecorded) {
                                // The retry path depends on answerRecorded. An uploaded file is
                                // only resubmitted, with recordStartTime in whole units of 1000
                                // (15000 becomes "15"). Otherwise the saved size, path and
                                // duration are uploaded again on a worker thread under the same
                                // uploadKey.
                                if (currentAudio != null){
                                    followPresenter.submitMiniTutorialAnswer(currentAudio.getId(), recordUrl, ""+recordStartTime/1000, speed,"shadowing");
                                }
                            } else {
                                new Thread() {
                                    @Override
                                    public void run() {
                                        uploadByStorage(fileSize, audioPath, recordDuration);
                                        super.run();
                                    }
                                }.start();
                            }
                        }
                    })
                    .setSecondaryClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (submitFailDialog.isShowing()) {
                                submitFailDialog.dismiss();
                            }
                        }
                    })
                    .create();
            if (!isFinishing()){
                submitFailDialog.show();
            }
        }
    }

    // ============== 播放控制 ==============
    private void togglePlay() {
        // Pausing marks the pause as the user's. Playing requires audioReady. When
        // restartFromStart is set, only a seek to zero is issued, and onPositionDiscontinuity
        // starts playback because autoPlay was just set to true.
        if (player != null) {
            if (player.isPlaying()) {
                pausedByUser = true;
                player.pause();
                binding.sideBinding.imageFirst.setImageResource(R.drawable.ic_start_play);
                EventTracker.track(context,"5003");
            } else {
                if (audioReady){
                    autoPlay = true;
                    pausedByUser = false;
                    if (restartFromStart) {
                        player.seekTo(0);
                        restartFromStart = false;
                    } else {
                        player.play();
                        binding.sideBinding.imageFirst.setImageResource(R.drawable.ic_stop_play);
                    }
                }
            }
        }
    }

    /**
     * A key is made only when uploadKey is empty, so a retry reuses it. The progress popup first
     * gets the current text. A NullPointerException while building the key, such as from missing
     * question data, is logged and reported through MSG_SUBMIT_FAILED.
     */
    private void uploadToAws(Integer fileSizeByte, String filePath, long startTime) {
        String userUuid = (userInfo != null) ? userInfo.getUuid() : "uuid";
        if (TextUtils.isEmpty(uploadKey)){
            EventTracker.track(context,"6001");
            if (recordPopup != null){
                Message message = new Message();
                message.what = MSG_UPLOAD_PROGRESS;
                message.obj = progressText;
                handler.sendMessage(message);
            }
            try {
                uploadKey = UploadKeyUtils.createKey(userUuid,"read_alouds",followInfo.getQuestion().getNum(),fileSizeByte,startTime);
            }catch (NullPointerException e){
                logException(e);
                handler.sendEmptyMessage(MSG_SUBMIT_FAILED);
                return;
            }
        }
        recordStartTime = startTime;
        tickCount = 0;
        // Posts MSG_TICK every second. The handler shows the slow-upload tip after ten seconds,
        // and a failure or onAnswerSubmitted stops the timer.
        this.tickTimer = new Timer();
        tickTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(MSG_TICK);
            }
        },0,1000);

        long uploadStart = System.currentTimeMillis();

        // The S3 helper and its listener are created once and reused for later uploads; its
        // callbacks only post handler messages for the UI work.
        if (s3Utils == null){
            s3Utils = new AWSS3Utils(context, new AwsUpLoadListener() {
                @Override
                public void progress(long progress, long count) {
                    if (uploadStopped)
                        return;

                    Message message = new Message();
                    message.what = MSG_UPLOAD_PROGRESS;
                    // Progress is a two-decimal ratio capped at 0.99, so the bar never shows
                    // completion before the success callback. Example: 500 of 500 bytes gives 1,
                    // which is shown as 0.99.
                    double percent = NumberUtilsV2.div(progress, count, 2);
                    if (percent == 1){
                        percent = .99;
                    }
                    progressText = NumberUtilsV2.showPersent(percent);
                    message.obj = progressText;
                    handler.sendMessage(message);
                }

                @Override
                public void failed(@Nullable Exception error) {
                    uploadRetryCount++;
                    logException(error);
                    EventTracker.track(context, "6003");
                    handler.sendEmptyMessage(MSG_UPLOAD_FAILED);
                }

                @Override
                public void success(@NonNull String objectKey) {
                    // The object key from S3 becomes recordUrl, which MSG_UPLOAD_SUCCESS submits
                    // as the answer.
                    recordUrl = objectKey;
                    answerRecorded = true;
                    EventTracker.track(context,"6002");
                    handler.sendEmptyMessage(MSG_UPLOAD_SUCCESS);
                }

                @Override
                public void initFailed() {

                }
            });
        }
        s3Utils.upDate(filePath,uploadKey);
    }

    /**
     * If the permission is already held, the flag is set and nothing is shown. Otherwise a dialog
     * built once is shown. Its allow button starts the system request, which sets micGranted only
     * when granted, and a denial leaves it false.
     */
    private void checkRecordPermission() {
        if (!TedPermissionUtils.lacksPermissions(context, Manifest.permission.RECORD_AUDIO)) {
            micGranted = true;
            return;
        }
        if (micPermissionDialog == null) {
            micPermissionDialog = new ToastDialogV2.Builder().setContext(this)
                    .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                    .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                    .setTitle(getString(R.string.tv_permission_of_record_title))
                    .setMessage(getString(R.string.tv_permission_of_record_msg))
                    .setMainBtnText(getString(R.string.tv_allow))
                    .setSecondaryBtnText(getString(R.string.tv_deny))
                    .setMainClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (micPermissionDialog.isShowing()) {
                                micPermissionDialog.dismiss();
                            }
                            TedPermissionUtils.checkRecoder(context, new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    micGranted = true;
                                }

                                @Override
                                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                                }
                            });
                        }
                    })
                    .setSecondaryClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (micPermissionDialog.isShowing()) {
                                micPermissionDialog.dismiss();
                            }
                        }
                    })
                    .create();
        }
        if (!isFinishing() && micPermissionDialog != null) {
            if (!micPermissionDialog.isShowing()) {
                micPermissionDialog.show();
            }
        }
    }

    /** 速度Popup */
    private void showSpeedPopup(View view) {
        // One popup is reused. Its anchor x offset is the view width minus 18 dp, and the options
        // come from initSpeedOptions.
        if (speedPopup == null) {
            speedPopup = new ButtonPopupwindow();
        }

        speedPopup.showPupWindow(context, view,
                view.getWidth() - DensityUtil.dp2px(18), 0,
                speedOptions, new ButtonPopupwindow.PupClickListener() {
                    @Override
                    public void choice(PointEntity info) {
                        // Playback is paused around the change and resumed only if it was playing.
                        // The option text must parse as a float, and any failure, including a
                        // parse error, is caught and printed.
                        try {
                            if (player != null) {
                                boolean isPlaying = false;
                                if (player.isPlaying()){
                                    player.pause();
                                    isPlaying = true;
                                }
                                binding.sideBinding.textFirst.setText(info.getText() + "X");
                                speed = Float.parseFloat(info.getText());
                                PlaybackParameters playbackParameters = player.getPlaybackParameters().withSpeed(speed);
                                player.setPlaybackParameters(playbackParameters);
                                if (isPlaying){
                                    player.play();
                                    binding.sideBinding.imageFirst.setImageResource(R.drawable.ic_stop_play);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /** 显示音频Popup */
    private void showAudioPopup(View view) {
        // Choosing the audio already loaded does nothing. Otherwise the recording popup is reset,
        // the new URL, text and tag are stored, and the matching FollowRedioInfo is found by id
        // before the content view and playback are reloaded.
        if (audioPopup == null) {
            audioPopup = new ButtonPopupwindow();
        }
        audioPopup.showPupWindow(context, view,
                view.getWidth() - DensityUtil.dp2px(18), 0,
                audioOptions, new ButtonPopupwindow.PupClickListener() {
                    @Override
                    public void choice(PointEntity info) {
                        if (audioUrl.equals(info.getRedio_url())) {
                            return;
                        }
                        if (recordPopup != null){
                            recordPopup.reStart();
                        }
                        if (view instanceof TextView) {
                            ((TextView) view).setText(info.getText());
                        }
                        audioUrl = info.getRedio_url();
                        currentText = info.getContent();
                        audioTag = info.getType();
                        for (FollowRedioInfo redioInfo : audioList) {
                            if (redioInfo.getId() == info.getId()) {
                                currentAudio = redioInfo;
                                break;
                            }
                        }
                        playCurrentAudio();
                    }
                });
    }

    /**
     * Loads the sentence text into the web fragment, then starts the audio. An exception from
     * either step is caught, so the screen stays up without playback.
     */
    private void playCurrentAudio(){
        try {
            loadDetailFragment(currentText);
            playAudio(audioUrl);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /** 显示音量Popup */
    private void showVolumePopup(View view) {
        // The popup opens at the current volume, and each change goes through applyVolume.
        if (volumePopup == null) {
            volumePopup = new SeekBarPopupwindow();
        }

        volumePopup.showPupWindow(context, view,
                view.getWidth(), 0, volume,
                new SeekBarPopupwindow.PupClickListener() {
                    @Override
                    public void choice(float value) {
                        applyVolume(value);
                    }
                });
    }
    /** 关闭加载对话框 */
    private void dismissLoadingDialog(){
        // A dialog whose window is already detached throws IllegalArgumentException on dismiss,
        // which is ignored here.
        if (loadingDialog != null) {
            try{
                loadingDialog.dismiss();
            } catch (IllegalArgumentException ignored) {

            }
        }
    }

    /**
     * Uses the prefetch list from userInfo when there is one, and from the stored settings
     * otherwise. For each entry, the uploaded key is fetched once from that entry's endpoint and
     * bucket.
     */
    private void prefetchAudio(String uri) {
        List<ApeuniInfo.Prefetch> prefetchList = (userInfo == null) ? (SPUtils.getApeInfo(context) == null ? null : SPUtils.getApeInfo(context).getPrefetch()) : userInfo.getPrefetch();
        if (prefetchList != null && prefetchList.size()>0){
            for (ApeuniInfo.Prefetch prefetch : prefetchList) {
                AliyuOssUtils aliyuOssUtils = new AliyuOssUtils(context, prefetch.getEndpoint(), prefetch.getBucket());
                aliyuOssUtils.getObject(uri);
            }
        }
    }

    /** 初始化Tab选项 */
    private void initTabs() {

        // Only titles matching the collection or my-answer strings get a fragment; any other title
        // gets none. Both use TAG_ALL when the question has demo audio and TAG_SHADOWING when it
        // does not. The first fragment starts as currentListFragment.
        tabTitles = getResources().getStringArray(R.array.follow_tab);
        tabFragments = new ArrayList<>();
        for (String tab : tabTitles) {
            if (getString(R.string.tv_collection_follow).equals(tab)) {
                tabFragments.add(ShadowingAnswerFragment.Companion.newInstance(num, false, true, null,
                        hasDemoAudio ? FollowTagKt.TAG_ALL : FollowTagKt.TAG_SHADOWING));
            } else if (getString(R.string.tv_my_answer).equals(tab)) {
                tabFragments.add(ShadowingAnswerFragment.Companion.newInstance(num, true, true, null,
                        hasDemoAudio ? FollowTagKt.TAG_ALL : FollowTagKt.TAG_SHADOWING));
            }
        }

        currentListFragment = ((ShadowingAnswerFragment) tabFragments.get(0));

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (tabFragments != null) {
                    currentListFragment = (ShadowingAnswerFragment) tabFragments.get(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 配置 TabLayout
        binding.tabLayout.setTextSelectColor(context.getResources().getColor(R.color.color_black_2_fff));
        binding.tabLayout.setTextUnselectColor(context.getResources().getColor(R.color.color_gray_11_nodark));
        binding.tabLayout.setTextsize(16);
        binding.tabLayout.setIndicatorColor(context.getResources().getColor(R.color.color_black_2_fff));
        binding.tabLayout.setIndicatorHeight(2);
        binding.tabLayout.setIndicatorWidth(30);
        binding.tabLayout.setTabSpaceEqual(true);

        // An offscreen limit of 2 keeps both list fragments alive while the user swipes.
        // onPageSelected keeps currentListFragment on the visible page for load-more and reloads.
        tabAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(tabAdapter);
        binding.viewPager.setCurrentItem(0);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setCurrentTab(0);
        binding.tabLayout.notifyDataSetChanged();

        lockAppBarDrag();
    }

    /** 设置 AppBar 始终可拖动 */
    public void lockAppBarDrag() {
        // The app bar is always draggable, so a drag that starts on it is never refused. The cast
        // assumes the bar's behavior is AppBarLayout.Behavior.
        AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams()).getBehavior();
        appBarBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    /** 配置刷新控件 */
    private void setupRefresh() {

        // Pull-to-refresh is off. Load-more ends its animation after 200 ms and asks the visible
        // list fragment for more, with false passed as the first argument.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                binding.refreshLayout.finishLoadMore(200);
                if (currentListFragment != null) {
                    currentListFragment.reloadAnswers(false,null);
                }
            }
        });

    }

    private void registerKeyboardListeners() {
        // 监听布局变化以获取键盘高度
        layoutListener = () -> {
            checkKeyboardHeight();
        };
        // Two listeners run side by side. The global layout listener measures the keyboard margin
        // once, and the soft-input listener applies or clears it on each open and close.
        getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(layoutListener);

        KeyboardUtils.registerSoftInputChangedListener(this, this::adjustForKeyboard);
    }

    public void markLeaving() {
        this.leavingPage = true;
    }

    /**
     * Each call builds a new dialog and replaces the stored one, so only the latest can later be
     * dismissed.
     */
    public void showLoadingDialog() {
        loadingDialog = new LoadingDialog.LoadingDialogBuilder()
                .setContext(this)
                .create();
        if (!isFinishing()){
            loadingDialog.show();
        }
    }

    /**
     * Offsetting the app bar by minus the tab strip's y position scrolls the header off until the
     * tabs reach the top. For example, tabs at y = 600 give an offset of -600.
     */
    public void collapseAppBar() {
        final AppBarLayout appBarLayout = binding.appBar;
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int vptY = (int) binding.tabLayout.getY();
            appBarLayoutBehavior.setTopAndBottomOffset(-vptY);
        }
    }

    /**
     * The offset is reset and expansion animated only when the bar is not already at offset zero.
     */
    public void expandAppBar() {
        final View appBarLayout = binding.appBar;
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
                binding.appBar.setExpanded(true,true);
            }
        }
    }

    void sendAnswer() {
        // Taps less than 1000 ms apart are ignored. For example, taps at 5000 and 5600 ms send
        // only once. Nothing is sent with no current audio or blank input.
        if ((System.currentTimeMillis() - lastClickTime) >= 1000L) {
            lastClickTime = System.currentTimeMillis();
            if (currentAudio != null){
                if (binding.bottomBinding.input == null) {
                    return;
                }
                if (TextUtils.isEmpty(binding.bottomBinding.input.getText().toString().trim())) {
                    toastUtils.shortToast(getString(R.string.tv_input_your_msg));
                    return;
                }
                // For a new comment, a target holding "&" is split in two, so "a&b" sends "a" as
                // the target and "b" as the last argument. A reply always sends the whole target
                // with null.
                if (!commentIsReply) {
                    if (commentTarget.contains("&")){
                        followPresenter.submitComment("shadowing_answer",commentTarget.split("&")[0],binding.bottomBinding.input.getText().toString(),commentTarget.split("&")[1]);
                    } else {
                        followPresenter.submitComment("shadowing_answer",commentTarget,binding.bottomBinding.input.getText().toString(), null);
                    }
                } else {
                    followPresenter.submitComment("shadowing_answer",commentTarget,binding.bottomBinding.input.getText().toString(), null);
                }
            }
        }

    }

    /** 评论发送成功回调*/
    @Override
    public void onCommentSent() {
        // The comment box is hidden and cleared, then the visible list reloads with true as the
        // first argument so the new comment appears.
        binding.bottomBinding.container.setVisibility(View.GONE);
        toggleKeyboard(false);
        if (binding.bottomBinding.input!=null) {
            binding.bottomBinding.input.setText("");
        }
        currentListFragment.reloadAnswers(true,null);
    }

    /** 开始录音 */
    public void startRecording() {

        // Each recording resets the upload state. A null uploadKey forces a new key, uploadStopped
        // silences old progress callbacks, and answerRecorded is cleared so a failure retry
        // uploads again.
        if (binding.contentContainer.getChildCount() > 0) {
            binding.contentContainer.removeAllViews();
        }

        // 初始化录音状态
        progressText = "0%";
        answerRecorded = false;
        uploadKey = null;
        uploadStopped = true;
        autoPlay = true;

        setDragEnabled(true);//禁止拖动播放条

        // 暂停正在播放的音频
        if (player != null && player.isPlaying()) {
            player.pause();
            binding.sideBinding.imageFirst.setImageResource(R.drawable.ic_start_play);
        }

        // Starting a recording restarts the reference audio from zero at volume 1, or prepares it
        // if not ready. Stopping clears autoPlay and pauses 200 ms later through MSG_PAUSE. Cancel
        // restores dragging and auto-play and restarts the audio.
        recordPopup = new FollowRecordPopupwindow(context, 180, new FollowRecordPopupwindow.BtnClickListener() {
            @Override
            public void startRecord() {
                applyVolume(1f);
                if (player != null) {
                    if (audioReady){
                        player.seekTo(0);
                    } else {
                        player.prepare();
                    }
                }
            }

            @Override
            public void stopRecord() {
                // 延迟暂停播放
                autoPlay = false;
                handler.sendEmptyMessageDelayed(MSG_PAUSE,200);
            }

            @Override
            public void cancel() {
                binding.titleText.setVisibility(View.GONE);
                uploadStopped = false;
                setDragEnabled(false);
                autoPlay = true;
                if (player != null) {
                    if (audioReady){
                        player.seekTo(0);
                    } else {
                        player.prepare();
                    }
                }
            }

            @Override
            public void finish(final String uri, final long time) {
                // 用户完成时启动上传
                if (player != null) {
                    // On finish, playback pauses, the file size in megabytes is read, with 0 kept
                    // on error, and the loading dialog is posted before the upload starts on a
                    // worker thread.
                    binding.sideBinding.imageFirst.setImageResource(R.drawable.ic_start_play);
                    player.pause();
                }
                uploadStopped = false;

                // 计算文件大小
                double sizeMb = 0;
                try {
                    sizeMb = FileUtils.getFileOrFilesSize(uri, FileUtils.SIZETYPE_MB);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.sendEmptyMessage(MSG_SHOW_SUBMIT_DIALOG);
                final double finalFileSize = sizeMb;
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Megabytes become bytes by multiplying by 1024 twice and truncating,
                            // so 0.5 becomes 524288. Path, size and the popup's time value are
                            // saved for retries, and that time value is also passed as startTime
                            // and stored as recordStartTime.
                            fileSize = (new Double(finalFileSize * 1024 * 1024)).intValue(); //Mb 转 byte
                            audioPath = uri;
                            recordDuration = time;
                            uploadByStorage(fileSize, uri, time); // 通过云存储商上传
                        } catch (Exception e) {
                            logException(e);
                            handler.sendEmptyMessage(MSG_SUBMIT_FAILED);
                        }
                        super.run();
                    }
                }.start();
                // Dragging is turned back on as soon as the upload thread has started, without
                // waiting for it to end.
                setDragEnabled(false);
            }
        });

        recordPopup.showPup(binding.avatarImage);
    }

    /** 显示评论输入框 */
    public void showCommentInput(String replyName, Boolean isReply, String target) {
        // With an empty name the label shows a fixed prompt; otherwise it shows a reply prefix
        // with the name. The target and reply flag set here decide how sendAnswer calls
        // submitComment.
        binding.bottomBinding.label.setText(TextUtils.isEmpty(replyName) ? "\u53d1\u8868\u8bc4\u8bba" : "\u56de\u590d " + replyName + ":");
        binding.bottomBinding.input.requestFocus();
        commentTarget = target;
        commentIsReply = isReply;
        toggleKeyboard(true);
        binding.bottomBinding.container.setVisibility(View.VISIBLE);
    }

    /** 上传存储 */
    private void uploadByStorage(Integer fileSizeByte, String filePath, long startTime) {
        // S3 is chosen only when the stored type is exactly "s3". Missing settings or any other
        // type go to Aliyun OSS.
        ApeuniInfo apeuniInfo = SPUtils.getApeInfo(context);
        if (apeuniInfo != null && !TextUtils.isEmpty(apeuniInfo.getType()) && "s3".equals(apeuniInfo.getType())) {
            uploadToAws(fileSizeByte, filePath, startTime);
        } else {
            uploadToAliyun(fileSizeByte, filePath, startTime);
        }
    }

    /** 上传到阿里云 */
    private void uploadToAliyun(Integer fileSizeByte, String filePath, long startTime) {
        // Endpoint, bucket and region come from userInfo when there is one, otherwise from the
        // stored settings. The OSS helper is built once, so later changes to these values do not
        // reach it.
        String endpoint = null;
        String bucket = null;
        String region = null;
        if (userInfo == null) {
            ApeuniInfo apeuniInfo = SPUtils.getApeInfo(context);
            if (apeuniInfo != null) {
                endpoint = apeuniInfo.getEndpoint();
                bucket = apeuniInfo.getBucket();
                region = apeuniInfo.getRegion();
            }
        } else {
            endpoint = userInfo.getEndpoint();
            bucket = userInfo.getBucket();
            region = userInfo.getRegion();
        }

        if (ossUtils == null) {
            ossUtils = new AliyuOssUtils(context, endpoint, bucket, 1);
        }

        if (TextUtils.isEmpty(uploadKey)){
            EventTracker.track(context,"6001");
            if (recordPopup != null){
                Message message = new Message();
                message.what = MSG_UPLOAD_PROGRESS;
                message.obj = progressText;
                handler.sendMessage(message);
            }
            try{
                String userUuid = (userInfo == null) ? "uuid" : userInfo.getUuid();
                uploadKey = UploadKeyUtils.createKey(userUuid,"read_alouds",followInfo.getQuestion().getNum(),fileSizeByte,startTime);
                recordUrl = new StringBuilder("https://")
                        .append(TextUtils.isEmpty(region) ? "" : ossUtils.getBucketName() + (".")).append(ossUtils.getEndPoint())
                        .append("/").append(uploadKey).toString();
            }catch (NullPointerException e){
                logException(e);
                handler.sendEmptyMessage(MSG_SUBMIT_FAILED);
                return;
            }
        }
        this.recordStartTime = startTime;
        tickCount = 0;
        this.tickTimer = new Timer();
        tickTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(MSG_TICK);
            }
        },0,1000);

        long uploadStart = System.currentTimeMillis();

        // Part size is 103424 bytes without userInfo and the user's part_size otherwise. The
        // listener is also kept in ossProcessListener.
        ossUtils.upLoadFile(uploadKey, filePath, (userInfo == null) ? 103424L : userInfo.getPart_size(), ossProcessListener = new AliyunProcessListener() {
            @Override
            public void getProcess(long progress, long count) {
                if (uploadStopped)
                    return;

                Message message = new Message();
                message.what = MSG_UPLOAD_PROGRESS;
                double percent = NumberUtilsV2.div(progress, count, 2);
                if (percent == 1){
                    percent = .99;
                }
                progressText = NumberUtilsV2.showPersent(percent);
                message.obj = progressText;
                handler.sendMessage(message);
            }

            @Override
            public void failed() {

            }

            @Override
            public void failed(PutObjectRequest request, ClientException err, ServiceException serverErr) {
                // A failure increments the retry count, fills the upload log with size, elapsed
                // milliseconds and the service error, then posts MSG_UPLOAD_FAILED so the UI
                // reacts on the main thread.
                uploadRetryCount++;
                completeProcess(fileSizeByte, ((int) (System.currentTimeMillis() - uploadStart)), false, serverErr);
                EventTracker.track(context,"6003");
                handler.sendEmptyMessage(MSG_UPLOAD_FAILED);
            }

            @Override
            public void success() {
                // On success the uploaded key is prefetched from each configured endpoint before
                // MSG_UPLOAD_SUCCESS triggers the answer submit.
                answerRecorded = true;
                prefetchAudio(uploadKey);
                EventTracker.track(context,"6002");
                handler.sendEmptyMessage(MSG_UPLOAD_SUCCESS);
            }
        });
    }

    /** 记录上传日志 */
    private void completeProcess(int size, int costTime, boolean success, ServiceException e) {
        // The log is filled only when both the OSS helper and userInfo exist. Without a service
        // exception, the error code, message and request id fields are set to null.
        if (ossUtils != null && userInfo != null) {
            if (processLog == null) {
                processLog = new ProcessLogsInfo();
            }
            processLog.setSize(size);
            processLog.setTime(costTime);
            processLog.setRetry(uploadRetryCount);
            processLog.setSuccess(success);
            processLog.setEndpoint(ossUtils == null ? "" : ossUtils.getEndPoint());
            processLog.setFilename(this.uploadKey);
            processLog.setCountry(userInfo.getCountry());
            processLog.setNickname(userInfo.getNickname());
            processLog.setErrCode(e == null ? null : e.getErrorCode());
            processLog.setErrMsg(e == null ? null : e.getRawMessage());
            processLog.setRequestId(e == null ? null : e.getRequestId());
        }
    }

    /**
     * Stores the volume for later playAudio calls and shows the muted icon only at exactly zero.
     */
    private void applyVolume(float v) {
        volume = v;
        binding.sideBinding.imageSecond.setImageResource(volume == 0 ? R.drawable.ic_volume_null_s : R.drawable.ic_word_voice_s);
        if (player != null) {
            player.setVolume(volume);
        }
    }

    /**
     * An empty URL only shows a toast. Otherwise retries, progress and the loading state are reset
     * and one player instance is reused, stopped first if it is playing.
     */
    private void playAudio(String url) {
        if (TextUtils.isEmpty(url)) {
            toastUtils.shortToast(getString(R.string.tv_load_failed_try_again));
            return;
        }
        // 准备播放器
        retryCount = 0;
        binding.sideBinding.progressSeekBar.setProgress(0);
        showLoadingState();

        if (player == null){
            player = new SimpleExoPlayer.Builder(context).build();
        }else if (player.isPlaying()){
            player.stop();
        }

        applyVolume(volume);
        binding.sideBinding.textFirst.setText(speed + "X");

        PlaybackParameters playbackParameters = player.getPlaybackParameters().withSpeed(speed);
        // Volume and speed are applied before the media is set, and the URL's first "http:"
        // becomes "https:" before the item is prepared.
        player.setPlaybackParameters(playbackParameters);

        // 准备媒体
        MediaItem mediaItem = MediaItem.fromUri(url.replace("http:", "https:"));
        player.setMediaItem(mediaItem);
        player.prepare();

        // 添加事件监听器
        if (playerListener != null) {
            // The previous listener is removed before a new one is added, so repeated playAudio
            // calls leave exactly one listener on the player.
            player.removeListener(playerListener);
        }
        player.addListener(playerListener = new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.EventListener.super.onPlaybackStateChanged(playbackState);
                // On READY the player starts unless the user is leaving, and the duration in
                // milliseconds sets both the time label and the seek bar maximum. On ENDED with
                // autoPlay it seeks to zero, and the seek callback plays it again, so the track
                // loops.
                switch (playbackState) {
                    case SimpleExoPlayer.STATE_READY:
                        audioReady = true;
                        if (leavingPage) {
                            binding.sideBinding.imageFirst.setImageResource(R.drawable.ic_start_play);
                        } else {
                            player.play();
                            binding.sideBinding.imageFirst.setImageResource(R.drawable.ic_stop_play);
                        }

                        binding.sideBinding.textThird.setText(DateUtils.timeStampToDateStr(player.getDuration(), DateUtils.FORMAT_MM_SS, true));
                        binding.sideBinding.progressSeekBar.setCanDrag(true);
                        binding.sideBinding.progressSeekBar.setMax((int) player.getDuration());
                        break;

                    case SimpleExoPlayer.STATE_ENDED:
                        if (autoPlay){
                            player.seekTo(0);
                        } else {
                            restartFromStart = true;
                            binding.sideBinding.imageFirst.setImageResource(R.drawable.ic_start_play);
                        }
                        break;
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Player.EventListener.super.onPlayerError(error);
                // A failing source is re-prepared up to five times. With retryCount at 0 through 4
                // each error prepares again, and the sixth error marks the audio not ready.
                if (retryCount < 5) {
                    player.prepare();
                    retryCount++;
                } else {
                    audioReady = false;
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Player.EventListener.super.onPositionDiscontinuity(reason);
                // Reason 1 is ExoPlayer's seek discontinuity. After a seek, playback resumes only
                // when autoPlay is set and the user is not leaving, which is how togglePlay's
                // restart and the end-of-track loop start playing.
                if (1 == reason) {
                    if (leavingPage) {
                        binding.sideBinding.imageFirst.setImageResource(R.drawable.ic_start_play);
                    } else if (autoPlay){
                        player.play();
                        binding.sideBinding.imageFirst.setImageResource(R.drawable.ic_stop_play);
                    }
                }
            }
        });

        // Dragging pauses playback and stops poller updates through the seeking flag. Release
        // seeks to the chosen millisecond, and playback resumes through the seek callback if
        // autoPlay is set.
        binding.sideBinding.progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!seeking) {
                    binding.sideBinding.textThird.setText(DateUtils.timeStampToDateStr(progress, DateUtils.FORMAT_MM_SS, true));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                if (player != null) {
                    player.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    @Override
    public void onAnswerSubmitted(boolean success) {
        // Both outcomes stop the tick timer, hide the slow-upload tip and close the loading
        // dialog. Success closes the recorder, collapses the header, moves to the second tab and
        // reloads it with "shadowing". Failure offers a retry, with the popup set to resubmit at
        // "99".
        binding.titleText.setVisibility(View.GONE);
        if (tickTimer != null) {
            tickTimer.cancel();
            tickTimer = null;
        }
        dismissLoadingDialog();
        if (success){
            if (recordPopup != null) {
                recordPopup.dismiss();
            }
            this.collapseAppBar();
            binding.viewPager.setCurrentItem(1);
            if (currentListFragment != null){
                currentListFragment.reloadAnswers(true,"shadowing");
            }
        } else {
            showSubmitFailDialog();
            if (recordPopup != null){
                recordPopup.upDataType(FollowRecordPopupwindow.RE_SUBMIT, "99");
            }
        }
    }

    /**
     * Runs all upload, tick, tip and pause work on the main thread. Negative codes select an
     * action, and any other code is a playback position from ProgressPoller to write into the seek
     * bar.
     */
    static class MainHandler extends Handler {

        /**
         * Nothing is handled once the activity is collected; each message first checks the
         * reference for null.
         */
        private WeakReference activityRef;

        public MainHandler(Activity activityRef){
            this.activityRef = new WeakReference(activityRef);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FollowMainActivity activity = (FollowMainActivity) activityRef.get();
            if (activity != null){
                if (msg.what == MSG_SHOW_FIRST_TIP){
                    activity.firstTipPopup = new FollowFirstPopupwindow();
                    activity.firstTipPopup.showPupWindow(activity, activity.binding.toolbarBinding.textLeft, new FollowFirstPopupwindow.OnClickLinister() {
                        @Override
                        public void toDetail() {
                            activity.markLeaving();
                        }
                    });
                    return;
                }

                if (msg.what == MSG_TICK){
                    // The count grows by 1000 per tick starting from 0, so on the tick that finds
                    // 10000, about ten seconds after the upload started, the slow-upload tip
                    // appears and the timer is cancelled.
                    if (activity.tickCount >= 10000) {
                        activity.binding.titleText.setVisibility(View.VISIBLE);
                        if (activity.tickTimer != null) {
                            activity.tickTimer.cancel();
                            activity.tickTimer = null;
                        }
                    }
                    activity.tickCount += 1000;
                    return;
                }

                // A failed upload stops the timer, switches the popup to resubmit with the last
                // progress text, shows the retry dialog, closes the loading dialogs and sends the
                // collected log.
                if (msg.what == MSG_UPLOAD_FAILED){
                    activity.binding.titleText.setVisibility(View.GONE);
                    if (activity.tickTimer != null) {
                        activity.tickTimer.cancel();
                        activity.tickTimer = null;
                    }
                    if (activity.recordPopup != null) {
                        activity.recordPopup.upDataType(FollowRecordPopupwindow.RE_SUBMIT, activity.progressText);
                    }
                    activity.showSubmitFailDialog();
                    activity.dismissLoadingDialog();
                    BaseSubscriber.closeCurrentLoadingDialog();
                    activity.practiceLogPresenter.logSubmitAnswer(activity.processLog);
                    return;
                }

                if (msg.what == MSG_UPLOAD_SUCCESS){
                    BaseSubscriber.closeCurrentLoadingDialog();
                    // The submit uses recordStartTime divided by 1000 as a string and the current
                    // speed. Without a current audio nothing is submitted and the loading dialog
                    // stays open.
                    if(activity.currentAudio!=null) {
                        activity.followPresenter.submitMiniTutorialAnswer(activity.currentAudio.getId(),activity.recordUrl, "" + activity.recordStartTime/1000, activity.speed,"shadowing");
                    }
                    return;
                }

                if (msg.what == MSG_UPLOAD_PROGRESS){
                    if (activity.recordPopup != null) {
                        activity.recordPopup.upDataType(FollowRecordPopupwindow.SUBMITING, (String) (msg.obj));
                    }
                    return;
                }

                if (msg.what == MSG_SUBMIT_FAILED){
                    activity.dismissLoadingDialog();
                    BaseSubscriber.closeCurrentLoadingDialog();
                    activity.practiceLogPresenter.logSubmitAnswer(activity.processLog);
                    return;
                }

                if (msg.what == MSG_SHOW_SUBMIT_DIALOG){
                    activity.showLoadingDialog();
                    return;
                }

                if (msg.what == MSG_PAUSE){
                    activity.autoPlay = false;

                    if (activity.player != null){
                        activity.binding.sideBinding.imageFirst.setImageResource(R.drawable.ic_start_play);
                        activity.player.pause();
                    }
                    return;
                }


                // Positions are written only while the user is not dragging, so the thumb does not
                // jump under the finger.
                if (!activity.seeking && activity.binding.sideBinding.progressSeekBar != null) {
                    activity.binding.sideBinding.progressSeekBar.setProgress(msg.what);
                }
            }
        }
    }

    /**
     * Runs on its own thread until running is cleared. Each pass posts a read of the player
     * position to the UI thread, sends it to the handler as the message code and then sleeps 10
     * ms, so about a hundred updates a second.
     */
    class ProgressPoller implements Runnable {

        public synchronized void postProgress() throws InterruptedException {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (player != null){
                        handler.sendEmptyMessage((int) player.getCurrentPosition());
                    }
                }
            });
            // The sleep throttles the loop; without it the thread would post position reads as
            // fast as it could.
            Thread.sleep( 10);
        }

        @Override
        public void run() {
            while (running){
                try {
                    postProgress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** 加载课程信息 */
    @Override
    public void onFollowInfoLoaded(FollowInfo followInfo) {
        // The demo-answer button is shown and clickable only when the question has demo audio. The
        // explanation link is hidden but keeps its space when there is no explanation.
        if (followInfo != null){
            this.followInfo = followInfo;
            title = followInfo.getName();

            binding.sideBinding.textFourth.setText(title);
            explanation = followInfo.getExplanation();
            binding.headerBinding.followText.setVisibility((explanation == null ? View.INVISIBLE : View.VISIBLE));
            binding.headerBinding.followText.setClickable((explanation != null));

            if (followInfo.getQuestion() != null && (followInfo.getQuestion().isHas_demo_audio())) {
                binding.headerBinding.nameText.setVisibility(View.VISIBLE);
                binding.headerBinding.nameText.setClickable(true);
                hasDemoAudio = true;
            } else {
                binding.headerBinding.nameText.setClickable(false);
                binding.headerBinding.nameText.setVisibility(View.INVISIBLE);
                hasDemoAudio = false;
            }

            if (followInfo.getAudios() != null && followInfo.getAudios().size() > 0) {
                audioList = followInfo.getAudios();

                // The audio whose tag matches the requested one is chosen first. If none matches,
                // or no tag was given, audioUrl stays empty and the first audio is used.
                if (!TextUtils.isEmpty(audioTag)) {
                    for (FollowRedioInfo redioInfo : audioList) {
                        if (audioTag.equals(redioInfo.getTag())) {
                            currentText = redioInfo.getText();
                            audioUrl = redioInfo.getAudio_url();
                            currentAudio = redioInfo;
                            binding.sideBinding.textSecond.setText(redioInfo.getName());
                            break;
                        }
                    }
                }

                if (TextUtils.isEmpty(audioUrl)) {
                    audioTag = audioList.get(0).getTag();
                    currentText = audioList.get(0).getText();
                    audioUrl = audioList.get(0).getAudio_url();
                    binding.sideBinding.textSecond.setText(audioList.get(0).getName());
                    currentAudio = audioList.get(0);
                }

                // Each load with audio starts a new poller thread and playback, then builds the
                // picker options in list order. The tabs are built even when there is no audio.
                new Thread(new ProgressPoller()).start();
                playCurrentAudio();

                audioOptions = new ArrayList<>();
                for (FollowRedioInfo redioInfo : audioList) {
                    audioOptions.add(new PointEntity(redioInfo.getId(), redioInfo.getName(), redioInfo.getAudio_url(), redioInfo.getText(), redioInfo.getTag()));
                }
            }

            initTabs();//初始化tab选择条
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode ==  REQUEST_REDIO){
            // When the picker asks to record, this repeats the mic-button flow: permission check,
            // pause, then the recording fragment or the headset popup.
            if (data.getBooleanExtra("NEW_REDIO_INFO",false)){
                EventTracker.track(context,"5001");
                if (!micGranted) {
                    checkRecordPermission();
                    return;
                }

                if (player != null) {
                    player.pause();
                    binding.sideBinding.imageFirst.setImageResource(R.drawable.ic_start_play);
                }

                if (!isHeadsetConnected()) {
                    loadBlogFragment(ApeApplication.currentTitle);
                } else {
                    showHeadsetPopup();
                }

                return;
            }
            // Returned settings replace speed and volume. A returned audio is loaded and played in
            // full; otherwise the settings are applied to the existing player and the track
            // restarts from zero, or is prepared if not ready.
            MyRedioInfo info = (MyRedioInfo)data.getSerializableExtra("INTENT_BACK_INFO");
            FollowRedioInfo followRedioInfo = (FollowRedioInfo)data.getSerializableExtra("INTENT_CURRENT_REDIO");
            if (info != null){
                autoPlay = true;
                speed = info.getTeacherSpeed();
                volume = info.getTeacherVolume();
                binding.sideBinding.imageSecond.setImageResource(volume == 0 ? R.drawable.ic_volume_null_s : R.drawable.ic_word_voice_s);
                binding.sideBinding.textFirst.setText(speed + "X");
                if (followRedioInfo != null){
                    currentAudio = followRedioInfo;
                    currentText = currentAudio.getText();
                    audioUrl = currentAudio.getAudio_url();
                    binding.sideBinding.textSecond.setText(currentAudio.getName());
                    audioTag = currentAudio.getTag();
                    playCurrentAudio();
                } else {
                    if (player != null) {
                        player.setVolume(volume);
                        PlaybackParameters playbackParameters = player.getPlaybackParameters().withSpeed(speed);
                        player.setPlaybackParameters(playbackParameters);
                        if (audioReady){
                            player.seekTo(0);
                        } else {
                            player.prepare();
                        }
                    }
                }
            }
        }
    }

    // ---- Activity 生命周期 ----
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing running ends the poller loop before the player and popups are released.
        running = false;
        detailFragment = null;
        releaseResources();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode){
            // A back key with an open overlay only clears it and skips the super call; otherwise
            // the screen is marked as leaving so playback stops in onPause.
            if (binding.contentContainer.getChildCount() > 0) {
                binding.contentContainer.removeAllViews();
                return false;
            }
            markLeaving();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (speedPopup != null && speedPopup.isShowing()){
            speedPopup.dismiss();
        }
        if (audioPopup != null && audioPopup.isShowing()){
            audioPopup.dismiss();
        }
        if (volumePopup != null && volumePopup.isShowing()){
            volumePopup.dismiss();
        }
        // Popups are always dismissed, but playback pauses only when a navigation set leavingPage,
        // so the audio keeps playing if the screen goes to the background without one.
        if (leavingPage){
            if (player != null && player.isPlaying()){
                player.pause();
                binding.sideBinding.imageFirst.setImageResource(R.drawable.ic_start_play);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.leavingPage = false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The first-use tip is posted only when the stored "follow_read" value is empty and the
        // static flag is false. Setting the flag stops it from showing again while the process
        // lives.
        if (hasFocus && TextUtils.isEmpty(SPUtils.getDatas(context, "other_file", 0, "follow_read")) && !ApeApplication.isTeacher){
            handler.sendEmptyMessage(MSG_SHOW_FIRST_TIP);
            ApeApplication.isTeacher = true;
        }
    }
}

/*
 * Runs sentence-by-sentence shadowing practice: it reads a question, the chosen audio and the
 * user's playback settings from the launch intent, then plays each sentence's clip on an ExoPlayer
 * that loops until recording stops. A record popup captures the user's take, which is uploaded to
 * S3 or to Aliyun OSS depending on stored config, and the resulting URL is submitted through
 * FollowPresenter. Upload callbacks, timer ticks and a polling thread all report through
 * ActivityHandler, which updates activity fields and views on the main thread. Playback positions
 * travel as the message code itself, so every named message code is negative. onCreate must read
 * the extras before initViews, because initViews and playAudio read them.
 */
package com.rennevio.ui.follow.view.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.EditText;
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
import com.rennevio.databinding.FollowSentenceActivityBinding;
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
import com.rennevio.weight.pupwindow.FollowRecordPopupwindow;
import com.rennevio.weight.pupwindow.HeartsetPopupwindow;
import com.rennevio.weight.pupwindow.SeekBarPopupwindow;
import com.rennevio.weight.pupwindow.entity.PointEntity;
import com.branelix.api.ApiEndpoints;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.ApeuniInfo;
import com.branelix.base.UserInfo;
import com.branelix.util.NumberUtilsV2;
import com.branelix.util.alyoss.AliyuOssUtils;
import com.branelix.util.alyoss.AliyunProcessListener;
import com.branelix.util.date.DateUtils;
import com.branelix.util.sp.SPUtils;
import com.branelix.util.ted.PermissionListener;
import com.branelix.util.ted.TedPermissionUtils;
import com.branelix.weight.LoadingDialog;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.MediaItem;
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
 * The activity passes itself to FollowPresenter when it is created, and the overriding callbacks
 * further down (onAnswerSubmitted, onCommentSent) are where submit and comment results are
 * handled.
 */
public class FollowSentenceNewActivity extends BaseActivity implements CommentSubmitListener {

    private FollowInfo followInfo;

    /**
     * Teacher-audio volume. It stays at this default until initViews copies it from settings. The
     * same value is passed to player.setVolume and written back into settings on exit, and a value
     * of 0 selects the muted icon.
     */
    private float volume = 100f;
    /**
     * Playback speed multiplier. It is shown as speed + "X", so 1f displays as "1.0X", and it is
     * sent along with every sentence answer submission.
     */
    private float speed = 1f;
    private MyRedioInfo settings;
    private String modelType;
    /**
     * Question number from INTENT_NUM, or -1 when the extra is absent. It is passed to the answer
     * fragments and forwarded to the topic and homework screens.
     */
    public int num;
    private SimpleExoPlayer player;
    private String audioUrl;
    /**
     * Set true on STATE_READY. It gates the volume and speed popups and play resumes, and it is
     * set back to false after the player fails to prepare five times.
     */
    private boolean playerReady;
    private List<FollowRedioInfo> redioList;
    /**
     * Upload size in bytes, derived from the recorded file's size in MB. It is kept together with
     * recordPath and recordDuration so that the submit-failed dialog can restart the same upload.
     */
    private int recordSize;

    /**
     * Playable URL of the uploaded recording. The S3 path sets it in its success callback, while
     * the OSS path builds it before the upload starts.
     */
    private String remoteUrl;

    /**
     * True while the user drags the seek bar. Both the handler's position updates and the time
     * label skip their updates during the drag, so the thumb does not jump back under the finger.
     */
    public boolean isSeeking;

    private String sentenceText;
    /**
     * Last upload percentage text. startRecording resets it to "0%", and it is shown in the record
     * popup and inside the submit-failed message.
     */
    private String progressText;

    private String courseName;
    private LearnItem explanation;

    /**
     * Duration of the recording being uploaded. It is divided by 1000 when submitted, so 12345
     * becomes "12".
     */
    private long recordLength;
    private long recordDuration;

    /**
     * One-second timer created for each upload attempt. It is cancelled on failure, on submit
     * result, or after the slow-upload hint appears.
     */
    private Timer progressTimer;

    /**
     * Grows by 1000 on each timer tick. The tick that finds it at 10000 or more shows the
     * slow-upload hint. Because the first tick fires immediately, that is the eleventh tick, about
     * ten seconds after the upload starts.
     */
    private int elapsedMillis = 0;

    private SeekBarPopupwindow volumePopup;
    private ButtonPopupwindow speedPopup;
    private ButtonPopupwindow audioListPopup;

    /**
     * Request code matched in onActivityResult to restart the recording flow.
     */
    public static final int REQUEST_NEW_REDIO = 0x88;

    /**
     * All codes are negative because ActivityHandler treats any other value as a playback position
     * in milliseconds, and positions are never negative.
     */
    public static final int MSG_TIMER_TICK = -3;
    public static final int MSG_UPLOAD_FAILED = -7;
    public static final int MSG_UPLOAD_SUCCESS = -6;
    public static final int MSG_UPLOAD_PROGRESS = -5;
    public static final int MSG_SHOW_SUBMIT_DIALOG = -8;
    public static final int MSG_STOP_RECORDING = -9;
    public static final int MSG_ERROR = -4;

    /**
     * Intent extra keys. KEY_CURRENT_REDIO and KEY_BACK_INFO are also used for the result intent
     * built in finishWithResult.
     */
    public static final String KEY_REDIO_INFO = "INTENT_REDIO_INFO";
    public static final String KEY_CURRENT_REDIO = "INTENT_CURRENT_REDIO";
    public static final String KEY_SETTING_INFO = "INTENT_SETTING_INFO";
    public static final String KEY_BACK_INFO = "INTENT_BACK_INFO";
    private FollowSentenceActivityBinding binding;
    private String recordPath;

    /**
     * Becomes true once RECORD_AUDIO is confirmed. While it is false, the record entry points only
     * show the permission dialog.
     */
    private boolean micPermitted = false;

    private FollowRecordPopupwindow recordPopup;

    /**
     * Set when the recording reached storage. The submit-failed retry then resubmits remoteUrl
     * instead of uploading the file again.
     */
    private boolean uploadSucceeded;
    private LoadingDialog loadingDialog;

    private ToastDialogV2 permissionDialog;
    private ToastDialogV2 submitFailDialog;

    /**
     * retryCount counts player re-prepares for the current audio. uploadRetryCount counts failed
     * uploads and is copied into processLog.
     */
    private int retryCount = 0;
    private int uploadRetryCount = 0;
    private FollowPresenter presenter;

    /**
     * When true, reaching STATE_ENDED seeks to 0 and the seek discontinuity starts playback again,
     * so the clip loops. stopRecord clears it so the clip stops at its end.
     */
    private boolean loopEnabled = true;

    /**
     * Id of the comment being replied to. It may hold two ids joined by "&", which onSendComment
     * splits apart.
     */
    private String replyTo;
    private boolean isSubComment;
    /**
     * Computed once by onLayoutChanged: the extra bottom margin that keeps the comment banner
     * above the soft keyboard.
     */
    private int keyboardMargin = 0;
    private int lastVisibleHeight = 0;
    /**
     * Set before navigating to another screen. While it is set, READY and seek events only show
     * the play icon instead of starting audio, and onPause pauses the player. onResume clears it.
     */
    private boolean leavingPage;
    /**
     * pausedByUser stops resumePlayback from overriding an explicit pause. playbackEnded tells the
     * toggle to restart from 0.
     */
    private boolean pausedByUser;
    private boolean playbackEnded;
    private ApeuniInfo apeInfo;

    private String shadowingUrl;//跟读指导地址

    private ShadowingAnswerFragment currentTabFragment;
    private WebContentFragment followFragment;
    private String[] tabTitles;
    private List<Fragment> tabFragments;
    private ViewPagerFragmentAdapter pagerAdapter;
    private List<PointEntity> speedOptions;
    private List<PointEntity> audioOptions;
    /**
     * When true, upload progress callbacks are dropped without updating the popup.
     */
    private boolean uploadCancelled;
    private String audioTag;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Upload diagnostics filled by recordProcessLog or recordException and sent by logPresenter on
     * failure or error.
     */
    private ProcessLogsInfo processLog;

    private AWSS3Utils awsUploader;
    private AliyuOssUtils aliyunUploader;
    /**
     * Storage key for the current recording. An empty key makes the upload methods build a new
     * one. startRecording nulls it so each take gets a fresh key, while a retry of the same take
     * reuses it.
     */
    private String uploadKey;
    /**
     * Clip URL of the sentence currently shown. showSentence sets it and loadSentenceContent plays
     * it.
     */
    private String sentenceAudioUrl;
    private AliyunProcessListener uploadProcessListener;
    /**
     * Time of the last accepted comment send, used for a one-second debounce.
     */
    private long lastClickTime;

    /**
     * Created as a field initializer, so it is bound to the thread that constructs the activity.
     * Every background callback in this class posts its results to it.
     */
    private ActivityHandler handler = new ActivityHandler(this);
    private ProcessLogPresenter logPresenter;
    private Player.EventListener playerListener;
    private HeartsetPopupwindow headsetPopup;
    private FollowRedioInfo currentRedio;
    private List<FollowRedioInfo.Sentence> sentences;
    private FollowRedioInfo.Sentence currentSentence;
    public String homeworkUuid;
    private int sentenceStart;//当前句子的开始时间
    private int sentenceEnd;//当前句子的结束时间
    private int sentenceIndex;//当前句子在列表中的顺序位置
    /**
     * Loop condition of the ProgressPoller thread. onDestroy clears it to end that loop.
     */
    private boolean isActive = true;
    /**
     * True for a wired headset or a Bluetooth A2DP route. The record flow uses it to choose
     * between the headset popup and the blog fragment.
     */
    private boolean isHeadsetConnected() {
        AudioManager audioManager = (AudioManager) context.getSystemService(AUDIO_SERVICE);
        return audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn();
    }

    /**
     * The order of these calls matters. Settings are applied before any playback because playAudio
     * reads volume and speed. loadRedioInfo fills the sentence fields that loadSentenceContent
     * then uses. The polling thread starts before the player exists and posts nothing until player
     * is non-null.
     */
    private void initViews() {
        applyTopInset(binding.titleBar.divider);
        applyBottomPadding(binding.searchLayout);
        applyBottomInset(binding.refreshLayout);
        applyBottomInset(binding.contentFrame);
        apeInfo = SPUtils.getApeInfo(context);


        binding.titleBar.textLeft.setText(getString(R.string.tv_sentence_by_sentence));
        binding.collapsingHeader.descText.setText(R.string.tv_sentence_by_sentence_all);

        binding.titleBar.imageCenter.setVisibility(View.VISIBLE);

        binding.titleBar.imageCenter.setImageResource(R.drawable.ic_question);
        binding.collapsingHeader.descText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_all_sentence, 0, 0);

        // Without stored app info, shadowingUrl stays null and onWebLinkClick falls back to its
        // built-in address.
        if (apeInfo != null) {
            shadowingUrl = apeInfo.getShadowingUrl();
        }

        if (settings != null) {
            volume = settings.getTeacherVolume();
            speed = settings.getTeacherSpeed();
            // Shows the restored speed, for example 1.5f as "1.5X", and picks the muted or normal
            // icon from the restored volume.
            binding.tabBar.textFirst.setText(speed + "X");
            binding.tabBar.imageSecond.setImageResource(volume == 0 ? R.drawable.ic_volume_null_s : R.drawable.ic_word_voice_s);
        }


        // Asks for the microphone up front, so that the later record tap usually finds
        // micPermitted already true.
        checkRecordPermission();

        showLoadingState();

        initSpeedOptions();

        initSentenceData();

        loadRedioInfo(currentRedio);

        new Thread(new ProgressPoller()).start();

        loadSentenceContent();

        initRefreshLayout();

        registerLayoutListener();

        initTabs();

    }

    /**
     * Acts only when the URL carries browser=1. Otherwise it returns false and the caller opens
     * the page in the in-app WebActivity. A true result means an external activity was started. A
     * ymId parameter, when present, is logged as an analytics event first.
     */
    private boolean openInBrowser(String url) {
        final String openInBrowserParam = HTMLUtils.getParamValueFromUrl(url, "browser");
        String ymId = HTMLUtils.getParamValueFromUrl(url, "ymId");
        if (!TextUtils.isEmpty(openInBrowserParam) && openInBrowserParam.equals("1")) {
            if (!TextUtils.isEmpty(ymId)) {
                EventTracker.onEvent(context, ymId);
            }
            Uri webpage = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            try {
                PackageManager packageManager = this.getPackageManager();
                List<ResolveInfo> browserList = packageManager.queryIntentActivities(intent, 0);
                List<Intent> targetIntents = new ArrayList<Intent>();
                // Builds one explicit VIEW intent for each activity that can handle the URL,
                // skipping two messaging app packages, so that the chooser offers browsers only.
                for (ResolveInfo resolveInfo : browserList) {
                    Intent choose = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    if (!resolveInfo.activityInfo.packageName.toLowerCase().equals("org.telegram.messenger")
                            && !resolveInfo.activityInfo.packageName.toLowerCase().equals("com.whatsapp")) {
                        choose.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                        choose.setData(webpage);
                        targetIntents.add(choose);
                    }
                }
                if (!targetIntents.isEmpty()) {
                    // The first collected intent is the chooser target; the rest are added as initial intents.
                    Intent chooser = Intent.createChooser(
                            targetIntents.remove(0), "");
                    chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntents.toArray(new Intent[0]));
                    startActivity(chooser);
                    return true;
                } else {
                    // When no suitable handler was found, it tries the platform browser activity,
                    // then a second hard-coded browser activity, then a plain implicit VIEW
                    // intent. It returns false only if all of them are missing.
                    try {
                        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                        startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        try {
                            intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
                            startActivity(intent);
                            return true;
                        } catch (ActivityNotFoundException qw) {
                            try {
                                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, webpage);
                                launchBrowser.setData(webpage);
                                context.startActivity(launchBrowser);
                                return true;
                            } catch (ActivityNotFoundException noBrowser) {
                                return false;
                            }
                        } catch (Exception ew) {
                            ew.printStackTrace();
                        }
                        return false;
                    }
                }
            } catch (IndexOutOfBoundsException ex) {
                try {
                    intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                    startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    try {
                        intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
                        startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException qw) {
                        try {
                            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, webpage);
                            launchBrowser.setData(webpage);
                            context.startActivity(launchBrowser);
                            return true;
                        } catch (ActivityNotFoundException noBrowser) {
                            return false;
                        }
                    } catch (Exception ew) {
                        ew.printStackTrace();
                    }
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Tracks the largest visible window height. The first time that height shrinks, which happens
     * when the keyboard opens, the margin is the previous height plus the navigation bar height
     * minus the new height. For example, 2200 + 130 - 1400 gives 930. The listener then removes
     * itself, so the margin is measured only once.
     */
    private void onLayoutChanged() {
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.height();
        if (lastVisibleHeight - visibleHeight > 0) {
            keyboardMargin = (lastVisibleHeight + navigationBarHeight) - visibleHeight;
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        } else {
            lastVisibleHeight = visibleHeight;
        }
    }

    /**
     * Positive heights lift the comment banner by keyboardMargin and hide the record trigger. A
     * height of 0 hides the banner, shows the trigger again and resets the margin.
     */
    private void onKeyboardHeightChanged(int height) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.banner.container.getLayoutParams();
        if (height > 0) {
            binding.backView.setVisibility(View.GONE);
            lp.bottomMargin = keyboardMargin;
        } else {
            binding.backView.setVisibility(View.VISIBLE);
            binding.banner.container.setVisibility(View.GONE);
            lp.bottomMargin = 0;
        }

        binding.banner.container.setLayoutParams(lp);
    }

    /**
     * Stops at index 0 instead of wrapping, so tapping at the first sentence reloads that same
     * sentence.
     */
    private void onPrevSentence(View view) {
        if (sentenceIndex > 0) {
            --sentenceIndex;
        }
        try {
            currentSentence = sentences.get(sentenceIndex);
            showSentence(currentSentence);
            reloadSentence();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps from the last sentence back to 0. With 5 sentences, index 4 goes to 0, which matches
     * the "back to first" label that showSentence puts on this button.
     */
    private void onNextSentence(View view) {
        if (sentenceIndex == sentences.size() - 1) {
            sentenceIndex = 0;
        } else {
            ++sentenceIndex;
        }
        try {
            currentSentence = sentences.get(sentenceIndex);
            showSentence(currentSentence);
            reloadSentence();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point of the record flow, bound to backView. It requests permission first, then pauses
     * the teacher audio. With a headset it shows the headset popup, whose hide callback resumes
     * playback. Without a headset it shows the blog fragment for ApeApplication.currentTitle.
     */
    private void onPlayClick(View view) {
        EventTracker.onEvent(context, "5002");
        if (!micPermitted) {
            checkRecordPermission();
        } else {
            if (player != null) {
                player.pause();
                binding.tabBar.imageFirst.setImageResource(R.drawable.ic_start_play);
            }
            if (!isHeadsetConnected()) {
                showBlogFragment(ApeApplication.currentTitle);
            } else {
                showHeadsetPopup();
            }
        }
    }

    /**
     * Opens the demo screen with the current volume and speed in a new MyRedioInfo, then finishes
     * both this activity and FollowMainActivity instead of returning a result.
     */
    private void onHomeworkClick(View view) {
        markLeavingPage();
        EventTracker.onEvent(context, "7011");
        savedBundle = new Bundle();
        MyRedioInfo info = new MyRedioInfo(volume, speed);
        savedBundle.putSerializable(KEY_SETTING_INFO, info);
        savedBundle.putSerializable("INTENT_MODEL", modelType);
        savedBundle.putSerializable("INTENT_NUM", num);
        savedBundle.putSerializable("AUDIO_TAG", audioTag);
        savedBundle.putSerializable("HOME_WORK_UUID", homeworkUuid);
        AppNavigator.toFollowDemoActivity(context, savedBundle);
        appManager.finishActivity(this);
        appManager.finishActivity(FollowMainActivity.class);
    }

    private void onReplyClick(View view) {
        onSendComment();
    }

    /**
     * Accepts at most one send per second and only while currentRedio is set. Blank input shows a
     * toast. For a top-level comment whose replyTo is "12&34", it submits parent "12" with "34" as
     * the fourth argument. Sub-comment replies pass replyTo unchanged.
     */
    private void onSendComment() {
        if (System.currentTimeMillis() - lastClickTime >= 1000L) {
            lastClickTime = System.currentTimeMillis();
            if (currentRedio != null) {
                EditText etComment = binding.banner.input;
                if (etComment != null) {
                    if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
                        toastUtils.shortToast(getString(R.string.tv_input_your_msg));
                        return;
                    }
                    if (!isSubComment) {
                        // replyTo may carry a second id after "&"
                        if (replyTo.contains("&")) {
                            presenter.submitComment("shadowing_answer", replyTo.split("&")[0],
                                    binding.banner.input.getText().toString(), replyTo.split("&")[1]);
                            return;
                        }
                        presenter.submitComment("shadowing_answer", replyTo,
                                binding.banner.input.getText().toString(), null);
                        return;
                    }
                    presenter.submitComment("shadowing_answer", replyTo,
                            binding.banner.input.getText().toString(), null);
                }
            }
        }
    }

    private void onWebLinkClick(View view) {
        markLeavingPage();
        // This local copy shadows the field, so falling back to the default address does not
        // change the stored shadowingUrl.
        String shadowingUrl = FollowSentenceNewActivity.this.shadowingUrl;

        if (TextUtils.isEmpty(shadowingUrl)) {
            shadowingUrl = "https://www.learning-site.example/home/videos/shadowing_guide";
        }
        // openInBrowser returns false when the URL lacks browser=1 or no browser could be started,
        // and then the page opens in the in-app web screen.
        if (!openInBrowser(shadowingUrl)) {
            savedBundle = new Bundle();
            savedBundle.putSerializable("web_url", shadowingUrl);
            AppNavigator.toWebActivity(context, savedBundle);
        }
    }

    private void onBlogClick(View view) {
        markLeavingPage();
        savedBundle = new Bundle();
        savedBundle.putSerializable("web_url", "https://www.learning-site.example/blog/mobile/256");
        AppNavigator.toWebActivity(context, savedBundle);
    }

    /**
     * Like the back key and onBackClick, this first closes an overlay shown in contentFrame. It
     * finishes with a result only when no overlay is open.
     */
    private void onCloseClick(View view) {
        if (binding.contentFrame.getChildCount() > 0) {
            binding.contentFrame.removeAllViews();
        } else {
            finishWithResult();
        }
    }

    /**
     * The volume and speed popups are ignored until the player has reached READY at least once.
     */
    private void onVolumeClick(View view) {
        if (playerReady) {
            showVolumePopup(view);
        }
    }

    private void onSpeedClick(View view) {
        if (playerReady) {
            showSpeedPopup(view);
        }
    }

    private void onBackClick(View view) {
        if (binding.contentFrame.getChildCount() > 0) {
            binding.contentFrame.removeAllViews();
        } else {
            finishWithResult();
        }
    }

    private void onTopicClick(View view) {
        markLeavingPage();
        savedBundle = new Bundle();
        savedBundle.putSerializable("TOPIC_TYPE", modelType);
        savedBundle.putSerializable("TOPIC_NUM", num);
        AppNavigator.toTopicActivity(context, savedBundle);
    }

    /**
     * Passes the question's explanation item. initSentenceData makes this view clickable only when
     * that item is non-null.
     */
    private void onWebInfoClick(View view) {
        markLeavingPage();
        savedBundle = new Bundle();
        savedBundle.putSerializable("WEB_INFO", explanation);
        AppNavigator.toExplanationActivity(context, savedBundle);
    }

    private void showBlogFragment(String url) {
        replaceFragment(R.id.fr_blog, FollowBlogFragment.Factory.createInstance(url));
    }

    /**
     * commitAllowingStateLoss avoids the exception that a normal commit throws after the state has
     * been saved. A WebContentFragment is remembered in followFragment, which onDestroy clears.
     */
    private void replaceFragment(@IdRes int id, Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(id, fragment)
                .commitAllowingStateLoss();
        if (fragment instanceof WebContentFragment) {
            this.followFragment = (WebContentFragment) fragment;
        }
    }

    /**
     * Despite the parameter name, loadSentenceContent passes the sentence text here.
     */
    private void showFollowFragment(String url) {
        replaceFragment(R.id.fl_content, WebContentFragment.newInstance(url));
    }

    /**
     * Disables dragging and shows the loading label. STATE_READY re-enables dragging and replaces
     * the label with the clip duration.
     */
    private void showLoadingState() {
        binding.tabBar.progressSeekBar.setCanDrag(false);
        binding.tabBar.textThird.setText(getString(R.string.tv_loading));
    }

    /**
     * The player is stopped at once, but release is posted back to the UI thread from a
     * short-lived thread, so it runs after onDestroy returns. Clearing the handler drops queued
     * ticks and position messages that would otherwise touch views during teardown.
     */
    private void releaseResources() {
        if (player != null) {
            player.stop();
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
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (recordPopup != null && recordPopup.isShowing()) {
            recordPopup.dismiss();
            recordPopup = null;
        }
        if (speedOptions != null) {
            speedOptions.clear();
            speedOptions = null;
        }
        if (audioOptions != null) {
            audioOptions.clear();
            audioOptions = null;
        }
        if (redioList != null) {
            redioList.clear();
            redioList = null;
        }
        if (sentences != null) {
            sentences.clear();
            sentences = null;
        }
        if (speedPopup != null) {
            speedPopup.dismiss();
            speedPopup = null;
        }
        if (audioListPopup != null) {
            audioListPopup.dismiss();
            audioListPopup = null;
        }
        if (volumePopup != null) {
            volumePopup.dismiss();
            volumePopup = null;
        }
    }

    /**
     * Refreshes the navigation for the current index. "Previous" is hidden at index 0. "Next"
     * becomes "back to first" on the last sentence. The counter shows index + 1, so index 2 of 5
     * reads "3/5". loopEnabled is reset so the new sentence loops again.
     */
    private void showSentence(FollowRedioInfo.Sentence sentence) {
        if (sentence != null) {
            loopEnabled = true;
            binding.tabTwoText.setVisibility(sentenceIndex == 0 ? View.GONE : View.VISIBLE);
            binding.tabOneText.setVisibility(View.VISIBLE);
            binding.tabOneText.setText(getString(sentenceIndex == sentences.size() - 1
                    ? R.string.tv_back_to_first : R.string.tv_next_sentence));
            binding.tabThreeText.setText(sentenceIndex + 1 + "/" + sentences.size());
            sentenceText = sentence.getText();
            sentenceStart = sentence.getStart();
            sentenceEnd = sentence.getEnd();
            sentenceAudioUrl = sentence.getAudio_url();
        }
    }

    /**
     * Always restarts at sentence 0 of the given audio. With an empty or null sentence list, the
     * previous sentence's text and clip URL stay in place.
     */
    private void loadRedioInfo(FollowRedioInfo info) {
        if (info != null) {
            sentenceIndex = 0;
            audioUrl = info.getAudio_url();
            binding.tabBar.textSecond.setText(info.getName());
            audioTag = info.getTag();
            sentences = info.getSentences();
            if (sentences != null && sentences.size() > 0) {
                currentSentence = sentences.get(sentenceIndex);
                showSentence(currentSentence);
            }
        }
    }

    private void setSeekLocked(boolean locked) {
        binding.tabBar.progressSeekBar.setCanDrag(!locked);
    }

    /**
     * Filled only when the OSS uploader and userInfo both exist. A null ServiceException means the
     * failure was client-side, and the error code, message and request id are then left null.
     */
    private void recordProcessLog(int size, int time, boolean success, ServiceException e) {
        if (aliyunUploader != null && userInfo != null) {
            if (processLog == null) {
                processLog = new ProcessLogsInfo();
            }
            processLog.setSize(size);
            processLog.setTime(time);
            processLog.setRetry(uploadRetryCount);
            processLog.setSuccess(success);
            processLog.setEndpoint(aliyunUploader == null ? "" : aliyunUploader.getEndPoint());
            processLog.setFilename(uploadKey);
            processLog.setCountry(userInfo.getCountry());
            processLog.setNickname(userInfo.getNickname());
            processLog.setErrCode(e == null ? null : e.getErrorCode());
            processLog.setErrMsg(e == null ? null : e.getRawMessage());
            processLog.setRequestId(e != null ? e.getRequestId() : null);
        }
    }

    /**
     * Stores the exception text as errMsg and the JSON-serialized stack trace as errCode, so a
     * single log entry carries the whole trace.
     */
    private void recordException(Exception e) {
        if (processLog == null) {
            processLog = new ProcessLogsInfo();
        }
        processLog.setErrMsg(e.toString());
        processLog.setErrCode(new Gson().toJson(e.getStackTrace()));
    }

    /**
     * Updates the field and the icon even when no player exists yet. playAudio reapplies the value
     * when it builds or reuses the player.
     */
    private void setVolumeValue(float value) {
        volume = value;
        binding.tabBar.imageSecond.setImageResource(value == 0 ? R.drawable.ic_volume_null_s : R.drawable.ic_word_voice_s);
        if (player != null) {
            player.setVolume(volume);
        }
    }

    private void showVolumePopup(View view) {
        if (volumePopup == null) {
            volumePopup = new SeekBarPopupwindow();
        }
        // The popup opens at the current volume and applies each chosen value immediately through
        // setVolumeValue.
        volumePopup.showPupWindow(context, view, view.getWidth(), 0, volume, new SeekBarPopupwindow.PupClickListener() {
            @Override
            public void choice(float value) {
                setVolumeValue(value);
            }
        });
    }

    /**
     * Shows the sentence text and plays its clip from the fields set by showSentence. Any
     * exception is swallowed, so a failed load leaves the previous content visible.
     */
    private void loadSentenceContent() {
        try {
            showFollowFragment(sentenceText);
            playAudio(sentenceAudioUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the live speed and volume into the settings object received at launch and returns it
     * with the current audio. This relies on settings having been supplied in the intent.
     */
    private void finishWithResult() {
        markLeavingPage();
        settings.setTeacherSpeed(speed);
        settings.setTeacherVolume(volume);
        Intent intent = new Intent();
        intent.putExtra(KEY_BACK_INFO, settings);
        intent.putExtra(KEY_CURRENT_REDIO, currentRedio);
        setResult(RESULT_OK, intent);
        appManager.finishActivity(this);
    }

    /**
     * The popup is created once and reused. Hiding it resumes the teacher audio that onPlayClick
     * paused.
     */
    private void showHeadsetPopup() {
        if (headsetPopup == null) {
            headsetPopup = new HeartsetPopupwindow();
        }
        headsetPopup.showPupWindow(context, binding.titleBar.textLeft, new HeartsetPopupwindow.HideListener() {
            @Override
            public void hide() {
                if (player != null) {
                    player.play();
                    binding.tabBar.imageFirst.setImageResource(R.drawable.ic_stop_play);
                }
            }
        });
    }

    private void reloadSentence() {
        loadSentenceContent();
    }

    /**
     * Returns at once when RECORD_AUDIO is already held. Otherwise it shows a dialog that is built
     * once and reused. Only "allow" triggers the system request, and a denial leaves micPermitted
     * false so the next record tap asks again.
     */
    private void checkRecordPermission() {
        if (!TedPermissionUtils.lacksPermissions(context, "android.permission.RECORD_AUDIO")) {
            micPermitted = true;
            return;
        }
        if (permissionDialog == null) {
            permissionDialog = new ToastDialogV2.Builder()
                    .setContext(this)
                    .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                    .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                    .setTitle(getString(R.string.tv_permission_of_record_title))
                    .setMessage(getString(R.string.tv_permission_of_record_msg))
                    .setMainBtnText(getString(R.string.tv_allow))
                    .setSecondaryBtnText(getString(R.string.tv_deny))
                    .setMainClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (permissionDialog.isShowing()) {
                                permissionDialog.dismiss();
                            }
                            TedPermissionUtils.checkRecoder(context, new PermissionListener() {
                                @Override
                                public void onPermissionDenied(ArrayList<String> list) {
                                }

                                @Override
                                public void onPermissionGranted() {
                                    micPermitted = true;
                                }
                            });
                        }
                    })
                    .setSecondaryClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (permissionDialog.isShowing()) {
                                permissionDialog.dismiss();
                            }
                        }
                    })
                    .create();
        }
        if (!isFinishing()) {
            if (permissionDialog != null && !permissionDialog.isShowing()) {
                permissionDialog.show();
            }
        }
    }

    /**
     * Stops playback in the record popup. A new dialog is built only when none is showing, so
     * repeated failures do not stack dialogs.
     */
    private void showSubmitFailDialog() {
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
                        public void onClick(View view) {
                            if (submitFailDialog.isShowing()) {
                                submitFailDialog.dismiss();
                            }
                            handler.sendEmptyMessage(MSG_SHOW_SUBMIT_DIALOG);
                            // the file is already uploaded, only the answer has to be submitted again
                            if (uploadSucceeded) {
                                if (currentRedio != null) {
                                    presenter.submitSentenceAnswer(currentRedio.getId(), sentenceIndex,
                                            remoteUrl, "" + recordLength / 1000L, speed);
                                }
                                return;
                            }
                            new Thread() {
                                @Override
                                public void run() {
                                    startUpload(recordSize, recordPath, recordDuration);
                                    super.run();
                                }
                            }.start();
                        }
                    })
                    .setSecondaryClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (submitFailDialog.isShowing()) {
                                submitFailDialog.dismiss();
                            }
                        }
                    })
                    .create();
            if (!isFinishing()) {
                submitFailDialog.show();
            }
        }
    }

    /**
     * The chosen rate, for example "0.75", becomes the label "0.75X" and the float 0.75f. The
     * player is paused while the new parameters are applied and resumes only if it was playing
     * before. Nothing changes when no player exists.
     */
    private void showSpeedPopup(View view) {
        if (speedPopup == null) {
            speedPopup = new ButtonPopupwindow();
        }
        speedPopup.showPupWindow(context, view, view.getWidth() - DensityUtil.dp2px(18.0F), 0, speedOptions,
                new ButtonPopupwindow.PupClickListener() {
                    @Override
                    public void choice(PointEntity entity) {
                        try {
                            if (player != null) {
                                boolean wasPlaying;
                                if (player.isPlaying()) {
                                    player.pause();
                                    wasPlaying = true;
                                } else {
                                    wasPlaying = false;
                                }
                                binding.tabBar.textFirst.setText(entity.getText() + "X");
                                speed = Float.parseFloat(entity.getText());
                                com.google.android.exoplayer2.PlaybackParameters playParams = player.getPlaybackParameters().withSpeed(speed);
                                player.setPlaybackParameters(playParams);
                                if (wasPlaying) {
                                    player.play();
                                    binding.tabBar.imageFirst.setImageResource(R.drawable.ic_stop_play);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void showAudioListPopup(View anchor) {
        if (audioListPopup == null) {
            audioListPopup = new ButtonPopupwindow();
        }
        audioListPopup.showPupWindow(context, anchor, anchor.getWidth() - DensityUtil.dp2px(18.0F), 0, audioOptions,
                new ButtonPopupwindow.PupClickListener() {
                    @Override
                    public void choice(PointEntity entity) {
                        // Choosing the audio that is already loaded does nothing. Otherwise an
                        // open record popup restarts, and the new audio is loaded from sentence 0.
                        if (audioUrl.equals(entity.getRedio_url())) {
                            return;
                        }
                        if (recordPopup != null && recordPopup.isShowing()) {
                            recordPopup.reStart();
                        }
                        if (anchor instanceof TextView) {
                            ((TextView) anchor).setText(entity.getText());
                        }
                        // Matches the option to redioList by id. If nothing matches, currentRedio
                        // keeps its old value and that audio is simply reloaded.
                        for (FollowRedioInfo info : redioList) {
                            if (info.getId() == entity.getId()) {
                                currentRedio = info;
                                break;
                            }
                        }
                        loadRedioInfo(currentRedio);
                        showLoadingState();
                        loadSentenceContent();
                    }
                });
    }

    /**
     * dismiss can throw IllegalArgumentException once the dialog's window is gone, which is
     * ignored here.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
            }
        }
    }

    /**
     * The storage key is built only when none exists for this take, so a retry overwrites the same
     * object. A NullPointerException from missing question data is logged and reported as an
     * upload failure before any transfer starts.
     */
    private void uploadToS3(Integer size, String path, long duration) {
        String uuid = userInfo != null ? userInfo.getUuid() : "uuid";
        if (TextUtils.isEmpty(uploadKey)) {
            EventTracker.onEvent(context, "6001");
            if (recordPopup != null) {
                Message message = new Message();
                message.what = MSG_UPLOAD_PROGRESS;
                message.obj = progressText;
                handler.sendMessage(message);
            }
            try {
                uploadKey = ApiEndpoints.buildUploadKey(uuid, "read_alouds", followInfo.getQuestion().getNum(),
                        size.intValue(), duration);
            } catch (NullPointerException e) {
                recordException(e);
                handler.sendEmptyMessage(MSG_UPLOAD_FAILED);
                return;
            }
        }
        // Each attempt restarts the elapsed counter and schedules a fresh one-second tick timer
        // that begins immediately.
        recordLength = duration;
        elapsedMillis = 0;
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(MSG_TIMER_TICK);
            }
        }, 0L, 1000L);
        // The uploader and its listener are created once and reused for later retries in this
        // activity.
        if (awsUploader == null) {
            awsUploader = new AWSS3Utils(context, new AwsUpLoadListener() {
                @Override
                public void failed(@Nullable Exception e) {
                    uploadRetryCount++;
                    recordException(e);
                    EventTracker.onEvent(context, "6003");
                    handler.sendEmptyMessage(MSG_UPLOAD_FAILED);
                }

                @Override
                public void initFailed() {
                }

                @Override
                public void progress(long current, long total) {
                    if (uploadCancelled) {
                        return;
                    }
                    Message message = new Message();
                    message.what = MSG_UPLOAD_PROGRESS;
                    double currentSize = current;
                    double totalSize = total;
                    // The ratio is rounded to two decimals and capped at 0.99. For example, 512 of
                    // 512 bytes gives 1.0, which is shown as 0.99, so the popup never reports
                    // completion before the success callback.
                    progressText = NumberUtilsV2.showPersent(NumberUtilsV2.div(currentSize, totalSize, 2) == 1.0 ? 0.99
                            : NumberUtilsV2.div(currentSize, totalSize, 2));
                    message.obj = progressText;
                    handler.sendMessage(message);
                }

                @Override
                public void success(@NonNull String url) {
                    remoteUrl = url;
                    uploadSucceeded = true;
                    EventTracker.onEvent(context, "6002");
                    handler.sendEmptyMessage(MSG_UPLOAD_SUCCESS);
                }
            });
        }
        awsUploader.upDate(path, uploadKey);
    }

    /**
     * Endpoint, bucket and region come from userInfo when it exists, otherwise from the stored app
     * info, otherwise null. The OSS client is built once, from the first values resolved.
     */
    private void uploadToAliyun(Integer size, String path, long duration) {
        String endpoint;
        String bucket;
        String region;
        if (userInfo == null) {
            ApeuniInfo info = SPUtils.getApeInfo(context);
            if (info != null) {
                endpoint = info.getEndpoint();
                bucket = info.getBucket();
                region = info.getRegion();
            } else {
                endpoint = null;
                region = null;
                bucket = null;
            }
        } else {
            endpoint = userInfo.getEndpoint();
            bucket = userInfo.getBucket();
            region = userInfo.getRegion();
        }
        if (aliyunUploader == null) {
            aliyunUploader = new AliyuOssUtils(context, endpoint, bucket, 1);
        }
        if (TextUtils.isEmpty(uploadKey)) {
            EventTracker.onEvent(context, "6001");
            if (recordPopup != null) {
                Message message = new Message();
                message.what = MSG_UPLOAD_PROGRESS;
                message.obj = progressText;
                handler.sendMessage(message);
            }
            try {
                uploadKey = ApiEndpoints.buildUploadKey(userInfo == null ? "uuid" : userInfo.getUuid(), "read_alouds",
                        followInfo.getQuestion().getNum(), size.intValue(), duration);
                remoteUrl = "https://"
                        + (TextUtils.isEmpty(region) ? "" : aliyunUploader.getBucketName() + ".")
                        + aliyunUploader.getEndPoint() + "/" + uploadKey;
            } catch (NullPointerException e) {
                recordException(e);
                handler.sendEmptyMessage(MSG_UPLOAD_FAILED);
                return;
            }
        }
        recordLength = duration;
        elapsedMillis = 0;
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(MSG_TIMER_TICK);
            }
        }, 0L, 1000L);
        // Captured so that a failure can log how many milliseconds the attempt took.
        final long startTime = System.currentTimeMillis();
        // A fixed part size is used when userInfo is null, and the user's own part size otherwise.
        aliyunUploader.upLoadFile(uploadKey, path, userInfo == null ? 103424L : userInfo.getPart_size(),
                uploadProcessListener = new AliyunProcessListener() {
                    @Override
                    public void failed() {
                    }

                    @Override
                    public void failed(PutObjectRequest request, ClientException clientException,
                                       ServiceException serviceException) {
                        uploadRetryCount++;
                        recordProcessLog(size, (int) (System.currentTimeMillis() - startTime), false, serviceException);
                        EventTracker.onEvent(context, "6003");
                        handler.sendEmptyMessage(MSG_UPLOAD_FAILED);
                    }

                    @Override
                    public void getProcess(long current, long total) {
                        if (uploadCancelled) {
                            return;
                        }
                        Message message = new Message();
                        message.what = MSG_UPLOAD_PROGRESS;
                        double currentSize = current;
                        double totalSize = total;
                        progressText = NumberUtilsV2.showPersent(NumberUtilsV2.div(currentSize, totalSize, 2) == 1.0 ? 0.99
                                : NumberUtilsV2.div(currentSize, totalSize, 2));
                        message.obj = progressText;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void success() {
                        uploadSucceeded = true;
                        prefetchUploadedFile(uploadKey);
                        EventTracker.onEvent(context, "6002");
                        handler.sendEmptyMessage(MSG_UPLOAD_SUCCESS);
                    }
                });
    }

    /**
     * Requests the new object from every configured prefetch endpoint and bucket and ignores the
     * results. With no list, or an empty one, nothing happens.
     */
    private void prefetchUploadedFile(String key) {
        List<ApeuniInfo.Prefetch> list;
        if (userInfo == null) {
            if (SPUtils.getApeInfo(context) == null) {
                list = null;
            } else {
                list = SPUtils.getApeInfo(context).getPrefetch();
            }
        } else {
            list = userInfo.getPrefetch();
        }
        if (list != null && list.size() > 0) {
            for (ApeuniInfo.Prefetch prefetch : list) {
                new AliyuOssUtils(context, prefetch.getEndpoint(), prefetch.getBucket()).getObject(key);
            }
        }
    }

    /**
     * S3 is used only when the stored type is exactly "s3". Any other value, or missing config,
     * goes to OSS. Callers run this on a worker thread, and results come back through the handler.
     */
    private void startUpload(Integer size, String path, long duration) {
        ApeuniInfo ossInfo = SPUtils.getApeInfo(context);
        if (ossInfo != null && !TextUtils.isEmpty(ossInfo.getType()) && "s3".equals(ossInfo.getType())) {
            uploadToS3(size, path, duration);
            return;
        }
        uploadToAliyun(size, path, duration);
    }

    /**
     * Creates one answer fragment for each tab title it recognizes, in the order of the string
     * array. The two recognized kinds differ only in the second flag passed to newInstance. The
     * first fragment becomes current, and later page changes update that reference, which
     * load-more and answer reloads use.
     */
    private void initTabs() {
        tabTitles = getResources().getStringArray(R.array.follow_tab);
        tabFragments = new ArrayList<>();
        for (String tab : tabTitles) {
            if (getString(R.string.tv_collection_follow).equals(tab)) {
                tabFragments.add(ShadowingAnswerFragment.Companion.newInstance(num, false, false, null, FollowTagKt.TAG_NULL));
            } else if (getString(R.string.tv_my_answer).equals(tab)) {
                tabFragments.add(ShadowingAnswerFragment.Companion.newInstance(num, true, false, null, FollowTagKt.TAG_NULL));
            }
        }
        currentTabFragment = (ShadowingAnswerFragment) tabFragments.get(0);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (FollowSentenceNewActivity.this.tabFragments != null) {
                    FollowSentenceNewActivity.this.currentTabFragment =
                            (ShadowingAnswerFragment) FollowSentenceNewActivity.this.tabFragments.get(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.slidingTabs.setTextSelectColor(context.getResources().getColor(R.color.color_black_2_fff));
        binding.slidingTabs.setTextUnselectColor(context.getResources().getColor(R.color.color_gray_11_nodark));
        binding.slidingTabs.setTextsize(16);
        binding.slidingTabs.setIndicatorColor(context.getResources().getColor(R.color.color_black_2_fff));
        binding.slidingTabs.setIndicatorHeight(2);
        binding.slidingTabs.setIndicatorWidth(30);
        binding.slidingTabs.setTabSpaceEqual(true);

        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
        // A limit of 3 keeps every tab's fragment alive while it is off screen.
        binding.pager.setOffscreenPageLimit(3);
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.setCurrentItem(0);
        binding.slidingTabs.setViewPager(binding.pager);
        binding.slidingTabs.setCurrentTab(0);
        binding.slidingTabs.notifyDataSetChanged();
        setupTabBehavior();
    }

    /**
     * The layout listener measures the keyboard margin once. The soft-input listener applies it
     * each time the keyboard opens or closes.
     */
    private void registerLayoutListener() {
        layoutListener = () -> FollowSentenceNewActivity.this.onLayoutChanged();
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        KeyboardUtils.registerSoftInputChangedListener(this,
                (height) -> FollowSentenceNewActivity.this.onKeyboardHeightChanged(height));
    }

    private void bindClickListeners() {
        // tabTwoText moves to the previous sentence and tabOneText to the next one, matching the
        // labels that showSentence sets.
        binding.tabTwoText.setOnClickListener(view -> onPrevSentence(view));

        binding.tabOneText.setOnClickListener(view -> onNextSentence(view));

        binding.titleBar.layoutAction.setOnClickListener(view -> onWebLinkClick(view));

        binding.tabBar.containerLayout.setOnClickListener(view -> onBlogClick(view));

        binding.titleBar.layoutTitle.setOnClickListener(view -> onCloseClick(view));

        binding.tabBar.frameThird.setOnClickListener(view -> onVolumeClick(view));

        binding.tabBar.textFirst.setOnClickListener(view -> onSpeedClick(view));

        binding.tabBar.textSecond.setOnClickListener(view -> showAudioListPopup(view));

        binding.collapsingHeader.descText.setOnClickListener(view -> onBackClick(view));

        binding.collapsingHeader.countText.setOnClickListener(view -> onTopicClick(view));

        binding.collapsingHeader.followText.setOnClickListener(view -> onWebInfoClick(view));

        binding.backView.setOnClickListener(view -> onPlayClick(view));

        binding.collapsingHeader.nameText.setOnClickListener(view -> onHomeworkClick(view));

        binding.banner.icon.setOnClickListener(view -> onReplyClick(view));

        binding.tabBar.imageFirst.setOnClickListener(this::onPlayToggle);

    }

    /**
     * An empty URL only shows a toast and leaves the current audio untouched. The player is
     * created once and reused, and the current volume and speed are reapplied to it. "http:" is
     * rewritten to "https:" before the media item is built.
     */
    private void playAudio(String audioUrl) {
        if (TextUtils.isEmpty(audioUrl)) {
            toastUtils.shortToast(getString(R.string.tv_load_failed_try_again));
            return;
        }
        retryCount = 0;
        binding.tabBar.progressSeekBar.setProgress(0);
        showLoadingState();
        if (player == null) {
            player = new SimpleExoPlayer.Builder(context).build();
        } else if (player.isPlaying()) {
            player.stop();
        }
        setVolumeValue(volume);
        binding.tabBar.textFirst.setText(speed + "X");
        com.google.android.exoplayer2.PlaybackParameters speedParams = player.getPlaybackParameters();
        com.google.android.exoplayer2.PlaybackParameters playParams = speedParams.withSpeed(speed);
        player.setPlaybackParameters(playParams);
        MediaItem mediaItem = MediaItem.fromUri(audioUrl.replace("http:", "https:"));
        player.setMediaItem(mediaItem);
        player.prepare();
        // The old listener is removed first, so only one listener reacts to each state change,
        // even after many sentence changes.
        if (playerListener != null) {
            player.removeListener(playerListener);
        }
        player.addListener(playerListener = new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                Player.EventListener.super.onPlaybackStateChanged(state);
                switch (state) {
                    // Plays automatically unless the user is leaving the page. The label shows the
                    // duration as mm:ss, and the seek bar's maximum is set to the duration in
                    // milliseconds, which matches the positions ProgressPoller sends.
                    case Player.STATE_READY:
                        playerReady = true;
                        if (leavingPage) {
                            binding.tabBar.imageFirst.setImageResource(R.drawable.ic_start_play);
                        } else {
                            player.play();
                            binding.tabBar.imageFirst.setImageResource(R.drawable.ic_stop_play);
                        }
                        binding.tabBar.textThird.setText(DateUtils.timeStampToDateStr(player.getDuration(), DateUtils.FORMAT_MM_SS, true));
                        binding.tabBar.progressSeekBar.setCanDrag(true);
                        binding.tabBar.progressSeekBar.setMax((int) player.getDuration());
                        break;
                    // With looping on, seeking to 0 triggers a seek discontinuity, and the handler
                    // below starts playback again.
                    case Player.STATE_ENDED:
                        if (loopEnabled) {
                            player.seekTo(0);
                        } else {
                            playbackEnded = true;
                            binding.tabBar.imageFirst.setImageResource(R.drawable.ic_start_play);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Player.EventListener.super.onPositionDiscontinuity(reason);
                // Seeks, whether from the loop, the toggle or the seek bar, resume playback only
                // while looping is enabled and the page is not being left.
                if (Player.DISCONTINUITY_REASON_SEEK == reason) {
                    if (leavingPage) {
                        binding.tabBar.imageFirst.setImageResource(R.drawable.ic_start_play);
                    } else {
                        if (loopEnabled) {
                            player.play();
                            binding.tabBar.imageFirst.setImageResource(R.drawable.ic_stop_play);
                        }
                    }
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Player.EventListener.super.onPlayerError(error);
                // The player is re-prepared up to 5 times per audio. retryCount is reset in
                // playAudio.
                if (retryCount < 5) {
                    player.prepare();
                    ++retryCount;
                } else {
                    playerReady = false;
                }
            }
        });

        // Dragging pauses the player and freezes the time label. Releasing seeks to the chosen
        // millisecond, and the discontinuity handler then resumes play.
        binding.tabBar.progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!isSeeking) {
                    binding.tabBar.textThird.setText(DateUtils.timeStampToDateStr(progress, DateUtils.FORMAT_MM_SS, true));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeeking = false;
                if (player != null) {
                    player.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * Pull-to-refresh is off. Load-more closes its indicator after 200 ms whether or not the
     * fragment has finished loading.
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                binding.refreshLayout.finishLoadMore(200);
                if (currentTabFragment != null) {
                    currentTabFragment.reloadAnswers(false, null);
                }
            }
        });

    }

    /**
     * Each speed option's text must parse as a float, because showSpeedPopup converts it with
     * Float.parseFloat.
     */
    private void initSpeedOptions() {
        speedOptions = new ArrayList<>();
        String[] rates = context.getResources().getStringArray(R.array.follow_video_speed);
        for (String rate : rates) {
            speedOptions.add(new PointEntity(rate));
        }
    }

    /**
     * The demo link is shown only for questions with demo audio, and the explanation link only
     * when an explanation exists. The audio options mirror redioList in the same order and carry
     * each audio's id, which showAudioListPopup uses to match.
     */
    private void initSentenceData() {
        if (followInfo != null) {
            if (followInfo.getQuestion() != null && followInfo.getQuestion().isHas_demo_audio()) {
                binding.collapsingHeader.nameText.setVisibility(View.VISIBLE);
                binding.collapsingHeader.nameText.setClickable(true);
            } else {
                binding.collapsingHeader.nameText.setVisibility(View.INVISIBLE);
                binding.collapsingHeader.nameText.setClickable(false);
            }

            courseName = followInfo.getName();
            binding.tabBar.textFourth.setText(courseName);

            explanation = followInfo.getExplanation();

            binding.collapsingHeader.followText.setVisibility(explanation != null ? View.VISIBLE : View.INVISIBLE);
            binding.collapsingHeader.followText.setClickable(explanation != null);

            if (followInfo.getAudios() != null && followInfo.getAudios().size() > 0) {
                redioList = followInfo.getAudios();

                audioOptions = new ArrayList<>();
                for (FollowRedioInfo info : redioList) {
                    audioOptions.add(new PointEntity(info.getId(), info.getName(), info.getAudio_url(), info.getText(), info.getTag()));
                }
            }
        }
    }

    @Override
    public void onFollowInfoLoaded(FollowInfo info) {

    }

    /**
     * Stops the slow-upload timer and its hint. On success it closes the popup, collapses the
     * header, switches to page 1 and reloads that tab's answers. On failure it offers a retry and
     * marks the popup as ready to resubmit at "99".
     */
    @Override
    public void onAnswerSubmitted(boolean success) {
        binding.tabFourText.setVisibility(View.GONE);
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }

        dismissLoadingDialog();
        if (success) {
            if (recordPopup != null) {
                recordPopup.dismiss();
            }

            collapseAppBar();

            binding.pager.setCurrentItem(1);

            if (currentTabFragment != null) {
                currentTabFragment.reloadAnswers(true, "shadowing");
            }
        } else {
            showSubmitFailDialog();
            if (recordPopup != null) {
                recordPopup.upDataType(FollowRecordPopupwindow.RE_SUBMIT, "99");
            }
        }
    }

    public void markLeavingPage() {
        leavingPage = true;
    }

    /**
     * Each call builds a new dialog, and dismissLoadingDialog closes only the most recent one.
     */
    public void showSubmitDialog() {
        loadingDialog = new LoadingDialog.LoadingDialogBuilder()
                .setContext(this)
                .create();
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * Offsets the header by the tab strip's y position, negated, so the tabs end up at the top of
     * the screen.
     */
    public void collapseAppBar() {
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            appBarLayoutBehavior.setTopAndBottomOffset(-(int) binding.slidingTabs.getY());
        }
    }

    /**
     * Hides the banner and keyboard, clears the input and reloads the current tab from the start.
     */
    @Override
    public void onCommentSent() {
        binding.banner.container.setVisibility(View.GONE);
        toggleKeyboard(false);
        TextView edtContent = binding.banner.input;
        if (edtContent != null) {
            edtContent.setText("");
        }
        currentTabFragment.reloadAnswers(true, null);
    }

    /**
     * Resets the offset only when the header is not already fully expanded.
     */
    public void expandAppBar() {
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
                binding.appBar.setExpanded(true, true);
            }
        }
    }

    /**
     * Resets the per-take state: a null uploadKey forces a new storage key, and cleared upload
     * flags make sure old progress does not show. Seeking is locked and the teacher audio paused
     * until the popup reports cancel or finish.
     */
    public void startRecording() {

        if (binding.contentFrame.getChildCount() > 0) {
            binding.contentFrame.removeAllViews();
        }

        progressText = "0%";
        uploadSucceeded = false;
        uploadKey = null;
        uploadCancelled = true;
        loopEnabled = true;
        setSeekLocked(true);
        if (player != null) {
            player.pause();
            binding.tabBar.imageFirst.setImageResource(R.drawable.ic_start_play);
        }

        recordPopup = new FollowRecordPopupwindow(context, 180, new FollowRecordPopupwindow.BtnClickListener() {

            @Override
            public void cancel() {
                binding.tabFourText.setVisibility(View.GONE);
                uploadCancelled = false;
                setSeekLocked(false);
                loopEnabled = true;
                if (player != null) {
                    if (playerReady) {
                        player.seekTo(0);
                    } else {
                        player.prepare();
                    }
                }
            }

            @Override
            public void finish(final String path, final long duration) {
                if (player != null) {
                    binding.tabBar.imageFirst.setImageResource(R.drawable.ic_start_play);
                    player.pause();
                }

                uploadCancelled = false;
                double _size = 0;
                try {
                    _size = FileUtils.getFileOrFilesSize(path, FileUtils.SIZETYPE_MB);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.sendEmptyMessage(MSG_SHOW_SUBMIT_DIALOG);

                final double size = _size;

                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Converts MB to bytes. For example, 0.5 MB becomes 524288. The size,
                            // path and duration are stored so the submit-failed dialog can retry.
                            recordSize = new Double(size * 1024 * 1024).intValue();
                            Integer size = recordSize;
                            recordPath = path;
                            recordDuration = duration;
                            startUpload(size, path, duration);
                        } catch (Exception e) {
                            recordException(e);
                            handler.sendEmptyMessage(MSG_ERROR);
                        }
                        super.run();
                    }
                }.start();

                setSeekLocked(false);
            }

            @Override
            public void startRecord() {
                setVolumeValue(1);
                if (player != null) {
                    if (playerReady) {
                        player.seekTo(0);
                    } else {
                        player.prepare();
                    }
                }
            }

            @Override
            public void stopRecord() {
                loopEnabled = false;
                handler.sendEmptyMessageDelayed(MSG_STOP_RECORDING, 200);
            }
        });

        recordPopup.showPup(binding.backView);
    }

    /**
     * An empty name selects the plain "post comment" label. A null isParent counts as false, so
     * such replies go through the top-level path that splits on "&".
     */
    public void showReplyInput(String name, Boolean isParent, String parentUid) {
        if (TextUtils.isEmpty(name)) {
            binding.banner.label.setText("发表评论");
        } else {
            binding.banner.label.setText("回复 " + name + ":");
        }
        binding.banner.input.requestFocus();
        this.replyTo = parentUid;
        isSubComment = Boolean.TRUE.equals(isParent);
        toggleKeyboard(true);
        binding.banner.container.setVisibility(View.VISIBLE);
    }


    /**
     * Pausing records the user's intent for resumePlayback. After the clip has ended, only
     * seekTo(0) is called. The seek discontinuity then starts playback and sets the icon, because
     * loopEnabled was set just before.
     */
    void onPlayToggle(View view) {
        if (player != null) {
            if (player.isPlaying()) {
                pausedByUser = true;
                player.pause();
                binding.tabBar.imageFirst.setImageResource(R.drawable.ic_start_play);
                EventTracker.onEvent(context, "5003");
            } else {
                if (playerReady) {
                    pausedByUser = false;
                    loopEnabled = true;
                    if (playbackEnded) {
                        player.seekTo(0);
                        playbackEnded = false;
                    } else {
                        player.play();
                        binding.tabBar.imageFirst.setImageResource(R.drawable.ic_stop_play);
                    }
                }
            }
        }
    }

    /**
     * When the result reports new audio, this repeats the onPlayClick flow: permission check,
     * pause, then the headset popup or the blog fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_NEW_REDIO) {
            boolean hasNewRedio = data.getBooleanExtra("NEW_REDIO_INFO", false);
            if (hasNewRedio) {
                EventTracker.onEvent(context, "5002");
                if (!micPermitted) {
                    checkRecordPermission();
                } else {
                    if (player != null) {
                        player.pause();
                        binding.tabBar.imageFirst.setImageResource(R.drawable.ic_start_play);
                    }
                    if (!isHeadsetConnected()) {
                        showBlogFragment(ApeApplication.currentTitle);
                    } else {
                        showHeadsetPopup();
                    }
                }
            }
        }
    }

    /**
     * Holds the activity through a WeakReference, so queued messages do not keep a destroyed
     * activity alive. Messages that arrive after it is collected are ignored.
     */
    static class ActivityHandler extends Handler {

        private WeakReference activityRef;

        public ActivityHandler(Activity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FollowSentenceNewActivity mActivity =
                    (FollowSentenceNewActivity) activityRef.get();
            if (mActivity != null) {
                switch (msg.what) {
                    case MSG_TIMER_TICK:
                        // Each tick adds 1000. The first tick that finds 10000 or more shows the
                        // slow hint and stops the timer.
                        if (mActivity.elapsedMillis >= 10000) {
                            mActivity.binding.tabFourText.setVisibility(View.VISIBLE);
                            if (mActivity.progressTimer != null) {
                                mActivity.progressTimer.cancel();
                                mActivity.progressTimer = null;
                            }
                        }
                        mActivity.elapsedMillis += 1000;
                        break;
                    case MSG_UPLOAD_SUCCESS:
                        BaseSubscriber.closeCurrentLoadingDialog();
                        // The duration is sent in whole seconds. A null currentRedio skips the
                        // submission, and the loading dialog shown earlier stays open.
                        String _duration = "" + mActivity.recordLength / 1000l;
                        if (mActivity.currentRedio != null) {
                            mActivity.presenter.submitSentenceAnswer(mActivity.currentRedio.getId(),
                                    mActivity.sentenceIndex, mActivity.remoteUrl, _duration, mActivity.speed);
                        }
                        break;
                    case MSG_UPLOAD_PROGRESS:
                        if (mActivity.recordPopup != null) {
                            mActivity.recordPopup.upDataType(FollowRecordPopupwindow.SUBMITING, (String) msg.obj);
                        }
                        break;
                    case MSG_UPLOAD_FAILED:
                        // Stops the timer and hint, marks the popup for resubmission, shows the
                        // retry dialog, closes both loading dialogs and, when a log presenter
                        // exists, sends the diagnostics.
                        mActivity.binding.tabFourText.setVisibility(View.GONE);
                        if (mActivity.progressTimer != null) {
                            mActivity.progressTimer.cancel();
                            mActivity.progressTimer = null;
                        }
                        if (mActivity.recordPopup != null) {
                            mActivity.recordPopup.upDataType(FollowRecordPopupwindow.RE_SUBMIT, mActivity.progressText);
                        }
                        mActivity.showSubmitFailDialog();
                        mActivity.dismissLoadingDialog();
                        BaseSubscriber.closeCurrentLoadingDialog();
                        //提交用户action日志
                        if (mActivity.logPresenter != null) {
                            mActivity.logPresenter.logSubmitAnswer(mActivity.processLog);
                        }
                        break;
                    case MSG_ERROR:
                        mActivity.dismissLoadingDialog();
                        BaseSubscriber.closeCurrentLoadingDialog();
                        //提交用户action日志
                        if (mActivity.logPresenter != null) {
                            mActivity.logPresenter.logSubmitAnswer(mActivity.processLog);
                        }
                        break;
                    case MSG_SHOW_SUBMIT_DIALOG:
                        mActivity.showSubmitDialog();
                        break;
                    //用户结束录音
                    case MSG_STOP_RECORDING:
                        mActivity.loopEnabled = false;
                        if (mActivity.player != null) {
                            mActivity.binding.tabBar.imageFirst.setImageResource(R.drawable.ic_start_play);
                            mActivity.player.pause();
                        }
                        break;
                    default:
                        // any other value is the current playback position
                        if(!mActivity.isSeeking && mActivity.binding.tabBar.progressSeekBar != null) {
                            mActivity.binding.tabBar.progressSeekBar.setProgress(msg.what);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Runs on its own thread for as long as isActive is true. About every 10 ms it posts a task to
     * the UI thread, where the player is read, and that task sends the current position as the
     * message code.
     */
    class ProgressPoller implements Runnable {

        private synchronized void pollOnce() throws InterruptedException {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (player != null) {
                        handler.sendEmptyMessage((int) player.getCurrentPosition());
                    }
                }
            });
            Thread.sleep(10);
        }

        @Override
        public void run() {
            while (isActive) {
                try {
                    pollOnce();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Resumes only when the user did not pause explicitly, and it also closes any overlay in
     * contentFrame.
     */
    public void resumePlayback() {
        if (player != null) {
            if (!pausedByUser) {
                player.play();
                binding.tabBar.imageFirst.setImageResource(R.drawable.ic_stop_play);
            }
        }

        if (binding.contentFrame.getChildCount() > 0) {
            binding.contentFrame.removeAllViews();
        }
    }

    /**
     * The extras must be read before initViews, which uses settings, followInfo and currentRedio.
     * The presenter is created before any click handler can submit.
     */
    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        currentRedio = (FollowRedioInfo) getIntent().getSerializableExtra(KEY_CURRENT_REDIO);
        followInfo = (FollowInfo) getIntent().getSerializableExtra(KEY_REDIO_INFO);
        settings = (MyRedioInfo) getIntent().getSerializableExtra(KEY_SETTING_INFO);
        modelType = getIntent().getStringExtra("INTENT_MODEL");
        num = getIntent().getIntExtra("INTENT_NUM", -1);
        homeworkUuid = getIntent().getStringExtra("HOME_WORK_UUID");

        binding = FollowSentenceActivityBinding.inflate(getLayoutInflater());
        presenter = new FollowPresenter(context, this);
        setContentView(binding.getRoot());
        initViews();
        bindClickListeners();
    }

    /**
     * Clearing isActive ends the polling loop, and releaseResources then stops the player and
     * clears the handler's queue.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActive = false;
        followFragment = null;
        releaseResources();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super.onKeyDown. It either closes the overlay or finishes with a
        // result, so the default finish never runs without the settings being returned.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (binding.contentFrame.getChildCount() > 0) {
                binding.contentFrame.removeAllViews();
                return false;
            } else {
                finishWithResult();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (speedPopup != null && speedPopup.isShowing()) {
            speedPopup.dismiss();
        }
        if (audioListPopup != null && audioListPopup.isShowing()) {
            audioListPopup.dismiss();
        }
        if (volumePopup != null && volumePopup.isShowing()) {
            volumePopup.dismiss();
        }

        // Audio keeps playing through onPause unless markLeavingPage ran first.
        if (leavingPage) {
            if (player != null && player.isPlaying()) {
                player.pause();
                binding.tabBar.imageFirst.setImageResource(R.drawable.ic_start_play);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        leavingPage = false;
    }

    /**
     * Assumes the app bar's behavior is an AppBarLayout.Behavior. The callback lets the header be
     * dragged directly in every case.
     */
    public void setupTabBehavior() {
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
        appBarLayoutBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {

            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

}

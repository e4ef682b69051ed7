/*
 * Runs a practice screen for one topic at a time. At start it reads the intent extras and asks
 * TopicPresenter for a topic; the presenter's callbacks pass it to showTopic, which builds the
 * detail fragment, the answer tabs, the labels, the prev/next buttons and a one-second Timer. The
 * Timer, the upload worker thread and several listeners all post codes to MessageHandler, so the
 * resulting UI work (ticks, submissions, loading dialogs) runs on the main thread. startRecording
 * gathers an answer from the detail fragment and submits it, or for voice it records audio,
 * uploads it to OSS and then submits. AI scoring goes through AnswerPresenter, whose
 * onScoreStatusChanged and onAnswerScored callbacks lead to the score popups. RxBus TopicEvents
 * from the fragments drive comments, delayed record prompts and scrolling, and resetState must run
 * before another topic loads.
 */
package com.rennevio.ui.practice.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.base.BaseFragmentActivity;
import com.rennevio.ui.practice.adapter.AnswerListAdapter;
import com.rennevio.ui.practice.adapter.LabelAdapter;
import com.rennevio.ui.practice.adapter.TopicPagerAdapter;
import com.rennevio.ui.practice.presenter.AnswerPresenter;
import com.rennevio.ui.practice.presenter.CollectionPresenter;
import com.rennevio.ui.practice.presenter.TopicPresenter;
import com.rennevio.ui.practice.entity.AnserScoreInfo;
import com.rennevio.ui.practice.entity.AnswerEntity;
import com.rennevio.ui.practice.entity.AnswerInfo;
import com.rennevio.ui.practice.entity.AnswerScoreEntity;
import com.rennevio.ui.practice.entity.CollectionEvent;
import com.rennevio.ui.practice.entity.CollectionInfo;
import com.rennevio.ui.practice.entity.Components;
import com.rennevio.ui.practice.entity.TimeEvent;
import com.rennevio.ui.practice.entity.TopicBean;
import com.rennevio.ui.practice.entity.TopicEntity;
import com.rennevio.ui.practice.entity.TopicEvent;
import com.rennevio.ui.practice.view.fragment.AiScoreFragment;
import com.rennevio.ui.practice.view.fragment.AnswerListFragment;
import com.rennevio.ui.practice.view.fragment.TopicDetailFragment2;
import com.rennevio.ui.practice.view.callback.AnswerViewCallback;
import com.rennevio.ui.practice.view.callback.CollectionViewCallback;
import com.rennevio.ui.practice.view.callback.TopicView;
import com.rennevio.utils.DensityUtil;
import com.rennevio.utils.language.AppLanguageUtils;
import com.rennevio.utils.listener.KeyboardChangeListener;
import com.rennevio.utils.record.FileUtils;
import com.rennevio.weight.ColorFlipPagerTitleView;
import com.rennevio.weight.ToastDialogV2;
import com.rennevio.weight.pupwindow.AIScorePupWindow;
import com.rennevio.weight.pupwindow.AIScoreingPopWindow;
import com.rennevio.weight.pupwindow.AnswerDetailPupWindow;
import com.rennevio.weight.pupwindow.PositionPupWindow;
import com.rennevio.weight.pupwindow.RecordVideoPopupwindow;
import com.rennevio.weight.pupwindow.entity.PointEntity;
import com.rennevio.weight.scrollerview.ObservableScrollView;
import com.rennevio.weight.viewpager.CustomViewPager;
import com.branelix.dialog.LoadingDialog;
import com.branelix.api.ApiUrls;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.rxbus.RxBus;
import com.branelix.util.Utils;
import com.branelix.util.alyoss.AliyuOssUtils;
import com.branelix.util.alyoss.AliyunListener;
import com.branelix.util.date.DateUtils;
import com.branelix.util.sp.SPUtils;
import com.branelix.util.ted.PermissionListener;
import com.branelix.util.ted.TedPermissionUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Touch;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.study_main_activity)
public class StudyMainActivity extends BaseFragmentActivity implements TopicView, AnswerViewCallback, CollectionViewCallback {
    @ViewById
    TextView titleText;
    @ViewById
    TextView prepareText;
    /**
     * Both labels always get the same formatted count. showTopic keeps the left one INVISIBLE and
     * the right one VISIBLE, and the left one still serves as the anchor for the speed popup.
     */
    @ViewById
    TextView aiCountLeftText, aiCountRightText;
    @ViewById
    SmartRefreshLayout refreshLayout;
    @ViewById
    FrameLayout detailContainer;
    @ViewById
    RecyclerView answerList, labelList;
    @ViewById
    Switch recordSwitch;
    /**
     * Both indicators are bound to the same pager. The floating one is shown only while the top
     * one has scrolled within 70dp of the screen top.
     */
    @ViewById
    MagicIndicator topIndicator, floatIndicator;
    @ViewById
    ObservableScrollView scrollView;
    /**
     * CustomViewPager provides updateHeight(position), which the page listener in initPagers calls
     * so the pager resizes to the selected tab.
     */
    @ViewById
    public CustomViewPager viewPager;
    @ViewById
    ImageView prevButton, nextButton, actionIcon, collectIcon;
    @ViewById
    LinearLayout bottomLayout;
    @ViewById
    LinearLayout aiSwitchLayout, answerLayout, commentLayout;
    @ViewById
    TextView commentHintText;


    /**
     * These are intent extra keys read in initViews. The learn type is read under the literal
     * "LEARN_TYPE", which has no constant here.
     */
    public static final String EXTRA_TOPIC_TYPE = "TOPIC_TYPE";
    public static final String EXTRA_TOPIC_NUM = "TOPIC_NUM";
    public static final String EXTRA_TOPIC_ID = "TOPIC_ID";
    public static final String EXTRA_STUDY_NAME = "STUDY_NAME";
    public static final String EXTRA_TOPIC_TAG = "TOPIC_TAG";
    public static final String EXTRA_TOPIC_SEARCH = "TOPIC_SEARCH";

    /**
     * These are the message codes dispatched by MessageHandler.handleMessage. Their values only
     * have to differ from each other.
     */
    public static final int MSG_SHOW_LOADING = 0x096;
    public static final int MSG_SUBMIT_FAILED = 0x097;
    public static final int MSG_RESERVED = 0x098;

    public static final int MSG_RECORD_TIMEOUT = 0x91;
    public static final int MSG_TICK = 0x92;
    public static final int MSG_UPLOAD_DONE = 0x93;
    public static final int MSG_LOAD_MORE = 0x94;
    public static final int MSG_STOP_LOAD = 0x095;

    /**
     * These flags are set to true only inside the asynchronous grant callbacks of
     * requestPermissions, and nothing here sets them back to false. The voice branch of
     * startRecording checks both and requests again if either is still false.
     */
    private boolean hasStoragePermission = false;
    private boolean hasRecordPermission = false;

    private TopicPresenter topicPresenter;

    /**
     * currentTopic is set in showTopic and cleared in resetState. The submit, comment and
     * collection paths return early while it is null, so they do nothing during a load.
     */
    private TopicBean currentTopic;
    /**
     * learnType picks the top-level branch ("type_voice", "type_write", "type_read",
     * "type_listen"). topicType is the topic code used by the switches in startRecording,
     * setTimeLimit, tickTimer and onTimeUp.
     */
    private String topicType, learnType, topicTag, topicSearch;
    private int topicNum, topicId;
    /**
     * prevNum and nextNum are nullable on purpose. A null value hides and disables the matching
     * arrow in showTopic, so onNavClick only loads a neighbour that exists.
     */
    private Integer prevNum, nextNum;
    private String[] tabTitles;
    private String studyName;
    /**
     * currentAnswerFragment starts as tab 0 in initPagers and then follows the selected page. It
     * receives the setLoading and addAnswer calls.
     */
    private AnswerListFragment currentAnswerFragment;
    /**
     * This field is set only by showFragment when it places a TopicDetailFragment2. startRecording
     * reads the user's answer from it.
     */
    private TopicDetailFragment2 topicDetailFragment;
    private CommonNavigator topNavigator, floatNavigator;
    private List<Fragment> tabFragments;
    /**
     * answerJson holds either plain text (essay types) or a Gson JSON array (choice, order and
     * blank types), built in startRecording just before it is submitted.
     */
    private String answerJson;
    /**
     * answerEntities is the reference material for the topic. Several places show aiSwitchLayout
     * only when this list is non-empty.
     */
    private List<AnswerEntity> answerEntities;
    private AnswerListAdapter answerAdapter;
    private LabelAdapter labelAdapter;
    private List<TopicBean.TopicLab> topicLabels;
    private TopicPagerAdapter pagerAdapter;
    private RecordVideoPopupwindow recordPopup = null;
    /**
     * A new Timer is created for each shown topic and posts MSG_TICK every 1000 ms. It is
     * cancelled on navigation, submission, score completion, a cancel event and destroy.
     */
    private Timer countdownTimer;
    /**
     * timeRemaining is in milliseconds. It counts down for timed types and up from 0 for the
     * reading types (see tickTimer). aiCount is the remaining number of AI scorings, and it is
     * decremented locally after each finished score.
     */
    private int timeRemaining, aiCount;
    /**
     * showTopic stamps startTime. uploadDuration is the recording length in ms, which
     * MSG_UPLOAD_DONE turns into whole seconds.
     */
    private long startTime, uploadDuration;
    private AnswerPresenter answerPresenter;
    private AIScoreingPopWindow aiScoringWindow;
    private String accent;
    private ToastDialogV2 accentDialog, confirmDialog, emailVerifyDialog;
    @ViewById
    EditText commentInput;
    @ViewById
    View maskView;
    @ViewById
    FrameLayout popupContainer;
    @ViewById
    View spacerView;


    /**
     * commentTargetId and isAnswerComment are set together by a TYPE_CREAT_COMMENT event. For
     * answer replies the id may have the form "answerId&otherId", which sendComment splits.
     */
    private boolean isAnswerComment, isCollected;
    private String commentTargetId;
    private LoadingDialog loadingDialog;
    /**
     * lastClickTime holds the time of the last accepted send. Sends within 1000 ms of it are
     * ignored.
     */
    private long lastClickTime;
    private List<PointEntity> speedOptions;
    private CollectionPresenter collectionPresenter;
    /**
     * collectingTopic remembers which topic a collect request was made for, so onCollectionUpdated
     * stores the returned id on that topic even if the user has moved on since.
     */
    private TopicBean collectingTopic;
    /**
     * The handler is created when the activity is constructed, with the activity as its weakly
     * held target.
     */
    private MessageHandler messageHandler = new MessageHandler(this);
    private String audioUrl;
    /**
     * answerId is set by onAnswerScored. The voice popup's action 20 path later sends it as the
     * answer string to request scoring.
     */
    private int answerId;
    /**
     * isActive is public and checked by the MSG_RECORD_TIMEOUT case. isPaused is handed to each
     * new voice record popup.
     */
    public boolean isActive = true;
    private boolean isPaused = false;
    /**
     * isAiVip is set when the topic's coupon type is "Coupon::AiVip". VIP users skip the
     * remaining-count checks and go straight to submission, or to email verification.
     */
    private boolean isAiVip = false;
    /**
     * scoreCancelled is set when the user closes the scoring window. onScoreStatusChanged then
     * ignores later results, so a closed window does not reopen as a score popup.
     */
    boolean scoreCancelled = false;

    /**
     * MessageHandler is a static class that holds the activity through a WeakReference, so
     * messages still queued do not keep the activity in memory.
     */
    static class MessageHandler extends Handler {
        private WeakReference activityRef;

        public MessageHandler(Context activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            StudyMainActivity activity = (StudyMainActivity) activityRef.get();
            switch (msg.what) {
                // Each tick first runs tickTimer and then checks for a negative value. Example
                // with 2000 ms: tick 1 shows 2000 and leaves 1000, tick 2 shows 1000 and leaves 0,
                // and tick 3 shows 0 and leaves -1000, which cancels the Timer and calls onTimeUp.
                // Count-up types never go negative, so they never stop here.
                case MSG_TICK:
                    activity.tickTimer(activity.topicType);
                    if (activity.timeRemaining < 0) {
                        activity.countdownTimer.cancel();
                        activity.onTimeUp(activity.topicType);
                    }
                    break;
                // The upload success callback posts this message. The submission carries a null
                // answer, a score of 0, the OSS URL and the duration in whole seconds; for
                // example, 12,800 ms is sent as "12".
                case MSG_UPLOAD_DONE:
                    BaseSubscriber.closeCurrentLoadingDialog();
                    activity.prepareText.setText(activity.getString(R.string.tv_you_have_finished));
                    if (null != activity.currentTopic)
                        activity.topicPresenter.submitAnswer(activity.topicType, activity.currentTopic.getId() + "", null, activity.uploadDuration / 1000 + "", 0, activity.audioUrl);
                    break;
                // This marks the visible tab's list as loading after the refresh layout asks for
                // more items.
                case MSG_LOAD_MORE:
                    if (activity.currentAnswerFragment != null)
                        activity.currentAnswerFragment.setLoading(true);
                    break;
                case MSG_STOP_LOAD:
                    activity.refreshLayout.finishLoadMore();
                    break;
                // This is posted from the recording confirm callback just before the upload thread
                // starts, so the loading dialog is shown on the main thread.
                case MSG_SHOW_LOADING:
                    activity.showLoading(activity.context);
                    break;
                // This is posted when the upload fails. It shows a short toast and closes the
                // loading dialog that MSG_SHOW_LOADING opened.
                case MSG_SUBMIT_FAILED:
                    activity.toast.shortToast("提交答案失败");
                    activity.dismissLoading();
                    break;
                // A TYPE_SHOW_RECORD event posts this message with a delay. The record prompt
                // opens automatically only if no record popup is already showing and the activity
                // is still active.
                case MSG_RECORD_TIMEOUT:
                    if ((activity.recordPopup != null && activity.recordPopup.isShow()) || !activity.isActive)
                        return;
                    activity.startRecording();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * initViews runs once the views are bound. The login check comes first so that, without a
     * user, nothing else is set up. An empty topic type also finishes the activity before the
     * presenters, permissions, refresh and event subscription are set up.
     */
    @AfterViews
    void initViews() {
        this.userInfo = SPUtils.getUserInfo(context);
        if (userInfo == null) {
            toast.shortToast(R.string.tv_please_login_first);
            AppNavigator.openLogin(context, null);
            activityUtils.finishActivity(this);
            return;
        }

        // The screen stays on while the activity is in front, so countdowns and recordings are not
        // cut off by the display sleeping.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        learnType = getIntent().getStringExtra("LEARN_TYPE");
        topicType = getIntent().getStringExtra(StudyMainActivity.EXTRA_TOPIC_TYPE);
        // topicNum defaults to 0 when the extra is missing, and that value is passed as is to
        // loadTopic.
        topicNum = getIntent().getIntExtra(StudyMainActivity.EXTRA_TOPIC_NUM, 0);
        topicId = getIntent().getIntExtra(StudyMainActivity.EXTRA_TOPIC_ID, 0);
        studyName = getIntent().getStringExtra(StudyMainActivity.EXTRA_STUDY_NAME);
        topicTag = getIntent().getStringExtra(StudyMainActivity.EXTRA_TOPIC_TAG);
        topicSearch = getIntent().getStringExtra(StudyMainActivity.EXTRA_TOPIC_SEARCH);

        titleText.setText(studyName);

        // The voice learn type shows a record icon on the main action button. Every other type
        // shows a done icon that triggers submission.
        if ("type_voice".equals(learnType)) {
            actionIcon.setImageResource(R.drawable.ic_record_speack);
        } else {
            actionIcon.setImageResource(R.drawable.ic_topic_done);
        }

        this.initSpeedOptions();

        // "00:00" fills the prepare text until setTimeLimit writes the real limit for the loaded
        // topic.
        prepareText.setText(String.format(getString(R.string.tv_please_prepare), "00:00"));
        this.topicPresenter = new TopicPresenter(context, this);
        if (TextUtils.isEmpty(topicType)) {
            activityUtils.finishActivity(this);
            return;
        }
        topicPresenter.loadTopic(topicType, topicTag, topicSearch, topicNum);

        this.collectionPresenter = new CollectionPresenter(context, this);
        this.answerPresenter = new AnswerPresenter(context, this);

        // Permissions are requested up front. The voice branch of startRecording requests again
        // and returns without recording if either flag is still false.
        requestPermissions();
        initRefresh();
        subscribeEvents();
        listenKeyboard();
        // One scoring window is reused for the whole activity. scoreAnswer shows it and
        // onScoreStatusChanged or onScoreDismissed closes it.
        aiScoringWindow = new AIScoreingPopWindow(context);


    }

    /**
     * Each string in the video_speed array becomes a PointEntity. PositionPupWindow shows the list
     * when the record popup asks for a playback speed.
     */
    private void initSpeedOptions() {
        this.speedOptions = new ArrayList<>();
        String[] speeds = this.context.getResources().getStringArray(R.array.video_speed);
        for (String speed : speeds) {
            this.speedOptions.add(new PointEntity(speed));
        }
    }

    /**
     * Only voice and writing/ssts topics show a popup here. The first numeric argument differs
     * between a positive count and zero, and the fourth differs between the voice and writing
     * variants.
     */
    @Click(R.id.rl_enable_ai_score)
    public void showAi(View view) {
        if ("type_voice".equals(learnType)) {
            if (this.aiCount > 0) {
                AIScorePupWindow.showPupWindow(context, 120, 150, 136, this.aiCount, this.actionIcon, null);
            } else {
                AIScorePupWindow.showPupWindow(context, 121, 150, 136, this.aiCount, this.actionIcon, null);
            }
        } else if ("type_write".equals(learnType) || "ssts".equals(this.topicType)) {
            if (this.aiCount > 0) {
                AIScorePupWindow.showPupWindow(context, 120, 150, 137, this.aiCount, this.actionIcon, null);
            } else {
                AIScorePupWindow.showPupWindow(context, 121, 150, 137, this.aiCount, this.actionIcon, null);
            }
        }
    }

    /**
     * learnType decides the category ("TOP_SPEAKING" or "TOP_WRITING"); any other type returns
     * without showing anything. A stored record takes precedence over a fresh answer, and the
     * score fragment goes into rl_ai_score.
     */
    public void showAnswerScore(final AnswerInfo record, final AnserScoreInfo answer) {

        String learTopic;
        if ("type_voice".equals(learnType)) {
            learTopic = "TOP_SPEAKING";
        } else if ("type_write".equals(learnType) || "ssts".equals(this.topicType)) {
            learTopic = "TOP_WRITING";
        } else {
            return;
        }

        if (!TextUtils.isEmpty(learTopic)) {
            if (record != null) {
                showFragment(R.id.rl_ai_score, AiScoreFragment.newInstance(learTopic, AnserScoreInfo.answerToScore(record.getAttributes())));
            } else if (answer != null) {
                showFragment(R.id.rl_ai_score, AiScoreFragment.newInstance(learTopic, answer));
            }
        }
        // The detailed popup opens only when the score has components. A score without a breakdown
        // shows only the fragment.
        if (record != null && record.getAttributes().getScores().getComponents() != null) {
            showRecordPopup(AnserScoreInfo.answerToScore(record.getAttributes()));
        } else if (answer != null && answer.getScores().getComponents() != null) {
            showRecordPopup(answer);
        }
    }

    /**
     * showRecordPopup builds the score review popup and keeps it in recordPopup so the speed
     * callback can reach it. An IOException from the constructor is printed and no popup appears.
     */
    private void showRecordPopup(final AnserScoreInfo answer) {


        try {
            this.recordPopup = new RecordVideoPopupwindow(context, 112, answer, new RecordVideoPopupwindow.BtnClickListener() {
                @Override
                public void cancel() {
                    // Cancel clears any views placed in popupContainer.
                    if (popupContainer.getChildCount() > 0) {
                        popupContainer.removeAllViews();
                    }
                }

                @Override
                public void confim(int action, String recordUrl, long time) {
                    // For action code 17, the reviewed score is wrapped in a new
                    // AnswerInfo.Attributes and added to the visible tab under the current user's
                    // nickname and avatar.
                    if (action == 17 && currentAnswerFragment != null) {
                        AnswerInfo answerInfo = new AnswerInfo();
                        AnswerInfo.Attributes attributes = answerInfo.new Attributes(answer);
                        currentAnswerFragment.addAnswer(attributes, userInfo.getNickname(), userInfo.getImage_url());
                    }
                }

                @Override
                public void shoiceSpeed() {
                    // The speed menu is anchored on aiCountLeftText. The chosen text is forwarded
                    // to the record popup only if it still exists.
                    PositionPupWindow.showPupWindow(context, aiCountLeftText, false, 0, 0, speedOptions, new PositionPupWindow.PupClickListener() {
                        @Override
                        public void choice(PointEntity entity) {
                            if (recordPopup != null) {
                                recordPopup.choiceSpeed(entity.getText());
                            }
                        }
                    });
                }

                @Override
                public void showDetail(Components components) {
                    AnswerDetailPupWindow.showPupWindow(context, actionIcon, components);
                }
            });
            this.recordPopup.showPup(this.actionIcon);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the voice learn type acts here. VIP users either verify their email first or submit
     * right away, and the hide event is posted either way. With a positive count, submission waits
     * for the user's confirmation in the popup; with zero, only an information popup appears.
     */
    public void submitVoiceAnswer(final String answer) {
        if ("type_voice".equals(learnType)) {
            if (isAiVip) {
                if (null != userInfo && "unverified".equals(userInfo.getVerification_status())) {
                    showEmailVerifyDialog();
                } else submitAnswer(answer);
                RxBus.getDefault().post(new TopicEvent("TYPE_HIDE_PUP"));
            } else if (this.aiCount > 0) {

                AIScorePupWindow.showPupWindow(context, 120, 151, 136, this.aiCount, this.actionIcon, new AIScorePupWindow.Btnclicklistener() {
                    @Override
                    public void toScores() {
                        submitAnswer(answer);
                        RxBus.getDefault().post(new TopicEvent("TYPE_HIDE_PUP"));
                    }
                });
            } else {
                AIScorePupWindow.showPupWindow(context, 121, 150, 136, this.aiCount, this.actionIcon, null);
            }

        }
    }

    public void submitAnswer(String answer) {
        submitTextAnswer(answer, false);
    }

    /**
     * When the condition holds, the answer goes to chooseAccent, which stores an accent and then
     * calls scoreAnswer. Otherwise scoring uses whatever accent is already stored, which is null
     * if none was ever chosen.
     */
    public void submitTextAnswer(final String answer, boolean isRepoted) {
        if (!isRepoted && "type_write".equals(learnType) || "ssts".equals(this.topicType)) {

            chooseAccent(answer);
            return;
        }
        scoreAnswer(answer);
    }

    /**
     * scoreAnswer clears the cancel flag before each request so an earlier close does not suppress
     * this result. The window's close handler sets the flag and stops the tab's loading state
     * while the request keeps running.
     */
    private void scoreAnswer(String answer) {
        scoreCancelled = false;
        if (aiScoringWindow != null) {
            aiScoringWindow.showPupWindow(actionIcon, new AIScoreingPopWindow.Btnclicklistener() {
                @Override
                public void close() {
                    scoreCancelled = true;
                    if (currentAnswerFragment != null)
                        currentAnswerFragment.setLoading(false);

                }
            });
        }
        BaseSubscriber.closeCurrentLoadingDialog();
        answerPresenter.score(answer, accent);
    }

    /**
     * Each button stores its accent ("american" or "british"), dismisses the dialog and scores the
     * captured answer. The dialog is kept in a field so the listeners can reach it.
     */
    private void chooseAccent(final String answer) {
        accentDialog = new ToastDialogV2.Builder()
                .setContext(context)
                .setBtnStatus(274)
                .setContainsTitle(275)
                .setTitle(getString(R.string.tv_please_choice_your_language))
                .setMessage(getString(R.string.tv_choice_language_dec))
                .setMainBtnText(getString(R.string.tv_american))
                .setSecondaryBtnText(getString(R.string.tv_birtish))
                .setMainColor(context.getResources().getColor(R.color.color_green))
                .setSecondColor(context.getResources().getColor(R.color.color_green))
                .setContentLineSpace(1.5f)
                .setMainClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (accentDialog.isShowing()) {
                            accentDialog.dismiss();
                        }
                        accent = "american";
                        scoreAnswer(answer);
                    }
                })
                .setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (accentDialog.isShowing()) {
                            accentDialog.dismiss();
                        }
                        accent = "british";
                        scoreAnswer(answer);
                    }
                })
                .create();
        accentDialog.show();

    }

    /**
     * onAnswerScored calls this for writing answers that came back without score components, so
     * the user is asked whether to request scoring.
     */
    public void submitWithConfirm(String answer) {
        showScoreConfirm(answer, false);
    }

    /**
     * The confirm button acts only for writing/ssts topics and follows the same VIP,
     * positive-count and zero-count paths as submitVoiceAnswer. Both buttons close the dialog
     * afterwards.
     */
    public void showScoreConfirm(final String answer, final boolean isReported) {
        confirmDialog = new ToastDialogV2.Builder()
                .setContext(context)
                .setBtnStatus(274)
                .setContainsTitle(275)
                .setTitle(getString(R.string.tv_if_you_will_score_the_item))
                .setMainBtnText(context.getString(R.string.tv_sure))
                .setSecondaryBtnText(context.getString(R.string.tv_cancel))
                .setMainClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("type_write".equals(learnType) || "ssts".equals(topicType)) {
                            if (isAiVip) {
                                if (null != userInfo && "unverified".equals(userInfo.getVerification_status())) {
                                    showEmailVerifyDialog();
                                } else
                                    submitTextAnswer(answer, isReported);
                                RxBus.getDefault().post(new TopicEvent("TYPE_HIDE_PUP"));
                            } else if (aiCount > 0) {
                                AIScorePupWindow.showPupWindow(context, 120, 151, 137, aiCount, actionIcon, new AIScorePupWindow.Btnclicklistener() {
                                    @Override
                                    public void toScores() {
                                        submitTextAnswer(answer, isReported);
                                        RxBus.getDefault().post(new TopicEvent("TYPE_HIDE_PUP"));
                                    }
                                });
                            } else {
                                AIScorePupWindow.showPupWindow(context, 121, 150, 137, aiCount, actionIcon, null);
                            }
                        }
                        if (confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                        }
                    }
                })
                .setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                        }
                    }
                })
                .create();
        confirmDialog.show();

    }

    /**
     * The verify button opens the confirmation web page for the user's email and then closes the
     * dialog.
     */
    private void showEmailVerifyDialog() {
        emailVerifyDialog = new ToastDialogV2.Builder()
                .setContext(context)
                .setBtnStatus(274)
                .setContainsTitle(275)
                .setTitle(getString(R.string.tv_vertify_email_info))
                .setMessage(getString(R.string.tv_scoring_after_vertify_email))
                .setMainBtnText(context.getString(R.string.tv_email_vertify))
                .setSecondaryBtnText(context.getString(R.string.tv_close))
                .setMainClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String lang = "";
                        // The locale is "en" only when the app locale is exactly "en"; an empty or
                        // any other locale gives "zh-CN". For example, "en" sends locale=en and
                        // "fr" sends locale=zh-CN.
                        if (TextUtils.isEmpty(AppLanguageUtils.getLocale(Utils.context)) || !AppLanguageUtils.getLocale(Utils.context).equals("en")) {
                            lang = "zh-CN";
                        } else {
                            lang = "en";
                        }
                        bundle = new Bundle();
                        bundle.putSerializable("web_title", StudyMainActivity.this.getString(R.string.tv_verfity_email));
                        // The email is run through Uri.encode so characters such as "+" or "@"
                        // survive as a query value.
                        String url = String.format(ApiUrls.buildUrl("/users/confirmation/new?user_detail=%1$s&platform=mobile&locale=%2$s"), android.net.Uri.encode(userInfo.getEmail()), lang);

                        bundle.putSerializable("web_url", url);
                        AppNavigator.openWeb(context, bundle);
                        if (null != emailVerifyDialog)
                            emailVerifyDialog.dismiss();
                    }
                })
                .setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != emailVerifyDialog)
                            emailVerifyDialog.dismiss();
                    }
                })
                .create();
        if (null != emailVerifyDialog)
            emailVerifyDialog.show();
    }

    /**
     * toggleCollection updates the icon and posts a CollectionEvent before the server call, then
     * flips isCollected at the end in every case. Uncollecting needs the topic's collection id;
     * without one, only the local state changes.
     */
    @Click(R.id.iv_collection)
    void toggleCollection(View view) {
        if (null == currentTopic) return;
        BaseSubscriber.closeCurrentLoadingDialog();
        if (isCollected) {
            RxBus.getDefault().post(new CollectionEvent(false, currentTopic.getId()));
            this.collectIcon.setImageResource(R.drawable.ic_collection_false);
            if (null != currentTopic.getCollection_id()) {
                collectionPresenter.updateCollection(false, topicType, currentTopic.getCollection_id());
            }
        } else {
            RxBus.getDefault().post(new CollectionEvent(true, currentTopic.getId()));
            this.collectIcon.setImageResource(R.drawable.ic_collection_true);
            // The topic is remembered here so onCollectionUpdated can store the new collection id
            // on it, which a later uncollect needs.
            collectingTopic = currentTopic;
            collectionPresenter.updateCollection(true, topicType, currentTopic.getId());
        }
        this.isCollected = !this.isCollected;
    }

    /**
     * The back area finishes the activity. The two arrows share the same teardown and differ only
     * in which neighbour number they load.
     */
    @Click({R.id.rl_left, R.id.iv_last, R.id.iv_next})
    void onNavClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                activityUtils.finishActivity(this);
                break;
            case R.id.iv_last:
                if (null != countdownTimer) {
                    countdownTimer.cancel();
                }
                // Unchecking the switch runs onSwitchChanged, which hides aiSwitchLayout only when
                // answers exist. The explicit hide below also covers an empty list.
                this.recordSwitch.setChecked(false);
                this.actionIcon.setVisibility(View.VISIBLE);
                if (!"type_voice".equals(learnType)) {
                    this.answerLayout.setVisibility(View.GONE);
                }
                this.aiSwitchLayout.setVisibility(View.GONE);
                // resetState runs before loadTopic, so currentTopic is null and the old lists and
                // views are gone while the next topic loads.
                this.resetState();
                scrollView.scrollTo(0, 0);
                if ("wfds".equals(this.topicType)) {
                    BaseSubscriber.closeCurrentLoadingDialog();
                }
                topicPresenter.loadTopic(topicType, topicTag, topicSearch, prevNum);
                break;
            case R.id.iv_next:
                if (null != countdownTimer) {
                    countdownTimer.cancel();
                }
                this.actionIcon.setVisibility(View.VISIBLE);
                this.recordSwitch.setChecked(false);
                if (!"type_voice".equals(learnType)) {
                    this.answerLayout.setVisibility(View.GONE);
                }
                this.aiSwitchLayout.setVisibility(View.GONE);
                this.resetState();
                scrollView.scrollTo(0, 0);
                if ("wfds".equals(this.topicType)) {
                    BaseSubscriber.closeCurrentLoadingDialog();
                }
                topicPresenter.loadTopic(topicType, topicTag, topicSearch, nextNum);
                break;
            default:
                break;
        }
    }

    /**
     * resetState empties the lists and adapters, drops all per-topic references, removes the
     * detail and pager views, and cancels any delayed record prompt so it cannot fire for the next
     * topic. Navigation and onDestroy both call it.
     */
    private void resetState() {
        if (null != answerEntities) answerEntities.clear();
        if (null != topicLabels) topicLabels.clear();
        if (null != this.labelAdapter) {
            this.labelAdapter.clearList();
            this.labelAdapter.notifyDataSetChanged();
        }
        if (null != answerAdapter) {
            answerAdapter.clearList();
            answerAdapter.notifyDataSetChanged();
        }
        answerAdapter = null;
        labelAdapter = null;
        topicLabels = null;
        answerEntities = null;
        this.tabTitles = null;
        this.tabFragments = null;

        detailContainer.removeAllViews();
        viewPager.removeAllViews();
        messageHandler.removeMessages(MSG_RECORD_TIMEOUT);
        currentTopic = null;
    }

    /**
     * A touch listener receives several events for one tap. The 1000 ms window keeps a single tap
     * from sending the comment more than once, and blank input only shows a hint toast.
     */
    @Touch(R.id.tv_send)
    void sendComment(View view) {
        if (System.currentTimeMillis() - lastClickTime < 1000) return;
        lastClickTime = System.currentTimeMillis();
        if (currentTopic == null || commentInput == null) return;
        if (TextUtils.isEmpty(commentInput.getText().toString().trim())) {
            toast.shortToast(R.string.tv_input_your_msg);
            return;
        }
        if (!this.isAnswerComment) {
            topicPresenter.sendComment(topicType, currentTopic.getId() + "", commentInput.getText().toString(), commentTargetId);
        } else {
            // A reply target such as "42&7" is split into "42", the answer commented on, and "7",
            // passed as the last argument. A target without "&" passes null there.
            if (commentTargetId.contains("&"))
                topicPresenter.sendComment("answer", commentTargetId.split("&")[0], commentInput.getText().toString(), commentTargetId.split("&")[1]);
            else
                topicPresenter.sendComment("answer", commentTargetId, commentInput.getText().toString(), null);
        }
    }

    /**
     * This is called after a comment is sent. It hides the input bar, leaves comment mode, clears
     * the text and stops the tab's loading indicator.
     */
    @Override
    public void onCommentFinished() {
        commentLayout.setVisibility(View.GONE);
        setCommentMode(false);
        if (commentInput != null)
            commentInput.setText("");
        currentAnswerFragment.setLoading(false);
    }

    /**
     * The countdown is cancelled first so a later tick cannot reach onTimeUp and open recording a
     * second time.
     */
    @Click(R.id.bt_record)
    void onRecordClick(View view) {
        if (countdownTimer != null)
            countdownTimer.cancel();
        startRecording();
    }

    /**
     * uploadRecording runs on the worker thread started by the confirm callback. It computes
     * audioUrl and uploadDuration before the upload starts, so MSG_UPLOAD_DONE finds both set when
     * it submits. The result is posted to the handler rather than touching views from this thread.
     */
    private void uploadRecording(final String recordUrl, final long duration) {
        if (null == currentTopic) return;
        AliyuOssUtils aliyuOssUtils = new AliyuOssUtils(context, userInfo.getEndpoint(), userInfo.getBucket());
        String obj = ApiUrls.buildObjectKey(userInfo.getUuid(), topicType, currentTopic.getNum());
        audioUrl = "https://" + aliyuOssUtils.getBucketName() + "." + aliyuOssUtils.getEndPoint() + "/" + obj;
        this.uploadDuration = duration;
        aliyuOssUtils.upData(obj, recordUrl, new AliyunListener() {
            @Override
            public void failed() {
                messageHandler.sendEmptyMessage(MSG_SUBMIT_FAILED);
            }

            // This failure callback only reports the non-null client and service exceptions to
            // Bugly.
            @Override
            public void failed(PutObjectRequest putObjectRequest, ClientException exception, ServiceException serviceException) {
                if (exception != null) {
                    CrashReport.postCatchedException(new Throwable(exception));
                }
                if (serviceException != null) {
                    CrashReport.postCatchedException(new Throwable(serviceException));
                }
            }

            @Override
            public void success() {
                messageHandler.sendEmptyMessage(MSG_UPLOAD_DONE);
            }
        });
    }

    /**
     * For every learnType other than "type_voice", the default branch collects the answer from the
     * detail fragment and submits it. The "type_voice" branch opens the recording popup instead.
     */
    private void startRecording() {
        boolean readyToSubmit = false;
        switch (learnType) {
            default:
                switch (topicType) {
                    // Free-text types take the typed text. They count as ready only when it is
                    // non-empty.
                    case "swts":
                    case "ssts":
                    case "essays":
                    case "wfds":
                        if (null != this.topicDetailFragment && null != topicDetailFragment.answerInput) {
                            this.answerJson = topicDetailFragment.answerInput.getText().toString();
                        }
                        readyToSubmit = !TextUtils.isEmpty(answerJson);
                        break;
                    // A single choice is submitted as a one-element JSON array, for example ["B"].
                    case "l_mcs":
                    case "l_hcs":
                    case "l_smw":
                    case "r_mcs":
                        List labels = new ArrayList<>();
                        if (null != this.topicDetailFragment && topicDetailFragment.getSelectedLabel() != null) {
                            String[] array = {topicDetailFragment.getSelectedLabel().getLabel()};
                            this.answerJson = new Gson().toJson(array);
                            labels.add(topicDetailFragment.getSelectedLabel());
                            readyToSubmit = true;
                        }
                        RxBus.getDefault().post(new TopicEvent("TYPE_SHOW_RECORD"));
                        break;
                    case "hiws":
                        RxBus.getDefault().post(new TopicEvent("TYPE_SHOW_RECORD"));
                        break;
                    // The paragraph ids are submitted in their current order as a JSON int array,
                    // for example [3,1,2].
                    case "ro":
                        if (null != this.topicDetailFragment && topicDetailFragment.getParas() != null && topicDetailFragment.getParas().size() > 0) {
                            int[] array = new int[topicDetailFragment.getParas().size()];
                            for (int i = 0; i < topicDetailFragment.getParas().size(); i++) {
                                array[i] = topicDetailFragment.getParas().get(i).getId();
                            }
                            this.answerJson = new Gson().toJson(array);
                            readyToSubmit = true;
                        }
                        break;
                    // Every selected label is submitted, for example ["A","C"]. An empty selection
                    // is not submitted.
                    case "r_mcm":
                    case "l_mcm":
                        if (null != this.topicDetailFragment && this.topicDetailFragment.getChoices() != null && this.topicDetailFragment.getChoices().size() > 0) {
                            String[] array = new String[this.topicDetailFragment.getChoices().size()];
                            for (int i = 0; i < this.topicDetailFragment.getChoices().size(); i++) {
                                array[i] = this.topicDetailFragment.getChoices().get(i).getLabel();
                            }
                            this.answerJson = new Gson().toJson(array);
                            readyToSubmit = true;
                        }
                        RxBus.getDefault().post(new TopicEvent("TYPE_SHOW_RECORD"));
                        break;
                    // The answer is submitted only if at least one blank is filled; the inner
                    // break then leaves the whole topic switch. Underscores become spaces, so
                    // ["in_front","","of"] is sent as ["in front","","of"].
                    case "fib_wr":
                    case "l_fib":
                    case "fib_rd":
                        if (null != this.topicDetailFragment && this.topicDetailFragment.getBlanks() != null && this.topicDetailFragment.getBlanks().size() > 0) {
                            for (int i = 0; i < this.topicDetailFragment.getBlanks().size(); i++) {
                                if (!TextUtils.isEmpty(this.topicDetailFragment.getBlanks().get(i))) {
                                    readyToSubmit = true;
                                    break;
                                }
                            }
                            if (!readyToSubmit) {
                                RxBus.getDefault().post(new TopicEvent("TYPE_SHOW_RECORD"));
                                break;
                            }
                            String[] array = new String[this.topicDetailFragment.getBlanks().size()];
                            for (int i = 0; i < this.topicDetailFragment.getBlanks().size(); i++) {
                                array[i] = this.topicDetailFragment.getBlanks().get(i).replace("_", " ");
                            }
                            this.answerJson = new Gson().toJson(array);
                            readyToSubmit = true;
                        }
                        RxBus.getDefault().post(new TopicEvent("TYPE_SHOW_RECORD"));
                        break;
                    default:
                        break;
                }

                // A ready answer is submitted with a score of 0 and no audio URL.
                if (readyToSubmit) {
                    // The elapsed time is the milliseconds since showTopic stamped startTime.
                    // Example: shown at 1,000,000 ms and submitted at 1,045,300 ms gives 45,300
                    // ms, sent as "45" seconds.
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (null == currentTopic) return;
                    topicPresenter.submitAnswer(this.topicType,
                            this.currentTopic.getId() + "",
                            this.answerJson,
                            elapsed / 1000 + "",
                            0, null);
                }


                // The lines from here to the end of the branch run even when nothing was
                // submitted: they reveal the answers, check the switch, hide the action button and
                // stop the countdown.
                if (null != this.answerEntities && this.answerEntities.size() > 0) {
                    this.answerLayout.setVisibility(View.VISIBLE);
                    this.aiSwitchLayout.setVisibility(View.VISIBLE);
                }
                recordSwitch.setChecked(true);
                this.actionIcon.setVisibility(View.GONE);
                prepareText.setText(getString(R.string.tv_you_have_finished));
                if (countdownTimer != null)
                    countdownTimer.cancel();
                break;

            case "type_voice":

                // min is handed to the record popup as its fourth argument: 40 for read_alouds,
                // retell_lectures and describe_images, 15 for answer_questions and
                // repeat_sentences, and 0 otherwise.
                int min = 0;
                switch (topicType) {
                    case "read_alouds":
                    case "retell_lectures":
                    case "describe_images":
                        min = 40;
                        break;
                    case "answer_questions":
                    case "repeat_sentences":
                        min = 15;
                        break;
                }

                // Without both permissions the request is repeated and nothing is recorded; the
                // user has to trigger recording again after granting.
                if (!hasRecordPermission || !hasStoragePermission) {
                    requestPermissions();
                } else {
                    String LIB_PATH = FileUtils.getAppRecordDir(context).toString();
                    try {
                        recordPopup = new RecordVideoPopupwindow(context, LIB_PATH, 102, min, isPaused, new RecordVideoPopupwindow.BtnClickListener() {
                            @Override
                            public void showDetail(Components components) {

                            }

                            @Override
                            public void shoiceSpeed() {

                            }

                            @Override
                            public void cancel() {
                                prepareText.setText(getString(R.string.tv_you_have_canceled));
                            }

                            @Override
                            public void confim(int action, final String recordUrl, final long time) {
                                // Action 20 asks for scoring of the answer already stored in
                                // answerId. It follows the VIP, positive-count and zero-count
                                // paths, then returns so nothing is uploaded.
                                if (action == 20) {
                                    if (isAiVip) {
                                        if (null != userInfo && "unverified".equals(userInfo.getVerification_status())) {
                                            showEmailVerifyDialog();
                                        } else
                                            submitAnswer(answerId + "");
                                        if (recordPopup != null) recordPopup.dismiss();
                                    } else if (aiCount > 0) {
                                        AIScorePupWindow.showPupWindow(context, 120, 151, 136, aiCount, actionIcon, new AIScorePupWindow.Btnclicklistener() {
                                            @Override
                                            public void toScores() {
                                                submitAnswer(answerId + "");
                                                if (recordPopup != null) recordPopup.dismiss();
                                            }
                                        });
                                    } else {
                                        AIScorePupWindow.showPupWindow(context, 121, 150, 136, aiCount, actionIcon, null);
                                    }
                                    return;
                                }
                                // Recordings up to 60,000 ms are uploaded on a new thread, with
                                // the loading dialog posted through the handler. For example,
                                // 60,000 ms is accepted and 61,000 ms is rejected with a retry
                                // toast.
                                if (time <= 60000) {
                                    messageHandler.sendEmptyMessage(MSG_SHOW_LOADING);
                                    recordSwitch.setChecked(true);
                                    if (null != answerEntities && answerEntities.size() > 0) {
                                        aiSwitchLayout.setVisibility(View.VISIBLE);
                                    }
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            uploadRecording(recordUrl, time);
                                            super.run();
                                        }
                                    }.start();

                                } else {
                                    toast.shortToast(R.string.tv_please_repeat);
                                    prepareText.setText(getString(R.string.tv_you_have_canceled));
                                    if (recordPopup != null) recordPopup.dismiss();
                                }
                            }
                        });
                        // If the popup reports that it is already showing, it is not shown a
                        // second time.
                        if (!recordPopup.isShow())
                            recordPopup.showPup(actionIcon);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                break;
        }
    }


    public void submitRecordingResult(String jsonAnswer, int score) {
        if (null == currentTopic) return;
        // This uses the same elapsed-time conversion as startRecording. A negative score is sent
        // as 0, so -1 becomes 0.
        long elapsed = System.currentTimeMillis() - startTime;
        topicPresenter.submitAnswer(topicType, this.currentTopic.getId() + "", jsonAnswer, elapsed / 1000 + "", score < 0 ? 0 : score, null);

    }


    /**
     * The two permission checks are independent. Each flag turns true only in its grant callback,
     * and a denial leaves it false.
     */
    private void requestPermissions() {

        TedPermissionUtils.checkRecoder(context, new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                hasRecordPermission = true;
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {

            }
        });
        TedPermissionUtils.checkSDCardRW(context, new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                hasStoragePermission = true;
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {

            }
        });
    }

    /**
     * commitAllowingStateLoss does not throw if the state was already saved, so a presenter
     * callback that arrives late cannot crash the transaction. The detail fragment is kept so
     * startRecording can read from it.
     */
    private void showFragment(@IdRes int container, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(container, fragment).commitAllowingStateLoss();
        if (fragment instanceof TopicDetailFragment2) {
            topicDetailFragment = (TopicDetailFragment2) fragment;
        } else if (fragment instanceof AiScoreFragment)
            ;
    }

    @CheckedChange(R.id.sw_open)
    void onSwitchChanged(CompoundButton compoundButton, boolean state) {
        // With no reference answers the layout stays as it is, whatever the switch state.
        if (null != answerEntities && answerEntities.size() > 0) {
            aiSwitchLayout.setVisibility(state ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * initPagers builds the three answer tabs from tabTitles. In all orders "my answer" is at
     * index 2, which onAnswerScored relies on. A fragment is picked by comparing each title with
     * the localized strings and gets its position and the topic id.
     */
    private void initPagers(int id) {
        switch (learnType) {
            case "type_voice":
            case "type_write":
                tabTitles = new String[]{
                        getString(R.string.tv_collection),
                        getString(R.string.tv_comment),
                        getString(R.string.tv_my_answer)
                };
                break;
            case "type_read":
            case "type_listen":
                if ("ssts".equals(this.topicType)) {
                    tabTitles = new String[]{
                            getString(R.string.tv_collection),
                            getString(R.string.tv_comment),
                            getString(R.string.tv_my_answer)
                    };
                } else {
                    tabTitles = new String[]{
                            getString(R.string.tv_comment),
                            getString(R.string.tv_collection),
                            getString(R.string.tv_my_answer)
                    };
                }

                break;

        }


        int position = 0;
        tabFragments = new ArrayList<>();
        for (String title : tabTitles) {
            if (getString(R.string.tv_collection).equals(title))
                tabFragments.add(AnswerListFragment.newInstance(position, "TYPE_COLLECTION", topicType, id));
            else if (getString(R.string.tv_comment).equals(title))
                tabFragments.add(AnswerListFragment.newInstance(position, "TYPE_DISCUSS", topicType, id));
            else if (getString(R.string.tv_my_answer).equals(title))
                tabFragments.add(AnswerListFragment.newInstance(position, "TYPE_MINE", topicType, id));
            position++;
        }
        currentAnswerFragment = (AnswerListFragment) tabFragments.get(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                viewPager.updateHeight(position);
                // resetState nulls tabFragments, so a page change during teardown keeps the
                // previous fragment instead of reading a null list.
                if (null != tabFragments)
                    currentAnswerFragment = (AnswerListFragment) tabFragments.get(position);

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.updateHeight(0);


        pagerAdapter = new TopicPagerAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
        // A limit of 3 is more than the two other tabs, so no tab fragment is destroyed while
        // swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);

        bindIndicator(topIndicator, topNavigator, viewPager);
        bindIndicator(floatIndicator, floatNavigator, viewPager);
    }

    /**
     * A navigator is created only when the argument is null. Its adapter reads tabTitles each time
     * it is asked, so a count of 0 is returned while the titles are null.
     */
    private void bindIndicator(MagicIndicator indicator, CommonNavigator navigator, final ViewPager pager) {
        if (navigator == null) {
            navigator = new CommonNavigator(this);
            navigator.setAdjustMode(true);
            navigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return tabTitles == null ? 0 : tabTitles.length;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                    simplePagerTitleView.setText(tabTitles[index]);
                    simplePagerTitleView.setTextSize(16);
                    simplePagerTitleView.setNormalColor(Color.BLACK);
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_gray_6));
                    simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_gray_5));
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pager.setCurrentItem(index);
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(2);
                    indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2.0));
                    indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 30.0));
                    indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(getResources().getColor(R.color.color_gray_6));
                    return indicator;

                }
            });

        }

        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, pager);
    }


    /**
     * Pull-to-refresh is enabled and load-more starts disabled. Any load-more request goes through
     * the handler as MSG_LOAD_MORE.
     */
    private void initRefresh() {
        refreshLayout.setEnableRefresh(true);
        this.refreshLayout.setEnableLoadMore(false);
        this.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                messageHandler.sendEmptyMessage(MSG_LOAD_MORE);
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location = new int[2];
                topIndicator.getLocationOnScreen(location);
                // If the top indicator's screen y is above 70dp, the floating copy and the mask
                // appear. For example, at density 3, 70dp is 210px, so y=180 shows them and y=300
                // hides them.
                if (location[1] < DensityUtil.dp2px(70)) {
                    floatIndicator.setVisibility(View.VISIBLE);
                    maskView.setVisibility(View.VISIBLE);
                } else {
                    floatIndicator.setVisibility(View.GONE);
                    maskView.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * The three load callbacks differ only in the generic type of the item. Each finishes the
     * activity on null and otherwise calls showTopic, which casts the item to TopicBean.
     */
    @Override
    public void onTopicLoaded(TopicEntity topicBean) {
        if (topicBean == null) {
            activityUtils.finishActivity(this);
            return;
        }
        showTopic(topicBean);
    }


    @Override
    public void onStringTopicLoaded(TopicEntity<String> topicBean) {
        if (topicBean == null) {
            activityUtils.finishActivity(this);
            return;
        }
        showTopic(topicBean);
    }

    @Override
    public void onListTopicLoaded(TopicEntity<List<String>> topicBean) {
        if (topicBean == null) {
            activityUtils.finishActivity(this);
            return;
        }
        showTopic(topicBean);
    }

    /**
     * onAnswerScored closes the loading dialog and stores the answer id. A score with components
     * opens the score popup; a writing answer without them asks whether to request scoring. It
     * then scrolls toward the label list, switches to the "my answer" tab and stops loading.
     */
    @Override
    public void onAnswerScored(AnswerScoreEntity entity) {
        dismissLoading();
        if (null == entity) return;
        try {

            // The existing popup is told to update before a new one replaces it in recordPopup.
            if (recordPopup != null)
                recordPopup.upDataType();
            answerId = entity.getAnswer().getId();
            if (entity.getAnswer().getScores().getComponents() != null) {
                recordPopup = new RecordVideoPopupwindow(context, 105, entity.getAnswer(), new RecordVideoPopupwindow.BtnClickListener() {
                    @Override
                    public void showDetail(Components components) {
                        AnswerDetailPupWindow.showPupWindow(context, actionIcon, components);
                    }

                    @Override
                    public void shoiceSpeed() {

                    }

                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void confim(int action, String recordUrl, long time) {

                    }
                });
                recordPopup.showPup(this.actionIcon);
            } else if ("type_write".equals(learnType) || "ssts".equals(topicType)) {
                submitWithConfirm(entity.getAnswer().getId() + "");
            }

            int[] location = new int[2];
            this.labelList.getLocationOnScreen(location);
            scrollView.scrollBy(location[0], location[1]);
            viewPager.setCurrentItem(2);
            this.currentAnswerFragment.setLoading(false);
            toast.shortToast("提交成功");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The returned collection id is stored on the topic the request was made for, so a later
     * uncollect in toggleCollection can send it.
     */
    @Override
    public void onCollectionUpdated(CollectionInfo entity) {
        if (null != entity && null != collectingTopic) {
            collectingTopic.setCollection_id(entity.getCollection_id());
        }
    }

    /**
     * While the status is "waiting_ai" the request is sent again at once, so polling continues
     * until another status arrives or the user closes the window. Any other status ends it: for
     * example, aiCount 3 becomes 2 and both labels show the new value.
     */
    @Override
    public void onScoreStatusChanged(AnswerScoreEntity entity, String answer) {
        if (scoreCancelled) return;
        if ("waiting_ai".equals(entity.getScore_status())) {
            BaseSubscriber.closeCurrentLoadingDialog();
            answerPresenter.score(answer, accent);
        } else {
            this.aiCount--;
            aiCountLeftText.setText(String.format(getString(R.string.tv_ai_count), aiCount));
            aiCountRightText.setText(String.format(getString(R.string.tv_ai_count), aiCount));
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            prepareText.setText(getString(R.string.tv_you_have_finished));
            this.currentAnswerFragment.setLoading(false);
            if (aiScoringWindow != null)
                this.aiScoringWindow.dismiss();

            showAnswerScore(null, entity.getAnswer());
        }
    }

    /**
     * This closes the scoring window when the presenter reports the scoring was dismissed.
     */
    @Override
    public void onScoreDismissed() {
        if (aiScoringWindow != null) {
            aiScoringWindow.dismiss();
        }
    }

    /**
     * showTopic renders a loaded topic. It sets the AI state from the coupon, stamps startTime and
     * takes the topic as currentTopic, then builds the tabs, the detail fragment, the answers, the
     * labels and the navigation, and finally starts the countdown.
     */
    private void showTopic(TopicEntity topicBean) {

        bottomLayout.setVisibility(View.VISIBLE);
        answerLayout.setVisibility(View.VISIBLE);


        // The guide popup shows at most once per app process, because the flag is a static field
        // on ApeApplication.
        if (("type_voice".equals(learnType) || "type_write".equals(learnType) || "ssts".equals(topicType)) && !ApeApplication.aiGuideShown) {
            AIScorePupWindow.showPupWindow(context, actionIcon);
            ApeApplication.aiGuideShown = true;
        }

        // The VIP check comes before the count branches, so a VIP coupon hides both count labels
        // and ignores the counts. Voice uses the speaking count and writing/ssts the writing
        // count.
        if (null != topicBean.getAi_score_coupons() && "Coupon::AiVip".equals(topicBean.getAi_score_coupons().getCoupon_type())) {
            isAiVip = true;
            aiCountLeftText.setVisibility(View.GONE);
            aiCountRightText.setVisibility(View.GONE);
        } else if ("type_voice".equals(learnType)) {
            if (topicBean.getAi_score_coupons() != null) {
                aiCount = topicBean.getAi_score_coupons().getAi_s_count();
                aiCountRightText.setVisibility(View.VISIBLE);
                aiCountLeftText.setVisibility(View.INVISIBLE);
                aiCountLeftText.setText(String.format(getString(R.string.tv_ai_count), aiCount));
                aiCountRightText.setText(String.format(getString(R.string.tv_ai_count), aiCount));
            }
        } else if ("type_write".equals(learnType) || "ssts".equals(topicType)) {
            if (topicBean.getAi_score_coupons() != null) {
                aiCount = topicBean.getAi_score_coupons().getAi_w_count();
                aiCountRightText.setVisibility(View.VISIBLE);
                aiCountLeftText.setVisibility(View.INVISIBLE);
                aiCountLeftText.setText(String.format(getString(R.string.tv_ai_count), aiCount));
                aiCountRightText.setText(String.format(getString(R.string.tv_ai_count), aiCount));
            }
        } else {
            aiCountLeftText.setVisibility(View.GONE);
            aiCountRightText.setVisibility(View.GONE);
        }
        // startTime is stamped here, so every elapsed time in a submission is measured from when
        // the topic was shown.
        startTime = System.currentTimeMillis();
        currentTopic = (TopicBean) topicBean.getItem();

        // A null collection id means the topic is not collected; any id marks it collected.
        if (currentTopic.getCollection_id() == null) {
            isCollected = false;
            collectIcon.setImageResource(R.drawable.ic_collection_false);
        } else {
            isCollected = true;
            collectIcon.setImageResource(R.drawable.ic_collection_true);
        }
        initPagers(currentTopic.getId());
        titleText.setText(currentTopic.getName());
        showFragment(R.id.fl_topic_detail, TopicDetailFragment2.newInstance(topicType, currentTopic));
        loadAnswers(currentTopic);
        if (currentTopic.getLabels() != null && currentTopic.getLabels().size() > 0) {
            topicLabels = currentTopic.getLabels();
            // Labels are laid out in a grid of four columns, and only when the topic has at least
            // one label.
            labelList.setLayoutManager(new GridLayoutManager(context, 4));
            labelList.setAdapter(labelAdapter = new LabelAdapter(context, topicLabels, false));
        }

        prevNum = topicBean.getPrev_num();
        nextNum = topicBean.getNext_num();

        prevButton.setVisibility(prevNum == null ? View.INVISIBLE : View.VISIBLE);
        prevButton.setClickable(prevNum == null ? false : true);
        nextButton.setVisibility(nextNum == null ? View.INVISIBLE : View.VISIBLE);
        nextButton.setClickable(nextNum == null ? false : true);
        // The limit is set before the Timer starts. The zero first delay posts a tick at once, so
        // the full limit is shown immediately and the countdown then moves down by 1000 ms per
        // second.
        setTimeLimit(topicType);
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                messageHandler.sendEmptyMessage(MSG_TICK);
            }
        }, 0, 1000);
    }


    /**
     * setTimeLimit sets the starting milliseconds per topic type: for example, 600,000 for swts
     * and 1,200,000 for essays. Reading types fall to the default of 0 and count up in tickTimer.
     */
    private void setTimeLimit(String topicType) {
        switch (topicType) {
            case "read_alouds":
                timeRemaining = (int) (35f * 1000);
                break;
            case "describe_images":
                timeRemaining = (int) (25f * 1000);
                break;

            case "answer_questions":
            case "retell_lectures":
            case "repeat_sentences":
            case "ssts":
            case "l_mcs":
            case "l_mcm":
            case "l_fib":
            case "l_hcs":
            case "l_smw":
            case "hiws":
            case "wfds":
                timeRemaining = 2 * 1000;
                break;
            case "swts":
                timeRemaining = 10 * 60 * 1000;
                break;
            case "essays":
                timeRemaining = 20 * 60 * 1000;
                break;
            default:
                timeRemaining = 0;
                break;
        }
        prepareText.setText(String.format(getString(R.string.tv_please_prepare), DateUtils.timeStampToDateStr(timeRemaining, DateUtils.FORMAT_MM_SS)));
    }


    /**
     * loadAnswers collects up to four non-empty texts in a fixed order (answer, explanation,
     * transcript, exam note), each with its own type code. A fresh list and adapter are built for
     * every topic.
     */
    private void loadAnswers(TopicBean topic) {
        answerEntities = new ArrayList<>();
        if (null != topic) {
            if (!TextUtils.isEmpty(topic.getAnswer_in_text()))
                answerEntities.add(new AnswerEntity(context, 51, topic.getAnswer_in_text()));
            if (!TextUtils.isEmpty(topic.getExplanation_in_locale()))
                answerEntities.add(new AnswerEntity(context, 52, topic.getExplanation_in_locale()));
            if (!TextUtils.isEmpty(topic.getTranscript()))
                answerEntities.add(new AnswerEntity(context, 54, topic.getTranscript()));
            if (!TextUtils.isEmpty(topic.getExam_note()))
                answerEntities.add(new AnswerEntity(context, 53, topic.getExam_note()));
            answerList.setLayoutManager(new LinearLayoutManager(context));
            answerList.setAdapter(answerAdapter = new AnswerListAdapter(context, answerEntities, false));
        }

    }


    /**
     * subscribeEvents subscribes to TopicEvents and keeps the subscription in eventSubscription.
     * The callback casts each object to TopicEvent and switches on its type; unknown types and
     * null events are ignored.
     */
    private void subscribeEvents() {
        eventSubscription = RxBus
                .getDefault()
                .toObservable(TopicEvent.class)
                .g(new rx.b.c() {

                    @Override
                    public void call(Object o) {
                        handleEvent((TopicEvent) o);
                    }

                    public void handleEvent(TopicEvent event) {

                        if (event != null) {
                            switch (event.getType()) {
                                case "TYPE_SHOW_RECORD":
                                    // Only events for the shown topic schedule the prompt. The
                                    // delay is the event time in seconds, so a time of 3 opens
                                    // recording after 3000 ms unless resetState removes the
                                    // message first.
                                    if (currentTopic != null && event.getId() == currentTopic.getId()) {
                                        messageHandler.sendEmptyMessageDelayed(MSG_RECORD_TIMEOUT, event.getTime() * 1000);
                                    }
                                    break;
                                case "TYPE_CANCEL_TIME":
                                    if (null != countdownTimer)
                                        countdownTimer.cancel();

                                    prepareText.setText(getString(R.string.tv_you_have_canceled));
                                    break;
                                case "TYPE_CREAT_COMMENT":
                                    // An empty author gives the plain comment hint; otherwise the
                                    // hint names the author being replied to.
                                    commentHintText.setText(
                                            TextUtils.isEmpty(event.getAulther()) ?
                                                    "发表评论" :
                                                    "回复 " + event.getAulther() + ":"
                                    );
                                    if (commentInput != null) {
                                        commentInput.requestFocus();
                                    }
                                    commentTargetId = event.getCommentId();
                                    isAnswerComment = event.isAnswer();
                                    setCommentMode(true);
                                    commentLayout.setVisibility(View.VISIBLE);
                                    break;
                                case "TYPE_CREAT_SCROLLER":
                                    // This scrolls only while the floating indicator is visible.
                                    // It moves by the top indicator's screen position minus 190px,
                                    // so a y of -400 gives scrollBy(x, -590).
                                    if (floatIndicator.getVisibility() == View.VISIBLE) {
                                        int[] location = new int[2];
                                        topIndicator.getLocationOnScreen(location);
                                        scrollView.scrollBy(location[0], location[1] - 190);
                                    }
                                    break;
                                case "TYPE_STOP_LOAD":
                                    messageHandler.sendEmptyMessage(MSG_STOP_LOAD);
                                    break;
                                case "TYPE_SHOW_KEYBROAD":
                                    setCommentMode(true);
                                    break;
                            }
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isPaused tracks the foreground state and is passed to the next voice record popup.
        // onPause also forwards the pause to any existing popup.
        this.isPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.isPaused = true;
        if (this.recordPopup != null) {
            this.recordPopup.onpause();
        }
    }

    /**
     * resetState comes first so pending record prompts and lists are gone. Clearing all handler
     * messages and cancelling the Timer stops queued ticks and upload results from reaching the
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        resetState();
        try {
            if (null != recordPopup) recordPopup.dismiss();
        } catch (IllegalStateException ignore) {
        }
        if (null != messageHandler)
            messageHandler.removeCallbacksAndMessages(null);
        if (null != countdownTimer)
            countdownTimer.cancel();
    }

    private void listenKeyboard() {
        new KeyboardChangeListener(StudyMainActivity.this)
                .setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
                    @Override
                    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                        // Hiding the keyboard hides the comment bar. Showing it changes nothing
                        // here, because only TYPE_CREAT_COMMENT opens the bar.
                        if (!isShow) {
                            commentLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * tickTimer clamps negative values to 0, then shows the value before changing it. Countdown
     * groups differ only in their label. Count-up types show 0 first, then 1000, and so on.
     */
    private void tickTimer(String topicType) {
        timeRemaining = timeRemaining < 0 ? 0 : timeRemaining;
        switch (topicType) {
            case "read_alouds":
                prepareText.setText(String.format(getString(R.string.tv_please_prepare), DateUtils.timeStampToDateStr(timeRemaining, DateUtils.FORMAT_MM_SS)));
                timeRemaining -= 1000;
                break;
            case "retell_lectures":
            case "answer_questions":
            case "repeat_sentences":
                prepareText.setText(String.format(getString(R.string.tv_please_prepare), DateUtils.timeStampToDateStr(timeRemaining, DateUtils.FORMAT_MM_SS)));
                timeRemaining -= 1000;
                break;
            case "describe_images":
                prepareText.setText(String.format(getString(R.string.tv_please_prepare), DateUtils.timeStampToDateStr(timeRemaining, DateUtils.FORMAT_MM_SS)));
                // describe_images also broadcasts the remaining time on every tick before the
                // decrement.
                RxBus.getDefault().post(new TimeEvent(18, timeRemaining));
                timeRemaining -= 1000;
                break;
            case "essays":
            case "swts":
                prepareText.setText(String.format(getString(R.string.tv_left_time), DateUtils.timeStampToDateStr(timeRemaining, DateUtils.FORMAT_MM_SS)));
                timeRemaining -= 1000;
                break;
            case "ssts":
            case "l_mcs":
            case "l_mcm":
            case "l_fib":
            case "l_hcs":
            case "l_smw":
            case "hiws":
            case "wfds":
                prepareText.setText(String.format(getString(R.string.tv_left_time), DateUtils.timeStampToDateStr(timeRemaining, DateUtils.FORMAT_MM_SS)));
                timeRemaining -= 1000;
                break;
            case "ro":
            case "r_mcm":
            case "r_mcs":
            case "fib_rd":
            case "fib_wr":
                prepareText.setText(String.format(getString(R.string.tv_have_used_time), DateUtils.timeStampToDateStr(timeRemaining, DateUtils.FORMAT_MM_SS)));
                timeRemaining += 1000;
                break;
        }

    }

    /**
     * Only read_alouds and describe_images start recording when time runs out. The other listed
     * types, and any unlisted type, do nothing.
     */
    private void onTimeUp(String topicType) {
        switch (topicType) {
            case "read_alouds":
            case "describe_images":
                startRecording();
                break;
            case "retell_lectures":
            case "answer_questions":
            case "repeat_sentences":
            case "essays":
            case "swts":
            case "ssts":
            case "wfds":
            case "hiws":
            case "l_fib":
            case "l_mcm":
            case "l_mcs":
            case "l_hcs":
            case "l_smw":
            case "ro":
            case "r_mcs":
            case "r_mcm":
            case "fib_rd":
            case "fib_wr":
                break;
        }
    }

    /**
     * Each call builds a new dialog and replaces the field, so dismissLoading can close only the
     * last one shown.
     */
    public void showLoading(Context mContext) {
        loadingDialog = new LoadingDialog.LoadingDialogBuilder()
                .setContext(mContext)
                .build();
        loadingDialog.show();
    }

    /**
     * The IllegalArgumentException that dismiss can throw, when the dialog's window is no longer
     * attached, is ignored.
     */
    private void dismissLoading() {
        if (null != loadingDialog) {
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException ignore) {
            }
        }
    }
}

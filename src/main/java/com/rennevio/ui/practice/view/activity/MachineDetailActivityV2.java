/*
 * Shows one practice question with its answer texts, labels, discussion tabs, colour-coded
 * collection state and previous/next navigation, and runs AI scoring for the user's own recorded
 * or written answers. initData passes the activity as the view to QuestionPresenter and the other
 * presenters; their results come back through the callbacks, and each question result goes into
 * bindQuestionDetail, which fills questionItem and itemAddition. Moving to a neighbour calls
 * resetState before loading again. Scoring runs from handleAnswerClick through scoreAnswer to
 * submitScore, then onScoreLoaded, which polls through ActivityHandler while the status is
 * "waiting_ai" and opens the answer detail when scoring finishes. RxBus events open the comment
 * bar, end the load-more animation and keep collection state in step across screens.
 */
package com.rennevio.ui.practice.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseFragmentActivity;
import com.rennevio.ui.practice.adapter.AnswerAdapter;
import com.rennevio.ui.practice.adapter.ViewPagerFragmentAdapter;
import com.rennevio.ui.practice.adapter.TopicLabelAdapter;
import com.rennevio.ui.practice.adapter.WordClickListener;
import com.rennevio.ui.practice.entity.AnswerEntity;
import com.rennevio.ui.practice.entity.AnswerInfo;
import com.rennevio.ui.practice.entity.AnswerScoreEntity;
import com.rennevio.ui.practice.entity.CollectionEvent;
import com.rennevio.ui.practice.entity.CollectionInfo;
import com.rennevio.ui.practice.entity.HighScoreAnswerType;
import com.rennevio.ui.practice.entity.PraCourse;
import com.rennevio.ui.practice.entity.QuestionChoice;
import com.rennevio.ui.practice.entity.QuestionDetail;
import com.rennevio.ui.practice.entity.QuestionDetailItem;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.ui.practice.entity.QuestionItemAdditon;
import com.rennevio.ui.practice.entity.QuestionLabel;
import com.rennevio.ui.practice.entity.TopicEvent;
import com.rennevio.ui.practice.entity.WordInfo;
import com.rennevio.ui.practice.presenter.AnswerScorePresenter;
import com.rennevio.ui.practice.presenter.CollectionPresenter;
import com.rennevio.ui.practice.presenter.AnswerInfoPresenter;
import com.rennevio.ui.practice.presenter.QuestionPresenter;
import com.rennevio.ui.practice.presenter.WordDetailPresenter;
import com.rennevio.ui.practice.presenter.CoursePresenter;
import com.rennevio.ui.practice.view.fragment.QuestionAudioFragment;
import com.rennevio.ui.practice.view.fragment.StudyDiscussFragment;
import com.rennevio.utils.CheckUtils;
import com.rennevio.utils.DensityUtils;
import com.rennevio.utils.language.AppLanguageUtils;
import com.rennevio.utils.listener.KeyboardUtils;
import com.rennevio.weight.MySlidingTabLayout;
import com.rennevio.weight.ToastDialogV2;
import com.rennevio.weight.pupwindow.AIScorePupWindow;
import com.rennevio.weight.pupwindow.AIScoreingPopWindow;
import com.rennevio.weight.pupwindow.AnswerDetailPupWindow;
import com.rennevio.weight.pupwindow.CheckWordPopupWindow;
import com.rennevio.weight.pupwindow.MoreSharePopupWindow;
import com.rennevio.weight.pupwindow.OneLinePopupWindow;
import com.rennevio.weight.pupwindow.PositionPupWindow;
import com.rennevio.weight.pupwindow.SpeakingRecordPopupWindow;
import com.rennevio.weight.pupwindow.entity.PointEntity;
import com.branelix.api.ApiEndpoints;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.ApeuniInfo;
import com.branelix.rxbus.RxBus;
import com.branelix.util.Utils;
import com.branelix.util.sp.SPUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import analytics.AnalyticsLogger;
import contract.AnswerInfoView;
import contract.AnswerListener;
import views.AnswerListener2;
import views.AnswerScoreListener;
import contract.AnswerSubmitCallback;
import views.CoursePracticeView;
import rx.Subscription;
import rx.functions.Action1;
import app.topic.TopicType;
import analytics.EventTracker;

/**
 * Each presenter created in initData receives this activity as its view, so the interface methods
 * below are where question data, score results, collection changes, word lookups and comment
 * confirmations come back.
 */
public class MachineDetailActivityV2 extends BaseFragmentActivity implements AnswerListener2, AnswerListener, AnswerScoreListener, WordClickListener, AnswerSubmitCallback, CoursePracticeView, AnswerInfoView {

    /**
     * Boolean intent extra. When true, every question load uses the mode "mixed" in place of
     * topicMode or "prediction".
     */
    public static final String FROM_COMMUNITY = "FROM_COMMUNITY";
    /**
     * What codes 148 and 149 trigger is defined in ActivityHandler: 148 makes the visible tab load
     * more with loadData(true), and 149 ends the refresh layout's load-more animation.
     */
    public static final int MSG_STOP_LOAD_BASE = 148;
    public static final int MSG_REFRESH_END = 149;
    private TextView backText;
    private TextView titleText;
    private TextView actionText;
    private TextView readText;
    private FrameLayout topicDetailLayout;
    private RecyclerView answerRecycler;
    private List<AnswerEntity> answerEntities;
    private AnswerAdapter answerAdapter;
    private RecyclerView labelRecycler;
    private TopicLabelAdapter labelAdapter;
    private List<QuestionLabel> questionLabels;
    /**
     * Intent extra holding the mode for the first load only. Previous/next loads pass "prediction"
     * (or "mixed" from community) in its place.
     */
    public static final String TOPIC_MODE = "TOPIC_MODE";
    /**
     * Created with the activity as context. It keeps only a weak reference, and resetState removes
     * every message it has queued.
     */
    private ActivityHandler handler = new ActivityHandler(this);
    private CoordinatorLayout coordinatorLayout;
    private SmartRefreshLayout refreshLayout;
    private AppBarLayout appBarLayout;
    private ViewPager viewPager;
    private ViewPagerFragmentAdapter pagerAdapter;
    private MySlidingTabLayout tabLayout;
    private String[] tabTitles;
    private ImageView lastImage;
    private ImageView nextImage;
    private ImageView collectionImage;
    private ImageView newWordImage;
    private LinearLayout topLayout;
    private LinearLayout recyclerLayout;
    private LinearLayout deliverLayout;
    private LinearLayout inputLayout;
    private TextView commentTitle;
    private TextView cancelCollectView;
    private TextView cancelAllCollectView;
    private LinearLayout collectLayout;
    private RelativeLayout collectionLayout;
    private TextView yellowCollectText;
    private TextView redCollectText;
    private TextView greenCollectText;
    private TextView blueCollectText;
    private RelativeLayout buttonLayout;
    private EditText inputEdit;
    /**
     * Set to true from the stored user info in onResume, or when the question's coupon type is
     * "Coupon::AiVip". This class never sets it back to false.
     */
    private boolean isVip = false;
    /**
     * Set from the TopicEvent that opens the comment bar. It chooses whether submitComment posts
     * on the question or replies on an answer.
     */
    private boolean isReply;
    /**
     * Target for the next comment. For replies it may hold two ids joined by '&', which
     * submitComment splits apart.
     */
    private String replyTarget;
    private View divideView;
    private List<Fragment> fragments;
    /**
     * Set by bindQuestionDetail and set to null by resetState, so it is null while a neighbour
     * question is loading.
     */
    private QuestionDetailItem questionItem;
    /**
     * Holds the collection tag and id and the shadowing/demo-audio flags. resetState leaves it
     * untouched, so it keeps the previous question's values until the next bind.
     */
    private QuestionItemAdditon itemAddition;
    /**
     * Number of the question on screen. Bundles for word book, course, shadowing and answer detail
     * read it, while topicNum goes back into intentParam.
     */
    private int currentNum;
    private int topicId;
    private AnswerDetailPupWindow answerDetailPopup;
    private PositionPupWindow positionPopup;
    private RelativeLayout wordGuideLayout;
    private String tag;
    private String searchText;
    private String orderBy;
    private String filter;
    private String topicTitle;
    private QuestionPresenter questionPresenter;
    private CoursePresenter videoPresenter;
    private WordDetailPresenter wordPresenter;
    /**
     * Answer-detail arguments built while the activity is in the background. onResume launches
     * them once and then clears the field.
     */
    private Bundle pendingBundle;
    private List<HighScoreAnswerType> selectionTags;
    private List<HighScoreAnswerType> answerSortTags;
    private ApeuniInfo apeInfo;
    private String topicType;
    private int topicNum;
    private String learnType;
    private CollectionPresenter collectPresenter;
    /**
     * Colour picked in markCollection. onCollectionChanged copies it into itemAddition only after
     * the server confirms.
     */
    private String collectionTag;
    /**
     * Whether the current question counts as collected. It controls whether the two cancel options
     * show in showCollectionButtons.
     */
    private boolean collected;
    private List<PointEntity> speedPoints;
    private FlexboxLayout labelFlexbox;
    private String answerId;
    private ToastDialogV2 languageDialog;
    private String selectedLanguage;
    private AIScoreingPopWindow aiScoringPopup;
    private AnswerScorePresenter aiScorePresenter;
    /**
     * Lets the first score result after startSpeakingScore refresh the visible tab.
     */
    private boolean waitingAiScore = false;
    ToastDialogV2 scoreConfirmDialog;
    /**
     * Cleared when a new scoring run starts and set when the user closes or cancels scoring. While
     * it is set, onScoreLoaded drops results, which also stops the poll.
     */
    boolean scoreCancelled = false;
    /**
     * Id of the last answer whose finished score was handled. A duplicate completed result for the
     * same id neither decrements credits nor reopens the detail.
     */
    private String lastScoredAnswerId = "";
    AIScorePupWindow aiScorePopup;
    protected Subscription busSubscription;
    private SpeakingRecordPopupWindow speakingPopup;
    /**
     * True only outside the English locale when the stored auto-score list contains the topic
     * type. handleAnswerClick recomputes it on each unscored answer.
     */
    private boolean autoScored = false;
    private ToastDialogV2 verifyDialog;
    /**
     * Remaining AI scoring credits for non-VIP users. onScoreLoaded decrements it once per
     * completed answer.
     */
    private int aiScoreCount;
    /**
     * Makes openAnswerDetail defer navigation into pendingBundle. onPause sets it, unless the
     * detail fragment is opening an image, and onResume clears it.
     */
    public boolean inBackground = false;
    /**
     * Bottom margin for the comment bar while the keyboard is open. checkKeyboardLayout measures
     * it once.
     */
    private int keyboardMargin = 0;
    /**
     * Largest visible window height seen before the keyboard first opened. It starts at 0.
     */
    private int screenHeight = 0;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private RelativeLayout leftLayout;
    private RelativeLayout lastLayout;
    private RelativeLayout nextLayout;
    private ImageView sendImage;
    /**
     * One 1-second throttle shared by submitComment, onWordClick and showWordPopupFromSelect, so a
     * word tap within a second of a send is also dropped.
     */
    private long lastSendTime;
    /**
     * Throttle timestamp for the next button. requestPrevOrNext keeps a separate one for each
     * direction.
     */
    private long lastPrevClickTime;
    private long lastPrevTapTime;
    private ToastDialogV2 cancelAllDialog;
    private QuestionAudioFragment detailFragment;
    private CheckWordPopupWindow checkWordPopup;
    private OneLinePopupWindow oneLinePopup;
    private boolean fromCommunity = false;
    private MoreSharePopupWindow sharePopup;
    private View topView;
    private FrameLayout aiScoreLayout;
    private QuestionIntentParam intentParam;
    private String topicMode;
    private StudyDiscussFragment currentFragment;
    private CommonNavigator commonNavigator;
    private CommonNavigator indicatorNavigator;
    /**
     * Neighbour question numbers from the last detail result. Null hides the matching arrow and
     * makes requestPrevOrNext do nothing in that direction.
     */
    private Integer prevNum;
    private Integer nextNum;
    /**
     * Intent flag passed on unchanged to the practice screen in openQuestionDetail.
     */
    private boolean needCache;
    private Subscription pageSubscription;
    private AnswerInfoPresenter discussPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: bindViews must fill every view field before initData uses them, and
        // listeners attach last. initData may already have asked to finish the activity by then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.machine_detail_activity);
        bindViews();
        initData();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the page and collection subscriptions so events posted after destruction do not
        // reach released views. resetState then dismisses popups and drops queued handler
        // messages, including any pending score poll.
        if (pageSubscription != null) {
            pageSubscription.unsubscribe();
        }
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }
        resetState();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open recording popup. super.onKeyDown is skipped in that case, so
        // the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (speakingPopup != null && speakingPopup.isShowing()) {
                speakingPopup.dismiss();
                speakingPopup = null;
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While the detail fragment is opening an image, the activity still counts as foreground.
        // A score that finishes then opens the answer detail at once instead of being deferred.
        if (detailFragment != null && detailFragment.isOpeningImage) {
            inBackground = false;
        } else {
            inBackground = true;
        }
        if (speakingPopup != null) {
            speakingPopup.onPause();
        }
    }

    @Override
    protected void onResume() {
        // Reloads user info on every return, so a VIP bought on another screen takes effect here
        // and is pushed into an open recording popup.
        super.onResume();
        inBackground = false;
        userInfo = SPUtils.getUserInfo(activityContext);
        if (userInfo != null && userInfo.getVip_info() != null) {
            if (userInfo.getVip_info().isIs_vip()) {
                isVip = true;
                if (speakingPopup != null && speakingPopup.isShowing()) {
                    speakingPopup.upDateVip(isVip);
                }
            }
        }
        // Launches an answer detail that finished scoring while the activity was in the
        // background, at most once.
        if (pendingBundle != null) {
            AppNavigator.toAnswerDetail(activityContext, pendingBundle);
            pendingBundle = null;
        }
    }

    /**
     * Looks up every view from machine_detail_activity. It must run before any other method
     * touches these fields.
     */
    private void bindViews() {
        backText = findViewById(R.id.tv_left);
        titleText = findViewById(R.id.tv_title);
        actionText = findViewById(R.id.tv_action);
        readText = findViewById(R.id.tv_read);
        topicDetailLayout = findViewById(R.id.fl_topic_detail);
        answerRecycler = findViewById(R.id.rv_answer);
        labelRecycler = findViewById(R.id.rv_labe);

        coordinatorLayout = findViewById(R.id.cod_layout);
        refreshLayout = findViewById(R.id.srl_content);
        appBarLayout = findViewById(R.id.abl_content);
        viewPager = findViewById(R.id.viewPager);
        lastImage = findViewById(R.id.iv_last);
        nextImage = findViewById(R.id.iv_next);
        collectionImage = findViewById(R.id.iv_collection);
        newWordImage = findViewById(R.id.iv_new_word);
        topLayout = findViewById(R.id.ll_top);
        recyclerLayout = findViewById(R.id.ll_rv);
        deliverLayout = findViewById(R.id.ll_delive);
        inputLayout = findViewById(R.id.rl_input);
        commentTitle = findViewById(R.id.tv_comment_title);
        cancelCollectView = findViewById(R.id.iv_collect_cancel);
        cancelAllCollectView = findViewById(R.id.iv_collect_cancel_all);
        inputEdit = findViewById(R.id.et_input);
        divideView = findViewById(R.id.view_divide);
        topView = findViewById(R.id.v_top);
        aiScoreLayout = findViewById(R.id.rl_ai_score);
        wordGuideLayout = findViewById(R.id.rl_word_guid);
        collectLayout = findViewById(R.id.ll_collect);
        collectionLayout = findViewById(R.id.rl_coll);
        tabLayout = findViewById(R.id.sl_title);
        labelFlexbox = findViewById(R.id.fb_label);
        yellowCollectText = findViewById(R.id.iv_collect_yellow);
        redCollectText = findViewById(R.id.iv_collect_red);
        greenCollectText = findViewById(R.id.iv_collect_green);
        blueCollectText = findViewById(R.id.iv_collect_blue);
        leftLayout = findViewById(R.id.rl_left);
        lastLayout = findViewById(R.id.rl_last);
        nextLayout = findViewById(R.id.rl_next);
        sendImage = findViewById(R.id.iv_send);
        buttonLayout = findViewById(R.id.rl_btn);
    }

    private void initData() {
        // Status-bar and navigation-bar margins are applied before content loads, so the top bar,
        // bottom buttons and refresh area clear the system bars.
        topLayout.setBackgroundResource(R.color.color_blue);
        applyStatusBarMargin(topView);
        applyNavigationBarMargin(buttonLayout);
        applyNavigationBarMargin(refreshLayout);

        userInfo = SPUtils.getUserInfo(activityContext);
        apeInfo = SPUtils.getApeInfo(activityContext);
        // Without stored user info the screen sends the user to login and finishes. No presenter
        // is created in that case.
        if (userInfo == null) {
            toastUtils.shortToast(getString(R.string.tv_please_login_first));
            AppNavigator.toLogin(activityContext, null);
            appManager.finishActivity(this);
        } else {
            // Keeps the screen on for as long as this window is shown, for example during
            // recording or playback.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            fromCommunity = getIntent().getBooleanExtra(FROM_COMMUNITY, false);
            intentParam = (QuestionIntentParam) getIntent().getSerializableExtra("INTENT_PARAM");
            needCache = getIntent().getBooleanExtra("NEED_CACHE", false);
            topicMode = getIntent().getStringExtra(TOPIC_MODE);
            // All question parameters come from the serialized QuestionIntentParam. Without it
            // every field stays null or 0, and the empty topicType check below finishes the
            // activity.
            if (intentParam != null) {
                learnType = intentParam.getLearnType();
                topicType = intentParam.getTopicType();
                topicNum = intentParam.getTopicNum();
                topicId = intentParam.getTopicId();
                topicTitle = intentParam.getTitle();
                tag = intentParam.getTag();
                searchText = intentParam.getSearchText();
                orderBy = intentParam.getOrderBy();
                filter = intentParam.getFilter();

                currentNum = topicNum;
            }
            titleText.setText(topicTitle);
            initSpeedPoints();
            questionPresenter = new QuestionPresenter(activityContext, this);
            // Runs after questionPresenter exists but before the other presenters and
            // subscriptions, so an activity finished here has only that presenter.
            if (TextUtils.isEmpty(topicType)) {
                appManager.finishActivity(this);
                return;
            }
            aiScorePresenter = new AnswerScorePresenter(activityContext, this);
            // First load. Results arrive in one of the onQuestionDetail* callbacks according to
            // the question's content type.
            questionPresenter.loadQuestionsByMode(fromCommunity ? "mixed" : topicMode, topicType, topicNum, tag, orderBy, filter, searchText);
            collectPresenter = new CollectionPresenter(activityContext, this);
            videoPresenter = new CoursePresenter(activityContext, this);
            wordPresenter = new WordDetailPresenter(activityContext, this);
            discussPresenter = new AnswerInfoPresenter(activityContext, this);
            // Subscriptions, the keyboard listener and refresh are set up only for a valid topic.
            // The scoring popup is created once here and reused by startAiScore.
            subscribeEvents();
            initKeyboardListener();
            initRefresh();
            aiScoringPopup = new AIScoreingPopWindow(activityContext);
        }
    }

    private void bindClickListeners() {
        // The layout around each arrow and the arrow itself call the same requestPrevOrNext, so
        // both share its throttle.
        newWordImage.setOnClickListener(this::onNewWordClick);
        collectionImage.setOnClickListener(this::onCollectionClick);
        collectionLayout.setOnClickListener(v -> {
            collectionLayout.setVisibility(View.GONE);
        });
        yellowCollectText.setOnClickListener(this::onOrangeClick);
        redCollectText.setOnClickListener(this::onRedClick);
        greenCollectText.setOnClickListener(this::onGreenClick);
        blueCollectText.setOnClickListener(this::onBlueClick);
        cancelCollectView.setOnClickListener(this::onCancelCollectClick);
        cancelAllCollectView.setOnClickListener(this::onCancelAllClick);
        backText.setOnClickListener(this::onTitleBackClick);
        leftLayout.setOnClickListener(this::onLeftClick);
        lastLayout.setOnClickListener(this::onPrevLayoutClick);
        lastImage.setOnClickListener(this::onPrevClick);
        nextLayout.setOnClickListener(this::onNextLayoutClick);
        nextImage.setOnClickListener(this::onNextClick);
        readText.setOnClickListener(this::onReadClick);
        actionText.setOnClickListener(this::onActionClick);
        sendImage.setOnTouchListener(this::onSendTouch);
    }

    private void initRefresh() {
        // Refresh is enabled and load-more disabled here. If load-more fires, MSG_STOP_LOAD_BASE
        // makes the visible tab load its next page, and a TopicEvent of type TYPE_STOP_LOAD later
        // ends the animation through MSG_REFRESH_END.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                handler.sendEmptyMessage(MSG_STOP_LOAD_BASE);
            }
        });
    }

    /**
     * Builds speedPoints from the video_speed string array, one PointEntity per entry in array
     * order.
     */
    private void initSpeedPoints() {
        speedPoints = new ArrayList<>();
        String[] pointSpeeds = activityContext.getResources().getStringArray(R.array.video_speed);
        for (String pointSpeed : pointSpeeds) {
            speedPoints.add(new PointEntity(pointSpeed));
        }
    }

    private void subscribeEvents() {
        // Page events: TYPE_CREAT_COMMENT_MECHINE opens the comment bar for a new comment or a
        // reply, TYPE_SHOW_KEYBROAD is ignored, and TYPE_STOP_LOAD ends the load-more animation.
        subscription = RxBus.getDefault().toObservable(TopicEvent.class)
                .subscribe(new Action1<TopicEvent>() {
                    @Override
                    public void call(TopicEvent topicEvent) {
                        if (topicEvent != null) {
                            switch (topicEvent.getType()) {
                                case "TYPE_CREAT_COMMENT_MECHINE":
                                    // With an author in the event the bar title becomes a reply
                                    // prefix followed by the author and a colon. Otherwise it
                                    // shows the generic post-a-comment title.
                                    if (!TextUtils.isEmpty(topicEvent.getAulther())) {
                                        commentTitle.setText("回复" + " " + topicEvent.getAulther() + ":");
                                    } else {
                                        commentTitle.setText("发表评论");
                                    }
                                    if (inputEdit != null) {
                                        inputEdit.requestFocus();
                                    }
                                    // Both values are read later by submitComment. The keyboard
                                    // opens before the bar is made visible.
                                    replyTarget = topicEvent.getCommentId();
                                    isReply = topicEvent.isAnswer();
                                    toggleKeyboard(true);
                                    inputLayout.setVisibility(View.VISIBLE);
                                    break;
                                case "TYPE_SHOW_KEYBROAD":
                                    break;
                                case "TYPE_STOP_LOAD":
                                    handler.sendEmptyMessage(MSG_REFRESH_END);
                                    break;
                            }
                        }
                    }
                });

        // Keeps the collection icon in step with changes made here or on other screens. This
        // activity's own onCollectionChanged posts into this stream too.
        busSubscription = RxBus.getDefault().toObservable(CollectionEvent.class)
                .subscribe(new Action1<CollectionEvent>() {
                    @Override
                    public void call(CollectionEvent event) {
                        if (event != null) {
                            // Delete-all clears the tag and id whatever the event's question id
                            // is, because every collection of the topic was removed.
                            if (event.isDeleteAll()) {
                                if (itemAddition != null) {
                                    itemAddition.setCollection_tag(null);
                                    itemAddition.setCollection_id(null);
                                }
                            } else if (questionItem != null && itemAddition != null && questionItem.getId() == event.getId()) {
                                if (event.isCollection()) {
                                    itemAddition.setCollection_id(event.getCollectionId());
                                    itemAddition.setCollection_tag(event.getType());
                                } else {
                                    itemAddition.setCollection_tag(null);
                                    itemAddition.setCollection_id(null);
                                }
                            }
                            // Runs for every non-null event, even one for another question, so the
                            // icon is redrawn from whatever itemAddition now holds.
                            refreshCollectionState();
                        }
                    }
                });
    }

    /**
     * Runs on every global layout until it has measured the keyboard. The first call stores the
     * visible height, because screenHeight starts at 0. When the visible height later drops, for
     * example from 2000 to 1200 with a 100 px navigation bar, keyboardMargin becomes 2000 + 100 -
     * 1200 = 900 and the listener removes itself.
     */
    private void checkKeyboardLayout() {
        Rect visibleFrame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        int visibleHeight = visibleFrame.height();
        if (screenHeight - visibleHeight > 0) {
            keyboardMargin = screenHeight + navigationBarHeight - visibleHeight;
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        } else {
            screenHeight = visibleHeight;
        }
    }


    private void onNewWordClick(View v) {
        showWordGuide();
    }

    private void onCollectionClick(View v) {
        showCollectionButtons();
    }

    /**
     * Same behaviour as the title back text: it closes an open recording popup, otherwise it
     * finishes the activity.
     */
    private void onLeftClick(View v) {
        if (speakingPopup != null && speakingPopup.isShowing()) {
            speakingPopup.dismiss();
            speakingPopup = null;
        } else {
            appManager.finishActivity(this);
        }
    }

    private void onPrevLayoutClick(View v) {
        requestPrevOrNext(true);
    }

    private void onPrevClick(View v) {
        requestPrevOrNext(true);
    }

    private void onNextLayoutClick(View v) {
        requestPrevOrNext(false);
    }

    private void onNextClick(View v) {
        requestPrevOrNext(false);
    }

    private void onReadClick(View v) {
        handleActionClick();
    }

    private void onActionClick(View v) {
        openQuestionDetail();
    }

    /**
     * Receives every touch event of the send icon, whether down, move or up, and sends only when
     * the finger lifts. The 1 s throttle in submitComment still applies.
     */
    private boolean onSendTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            submitComment();
        }
        return true;
    }

    /**
     * The yellow option stores the tag "orange", the name refreshCollectionState matches for the
     * default collected icon.
     */
    private void onOrangeClick(View v) {
        markCollection("orange", R.drawable.ic_collection_true);
    }

    private void onRedClick(View v) {
        markCollection("red", R.drawable.ic_collection_red);
    }

    private void onGreenClick(View v) {
        markCollection("green", R.drawable.ic_collection_green);
    }

    private void onBlueClick(View v) {
        markCollection("blue", R.drawable.ic_collection_blue);
    }

    /**
     * Resets the icon and collected flag at once, before any server reply. The remove request goes
     * out only when a collection id exists, so a tag without an id changes only the local state.
     */
    private void onCancelCollectClick(View v) {
        EventTracker.track(activityContext, "1002073");
        BaseSubscriber.closeCurrentLoadingDialog();
        collectionImage.setImageResource(R.drawable.ic_collection_false);
        if (itemAddition.getCollection_id() != null) {
            collectPresenter.setCollected(false, topicType, itemAddition.getCollection_id());
        }
        collected = false;
        collectionLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the colour picker right away. The actual clearing waits for the dialog's confirm
     * button.
     */
    private void onCancelAllClick(View v) {
        showCancelAllDialog();
        collectionLayout.setVisibility(View.GONE);
    }

    private void onTitleBackClick(View v) {
        if (speakingPopup != null && speakingPopup.isShowing()) {
            speakingPopup.dismiss();
            speakingPopup = null;
        } else {
            appManager.finishActivity(this);
        }
    }

    /**
     * Each direction keeps its own 1-second throttle. For example, a tap at 5000 ms stores 5000, a
     * tap at 5600 ms is refused with a toast and leaves the timestamp alone, and a tap at 6000 ms
     * passes. A load then happens only if the neighbour number exists: state is cleared, the app
     * bar expanded, and the new result rebinds through the onQuestionDetail* callbacks.
     */
    private void requestPrevOrNext(boolean downAgain) {
        if (downAgain) {
            if (System.currentTimeMillis() - lastPrevTapTime >= 1000) {
                lastPrevTapTime = System.currentTimeMillis();
            } else {
                toastUtils.shortToast(getString(com.branelix.R.string.tv_too_much_times));
                return;
            }
            if (prevNum != null) {
                resetState();
                resetAppBarOffset();
                // Neighbour loads use "prediction" rather than topicMode, unless the screen came
                // from the community.
                questionPresenter.loadQuestionsByMode(fromCommunity ? "mixed" : "prediction", topicType, prevNum,
                        tag, orderBy, filter, searchText);
            }
        } else {
            if (System.currentTimeMillis() - lastPrevClickTime >= 1000) {
                lastPrevClickTime = System.currentTimeMillis();
            } else {
                toastUtils.shortToast(getString(com.branelix.R.string.tv_too_much_times));
                return;
            }
            if (nextNum != null) {
                resetState();
                resetAppBarOffset();
                questionPresenter.loadQuestionsByMode(fromCommunity ? "mixed" : "prediction", topicType, nextNum,
                        tag, orderBy, filter, searchText);
            }
        }
    }

    private void bindQuestionDetail(QuestionDetail questionDetail) {
        // The word-book guide shows until showWordGuide has stored a non-empty WORD_BOOK value.
        boolean isFirst = TextUtils.isEmpty(SPUtils.getDatas(activityContext,
                "other_file", Context.MODE_PRIVATE, "WORD_BOOK"));
        wordGuideLayout.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        // An AiVip coupon makes the user VIP for scoring. Otherwise the credit count comes from
        // the speaking count for type_voice or from the writing count for type_write, ssts and
        // core_ssts. Other types keep the count from an earlier question.
        if (questionDetail.getAi_score_coupons() != null
                && "Coupon::AiVip".equals(questionDetail.getAi_score_coupons().getCoupon_type())) {
            isVip = true;
        } else if ("type_voice".equals(learnType)) {
            if (questionDetail.getAi_score_coupons() != null) {
                aiScoreCount = questionDetail.getAi_score_coupons().getAi_s_count();
            }
        } else if ("type_write".equals(learnType) || "ssts".equals(topicType) || "core_ssts".equals(topicType)) {
            if (questionDetail.getAi_score_coupons() != null) {
                aiScoreCount = questionDetail.getAi_score_coupons().getAi_w_count();
            }
        }
        // From here on questionItem and itemAddition are assumed non-null. Both topicNum and
        // currentNum take the question's own number, which can differ from the number requested.
        questionItem = questionDetail.getQuestionInfo();
        itemAddition = questionDetail.getItem_addition();
        topicNum = questionItem.getNum();
        currentNum = questionItem.getNum();
        topicId = questionItem.getId();
        topicTitle = questionItem.getName();

        // "incomplete" questions hide the action text but keep its space (INVISIBLE) and make it
        // unclickable.
        actionText.setVisibility("incomplete".equals(questionItem.getKind()) ? View.INVISIBLE : View.VISIBLE);
        actionText.setClickable(!"incomplete".equals(questionItem.getKind()));
        
        // Chooses the read button's label in priority order: video explanation, shadowing, demo
        // audio, MP3, then the image/situation/discussion types, else hidden. handleActionClick
        // checks the same order, so the label always matches what a tap opens.
        if (questionItem.isHas_video_explanation()) {
            readText.setVisibility(View.VISIBLE);
            deliverLayout.setVisibility(View.VISIBLE);

            readText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_course_play_16, 0, 0, 0);
            readText.setPadding(DensityUtils.dp2px(activityContext, 8),
                    DensityUtils.dp2px(activityContext, 6),
                    DensityUtils.dp2px(activityContext, 8),
                    DensityUtils.dp2px(activityContext, 6));
            readText.setText(R.string.tv_explanation);
        } else {
            // Shadowing and demo audio use the same padding. On tablets the bottom padding is 6.5
            // dp instead of 5.
            if (itemAddition.isHas_shadowing()) {
                readText.setVisibility(View.VISIBLE);
                readText.setPadding(DensityUtils.dp2px(activityContext, 12),
                        DensityUtils.dp2px(activityContext, 5),
                        DensityUtils.dp2px(activityContext, 12),
                        DensityUtils.dp2px(activityContext, CheckUtils.isTablet(activityContext) ? 6.5f : 5));
                // read_alouds shows the "how to improve" text with the topic's short title and no
                // icon. Other types show their own label with a trailing arrow icon.
                if ("read_alouds".equals(topicType)) {
                    readText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    readText.setText(String.format(activityContext.getString(R.string.tv_how_to_improve), TopicType.getShortTopicTitle(topicType)));
                } else {
                    readText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more_white, 0);
                    readText.setText(activityContext.getString(R.string.tv_shdawing));
                }
            } else if (itemAddition.isHas_demo_audio()) {
                readText.setVisibility(View.VISIBLE);
                readText.setPadding(DensityUtils.dp2px(activityContext, 12),
                        DensityUtils.dp2px(activityContext, 5),
                        DensityUtils.dp2px(activityContext, 12),
                        DensityUtils.dp2px(activityContext, CheckUtils.isTablet(activityContext) ? 6.5f : 5));
                if ("read_alouds".equals(topicType)) {
                    readText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    readText.setText(String.format(activityContext.getString(R.string.tv_how_to_improve), TopicType.getShortTopicTitle(topicType)));
                } else {
                    readText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more_white, 0);
                    readText.setText(R.string.tv_read_example);
                }
            } else if (questionItem.isHas_mp3()) {
                readText.setVisibility(View.VISIBLE);
                readText.setPadding(DensityUtils.dp2px(activityContext, 12),
                        DensityUtils.dp2px(activityContext, 5),
                        DensityUtils.dp2px(activityContext, 12),
                        DensityUtils.dp2px(activityContext, CheckUtils.isTablet(activityContext) ? 6.5f : 5));
                deliverLayout.setVisibility(View.VISIBLE);
                // These listening and speaking types get the "how to improve" label.
                // handleActionClick sends the same set to the improve-practice screen.
                if ("wfds".equals(topicType) ||
                        "repeat_sentences".equals(topicType) ||
                        "retell_lectures".equals(topicType) ||
                        "answer_questions".equals(topicType) ||
                        "ptea_respond_situations".equals(topicType) ||
                        "summarize_group_discussions".equals(topicType) ||
                        "describe_images".equals(topicType) ||
                        "respond_situations".equals(topicType)
                ) {
                    readText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    readText.setText(String.format(activityContext.getString(R.string.tv_how_to_improve), TopicType.getShortTopicTitle(topicType)));
                } else {
                    readText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more_white, 0);
                    readText.setText(activityContext.getString(R.string.tv_apeuni_mp3));
                }
            } else if ("describe_images".equals(topicType)
                    || "respond_situations".equals(topicType)
                    || "ptea_respond_situations".equals(topicType)
                    || "summarize_group_discussions".equals(topicType)
            ) {
                readText.setVisibility(View.VISIBLE);
                readText.setPadding(DensityUtils.dp2px(activityContext, 12),
                        DensityUtils.dp2px(activityContext, 5),
                        DensityUtils.dp2px(activityContext, 12),
                        DensityUtils.dp2px(activityContext, CheckUtils.isTablet(activityContext) ? 6.5f : 5));
                readText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                readText.setText(activityContext.getString(R.string.tv_stream_prac));
            } else {
                readText.setVisibility(View.GONE);
            }
        }
        // Redraws the collection icon from the new itemAddition, then rebuilds the three
        // discussion tabs for this question id.
        refreshCollectionState();
        initTabs(questionItem.getId());
        titleText.setText(questionItem.getTitle());
        backText.setVisibility(View.VISIBLE);
        backText.setBackgroundResource(0);
        // The back text is turned into a position counter, for example "3/120" for the third of
        // 120 questions.
        backText.setText(questionDetail.getCurrent_count() + "/" + questionDetail.getCount());

        // The question body fragment is replaced on every bind. replaceFragment also keeps it in
        // detailFragment for pause checks.
        replaceFragment(R.id.fl_topic_detail, QuestionAudioFragment.newInstance(topicType, questionDetail));
        bindAnswers(questionItem);
        // essays draw coloured chip labels into the flexbox. Other types show plain labels in a
        // 4-column grid. With no labels, both containers stay as resetState left them.
        if (questionItem.getLabels() != null && questionItem.getLabels().size() > 0) {
            questionLabels = questionItem.getLabels();
            if ("essays".equals(topicType)) {
                labelFlexbox.removeAllViews();
                for (QuestionLabel questionLabel : questionLabels) {
                    View labelView = LayoutInflater.from(activityContext).inflate(R.layout.prac_we_lable_item, null, false);
                    TextView labelText = labelView.findViewById(R.id.tv_label);
                    labelText.setText(questionLabel.getLabel());
                    applyLabelStyle(labelText, questionLabel.getColor());
                    labelFlexbox.addView(labelView);
                }
            } else {
                labelRecycler.setLayoutManager(new GridLayoutManager(activityContext, 4));
                labelAdapter = new TopicLabelAdapter(activityContext, questionLabels, false);
                labelRecycler.setAdapter(labelAdapter);
            }
        }
        // Arrows hide (INVISIBLE, keeping layout) and stop taking clicks when there is no
        // neighbour.
        prevNum = questionDetail.getPrev_num();
        nextNum = questionDetail.getNext_num();
        lastImage.setVisibility(prevNum == null ? View.INVISIBLE : View.VISIBLE);
        lastImage.setClickable(prevNum == null ? false : true);
        nextImage.setVisibility(nextNum == null ? View.INVISIBLE : View.VISIBLE);
        nextImage.setClickable(nextNum == null ? false : true);
        enableAppBarDrag();
    }

    /**
     * Requires the app bar's layout params to carry an AppBarLayout.Behavior. The callback lets
     * the collapsing header be dragged even when the content below cannot scroll.
     */
    public void enableAppBarDrag() {
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        // Always allow the app bar to be dragged
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    /**
     * Moves the header back to fully expanded, with animation, only when it is currently offset,
     * so a freshly loaded neighbour starts at the top.
     */
    public void resetAppBarOffset() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
                appBarLayout.setExpanded(true, true);
            }
        }
    }

    private void applyLabelStyle(TextView labelText, String color) {
        // Colours may arrive without '#', so "ff8800" becomes "#ff8800". A value that fails with
        // IllegalArgumentException leaves the label unstyled.
        if (!color.startsWith("#")) {
            color = "#" + color;
        }
        GradientDrawable labelDrawable = new GradientDrawable();
        // Eight values give x and y radii for the four corners. With 50 px each, short labels get
        // fully rounded ends.
        labelDrawable.setCornerRadii(new float[]{50, 50, 50, 50, 50, 50, 50, 50});
        try {
            labelDrawable.setStroke(DensityUtils.dp2px(activityContext, 1),
                    Color.parseColor(color));
            labelText.setBackground(labelDrawable);
            labelText.setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void replaceFragment(@IdRes int containerViewId, Fragment fragment) {
        // commit() runs the transaction later on the main thread, while detailFragment is set at
        // once, so it can point to a fragment that is not attached yet.
        getSupportFragmentManager().beginTransaction()
                .replace(containerViewId, fragment)
                .commit();
        if (fragment instanceof QuestionAudioFragment) {
            detailFragment = (QuestionAudioFragment) fragment;
        }
    }

    /**
     * Builds the answer-text list in a fixed order: answer, explanation, transcript, then exam
     * note. Each entry gets its own type code, and empty strings are skipped. An empty list hides
     * the section, and a null item leaves visibility unchanged.
     */
    private void bindAnswers(QuestionDetailItem detailItem) {
        answerEntities = new ArrayList<>();
        if (detailItem != null) {
            if (!TextUtils.isEmpty(detailItem.getAnswer_in_text())) {
                answerEntities.add(new AnswerEntity(activityContext, 51, detailItem.getAnswer_in_text()));
            }
            if (!TextUtils.isEmpty(detailItem.getExplanation_in_locale())) {
                answerEntities.add(new AnswerEntity(activityContext, 52, detailItem.getExplanation_in_locale()));
            }
            if (!TextUtils.isEmpty(detailItem.getTranscript())) {
                answerEntities.add(new AnswerEntity(activityContext, 54, detailItem.getTranscript()));
            }
            if (!TextUtils.isEmpty(detailItem.getExam_note())) {
                answerEntities.add(new AnswerEntity(activityContext, 53, detailItem.getExam_note()));
            }
            if (answerEntities.size() > 0) {
                recyclerLayout.setVisibility(View.VISIBLE);
                deliverLayout.setVisibility(View.VISIBLE);
                answerRecycler.setLayoutManager(new LinearLayoutManager(activityContext));
                // The adapter receives this activity as its word-click listener, so words tapped
                // in these texts reach onWordClick.
                answerAdapter = new AnswerAdapter(activityContext, answerEntities, false, this);
                answerRecycler.setAdapter(answerAdapter);
            } else {
                recyclerLayout.setVisibility(View.GONE);
            }
        }
    }

    private void openQuestionDetail() {
        // Writes the question on screen back into the shared intentParam before passing it on, so
        // the practice screen opens this question and not the one first requested.
        if (intentParam == null) return;
        extraBundle = new Bundle();
        intentParam.setTitle(topicTitle);
        intentParam.setTopicNum(topicNum);
        intentParam.setTopicId(topicId);
        extraBundle.putSerializable("INTENT_PARAM", intentParam);
        extraBundle.putSerializable("INTENT_COMPLETE", true);
        extraBundle.putSerializable("NEED_CACHE", needCache);
        AppNavigator.toQuestionPractice(activityContext, extraBundle);
    }

    private void submitComment() {
        // Throttled to one send per second. A refused tap returns silently and leaves the
        // timestamp as it was.
        if (System.currentTimeMillis() - lastSendTime >= 1000) {
            lastSendTime = System.currentTimeMillis();
        } else {
            return;
        }
        if (questionItem == null || inputEdit == null) return;
        if (TextUtils.isEmpty(inputEdit.getText().toString().trim())) {
            toastUtils.shortToast(getString(R.string.tv_input_your_msg));
            return;
        }
        // A plain comment targets the question id, with replyTarget as its parent. A reply targets
        // "answer": for example "812&45" posts on answer 812 with parent 45, while "812" posts on
        // answer 812 with no parent.
        if (!isReply) {
            questionPresenter.addComment(topicType, "" + questionItem.getId(), inputEdit.getText().toString(), replyTarget);
        } else {
            if (replyTarget.contains("&")) {
                questionPresenter.addComment("answer", replyTarget.split("&")[0],
                        inputEdit.getText().toString(), replyTarget.split("&")[1]);
            } else {
                questionPresenter.addComment("answer", replyTarget,
                        inputEdit.getText().toString(), null);
            }
        }
    }

    @Override
    public void onCommentAdded() {
        // Runs on the presenter's success callback. It closes the bar and keyboard, clears the
        // text and reloads the tab on screen without paging.
        inputLayout.setVisibility(View.GONE);
        toggleKeyboard(false);
        if (inputEdit != null) {
            inputEdit.setText("");
        }
        currentFragment.loadData(false);
    }

    /**
     * Opens the word book for this topic and number, then stores a non-empty WORD_BOOK value so
     * later binds hide the guide. The tracking event id depends on whether the locale is "zh".
     */
    private void showWordGuide() {
        extraBundle = new Bundle();
        extraBundle.putSerializable("TOPIC_TYPE", topicType);
        extraBundle.putSerializable("TOPIC_NUM", currentNum);
        AppNavigator.toWordBook(activityContext, extraBundle);
        wordGuideLayout.setVisibility(View.GONE);
        Map<String, String> guideData = new HashMap<>();
        guideData.put("WORD_BOOK", "is First = false");
        SPUtils.saveDatas(activityContext, "other_file", Context.MODE_PRIVATE, guideData);
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("ItemType", topicType);
        if (!"zh".equals(AppLanguageUtils.getLocale(activityContext))) {
            EventTracker.trackWithParams(activityContext, "1002127", eventParams);
        } else {
            EventTracker.trackWithParams(activityContext, "1002126", eventParams);
        }
    }

    private void showCollectionButtons() {
        // Needs a bound question. Both cancel options show only when it is already collected, so a
        // fresh question offers just the colours.
        if (questionItem == null || itemAddition == null) {
            return;
        }
        cancelAllCollectView.setVisibility(collected ? View.VISIBLE : View.GONE);
        cancelCollectView.setVisibility(collected ? View.VISIBLE : View.GONE);
        collectionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A known colour tag sets its icon and marks the question collected. An unknown non-empty tag
     * changes nothing. An empty tag with an id counts as collected with the default icon, and
     * neither tag nor id means uncollected.
     */
    private void refreshCollectionState() {
        if (itemAddition == null) {
            return;
        }
        if (!TextUtils.isEmpty(itemAddition.getCollection_tag())) {
            switch (itemAddition.getCollection_tag()) {
                case "orange":
                    collected = true;
                    collectionImage.setImageResource(R.drawable.ic_collection_true);
                    break;
                case "red":
                    collected = true;
                    collectionImage.setImageResource(R.drawable.ic_collection_red);
                    break;
                case "blue":
                    collected = true;
                    collectionImage.setImageResource(R.drawable.ic_collection_blue);
                    break;
                case "green":
                    collected = true;
                    collectionImage.setImageResource(R.drawable.ic_collection_green);
                    break;
                default:
                    break;
            }
        } else if (itemAddition.getCollection_id() == null) {
            collected = false;
            collectionImage.setImageResource(R.drawable.ic_collection_false);
        } else {
            collected = true;
            collectionImage.setImageResource(R.drawable.ic_collection_true);
        }
    }

    private void markCollection(String type, @DrawableRes int imageId) {
        collectionTag = type;
        // Tracking must run before the new tag is stored, because it compares the previous tag
        // with the new one. The icon switches before the server answers; onCollectionChanged
        // stores the tag and id.
        trackCollectionChange(itemAddition.getCollection_tag(), collectionTag);
        collectionImage.setImageResource(imageId);
        // The request always sends collected=true with the chosen colour. Picking a new colour on
        // a collected question therefore goes through this same path.
        collectPresenter.updateCollection(true, topicType, questionItem.getId(), collectionTag);
        collected = true;
        collectionLayout.setVisibility(View.GONE);
    }

    /**
     * Logs a first collection when there was no tag, and a colour change when the tag differs.
     * Picking the same colour again logs nothing.
     */
    private void trackCollectionChange(String oldTag, String newTag) {
        if (TextUtils.isEmpty(oldTag)) {
            EventTracker.track(activityContext, "1002071");
        } else if (!oldTag.equals(newTag)) {
            EventTracker.track(activityContext, "1002072");
        }
    }

    private void handleActionClick() {
        // 解析
        if (questionItem != null) {
            // A video explanation asks the course presenter for the course. The result opens in
            // showPraCourse.
            if (questionItem.isHas_video_explanation()) {
                AnalyticsLogger.logEvent(activityContext, "practice.detail.explanation_button.click", "keyking", topicType);
                videoPresenter.loadCourse(topicType, currentNum);
            } else if (itemAddition != null && itemAddition.isHas_shadowing()) {
                // 跟读
                if ("read_alouds".equals(topicType)) {
                    EventTracker.track(activityContext, isEnglishLocale ? "1002203" : "1002202");
                    extraBundle = new Bundle();
                    if (intentParam != null) {
                        intentParam.setTopicNum(currentNum);
                        extraBundle.putSerializable("INTENT_PARAM", intentParam);
                        extraBundle.putSerializable("IS_SHADOW", true);
                        AppNavigator.toReadAloudPractice(activityContext, extraBundle);
                    }
                } else {
                    // Shadowing can require VIP, according to the stored app info. The upsell
                    // popup is built once and reused, and a non-VIP user goes no further.
                    if (apeInfo != null && apeInfo.isShadowing_paid() && !isVip) {
                        if (oneLinePopup == null) {
                            oneLinePopup = new OneLinePopupWindow(activityContext,
                                    activityContext.getString(R.string.tv_inform_null),
                                    activityContext.getString(R.string.tv_follow_vip_msg), activityContext.getString(R.string.tv_open_vip_follow),
                                    new OneLinePopupWindow.OnButtonClickListener() {
                                        @Override
                                        public void mainBtnClick() {
                                            AnalyticsLogger.logEvent(activityContext, "vip.enter", "not_vip", "ra_practice_shadowing");
                                            AppNavigator.toVip(activityContext);
                                        }
                                    });
                        }
                        oneLinePopup.showPopup(readText);
                        return;
                    }
                    EventTracker.track(activityContext, "5004");
                    extraBundle = new Bundle();
                    extraBundle.putSerializable("INTENT_MODEL", topicType);
                    extraBundle.putSerializable("INTENT_NUM", currentNum);
                    AppNavigator.toShadowing(activityContext, extraBundle);
                }
            } else if (itemAddition != null && itemAddition.isHas_demo_audio()) {
                // 模仿朗读
                if ("read_alouds".equals(topicType)) {
                    EventTracker.track(activityContext, isEnglishLocale ? "1002203" : "1002202");
                    extraBundle = new Bundle();
                    if (intentParam != null) {
                        intentParam.setTopicNum(currentNum);
                        extraBundle.putSerializable("INTENT_PARAM", intentParam);
                        extraBundle.putSerializable("IS_SHADOW", false);
                        AppNavigator.toReadAloudPractice(activityContext, extraBundle);
                    }
                } else {
                    // Demo audio uses the same VIP gate and the same shared popup as shadowing.
                    if (apeInfo != null && apeInfo.isShadowing_paid() && !isVip) {
                        if (oneLinePopup == null) {
                            oneLinePopup = new OneLinePopupWindow(activityContext,
                                    activityContext.getString(R.string.tv_inform_null),
                                    activityContext.getString(R.string.tv_follow_vip_msg), activityContext.getString(R.string.tv_open_vip_follow),
                                    new OneLinePopupWindow.OnButtonClickListener() {
                                        @Override
                                        public void mainBtnClick() {
                                            AnalyticsLogger.logEvent(activityContext, "vip.enter", "not_vip", "ra_practice_shadowing");
                                            AppNavigator.toVip(activityContext);
                                        }
                                    });
                        }
                        oneLinePopup.showPopup(readText);
                        return;
                    }
                    EventTracker.track(activityContext, "7009");
                    extraBundle = new Bundle();
                    extraBundle.putSerializable("INTENT_MODEL", topicType);
                    extraBundle.putSerializable("INTENT_NUM", currentNum);
                    AppNavigator.toDemoAudio(activityContext, extraBundle);
                }
            } else if (questionItem.isHas_mp3()) {
                // MP3
                if ("wfds".equals(topicType) ||
                        "repeat_sentences".equals(topicType) ||
                        "retell_lectures".equals(topicType) ||
                        "answer_questions".equals(topicType) ||
                        "ptea_respond_situations".equals(topicType) ||
                        "summarize_group_discussions".equals(topicType) ||
                        "describe_images".equals(topicType) ||
                        "respond_situations".equals(topicType)
                ) {
                    // Same topic set as the label branch in bindQuestionDetail. These types open
                    // the improve-practice screen with the current number.
                    EventTracker.track(activityContext, isEnglishLocale ? "1002203" : "1002202");
                    extraBundle = new Bundle();
                    if (intentParam != null) {
                        intentParam.setTopicNum(currentNum);
                        extraBundle.putSerializable("INTENT_PARAM", intentParam);
                        AppNavigator.toImprovePractice(activityContext, extraBundle);
                    }
                } else {
                    // Uses a local bundle, so extraBundle keeps whatever an earlier action left in
                    // it.
                    Bundle bundle = new Bundle();
                    if (intentParam != null) {
                        intentParam.setTopicNum(currentNum);
                        bundle.putSerializable("INTENT_PARAM", intentParam);
                        AppNavigator.toMp3Player(activityContext, bundle);
                    }
                }
            } else if ("describe_images".equals(topicType)
                    || "respond_situations".equals(topicType)
                    || "ptea_respond_situations".equals(topicType)
                    || "summarize_group_discussions".equals(topicType)
            ) {
                // Only the four image/situation/discussion types reach the stream-practice screen.
                // Any other type with none of the flags does nothing.
                extraBundle = new Bundle();
                if (intentParam != null) {
                    intentParam.setTopicNum(currentNum);
                    extraBundle.putSerializable("INTENT_PARAM", intentParam);
                    AppNavigator.toStreamPractice(activityContext, extraBundle);
                }
            }
        }
    }

    @Override
    public void showPraCourse(PraCourse course) {
        // Picks a destination in priority order: web page if a URL exists, else the video player
        // with the video link and class id, else the course detail screen.
        if (course == null) return;
        if (!TextUtils.isEmpty(course.getWeb_url())) {
            extraBundle = new Bundle();
            extraBundle.putSerializable("web_url", course.getWeb_url());
            AppNavigator.toWebView(activityContext, extraBundle);
        } else if (!TextUtils.isEmpty(course.getVideo_link())) {
            extraBundle = new Bundle();
            extraBundle.putSerializable("INTENT_VIDEO_URL", course.getVideo_link());
            extraBundle.putSerializable("INTENT_VIDEO_ID", course.getPaid_class_id());
            AppNavigator.toVideoPlayer(activityContext, extraBundle);
        } else {
            extraBundle = new Bundle();
            extraBundle.putSerializable("COURSE_ID", course.getPaid_class_id());
            extraBundle.putSerializable("COURSE_FROM", true);
            AppNavigator.toCourseDetail(activityContext, extraBundle);
        }

    }

    /**
     * Pauses the question fragment's playback if it is playing. finishRecord calls it when a
     * recording ends.
     */
    public void resumeDetailFragment() {
        if (detailFragment != null) {
            detailFragment.pauseIfPlaying();
        }
    }

    // Read by MachineDetailClickListener, the scoring confirm dialog's button handler.
    String getLearnType() {
        return learnType;
    }

    /**
     * Package-level getters for MachineDetailClickListener, which builds scoring decisions from
     * type, VIP state, credits and the popup anchor.
     */
    String getTopicType() {
        return topicType;
    }

    boolean isVipUser() {
        return isVip;
    }

    int getAiScoreCount() {
        return aiScoreCount;
    }

    TextView getActionText() {
        return actionText;
    }

    /**
     * Passes the activity's pause on to the recording popup.
     */
    public void pauseSpeakingPopup() {
        if (speakingPopup != null) {
            speakingPopup.onPause();
        }
    }

    /**
     * Runs before a neighbour loads and in onDestroy. It empties adapters, tab fragments and
     * containers, dismisses popups and clears every queued handler message, which also cancels any
     * pending score poll.
     */
    private void resetState() {
        if (answerEntities != null) {
            answerEntities.clear();
        }
        if (questionLabels != null) {
            questionLabels.clear();
        }
        if (labelAdapter != null) {
            labelAdapter.clearList();
            labelAdapter.notifyDataSetChanged();
        }
        if (answerAdapter != null) {
            answerAdapter.clearList();
            answerAdapter.notifyDataSetChanged();
        }
        // Adapters and lists are set to null after clearing, so the next bind builds fresh ones
        // rather than reusing stale data.
        answerAdapter = null;
        labelAdapter = null;
        questionLabels = null;
        answerEntities = null;

        tabTitles = null;
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
        if (pagerAdapter != null) {
            pagerAdapter.clear();
            pagerAdapter.notifyDataSetChanged();
        }
        // Views are removed directly as well, since the flexbox and body container are filled
        // outside any adapter.
        labelFlexbox.removeAllViews();
        viewPager.removeAllViews();
        topicDetailLayout.removeAllViews();

        questionItem = null;
        try {
            // Dismissing the recording popup can throw IllegalStateException. It is caught so the
            // rest of the teardown still runs.
            if (speakingPopup != null) {
                speakingPopup.dismiss();
                speakingPopup = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (aiScoringPopup != null) {
            aiScoringPopup.dismiss();
        }
        if (checkWordPopup != null) {
            checkWordPopup.dismiss();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Both buttons store the accent in selectedLanguage before scoring. The same value goes with
     * the first submit and with every later poll in ActivityHandler.
     */
    private void showLanguageDialog(String answerId) {
        languageDialog = new ToastDialogV2.Builder()
                .setContext(activityContext)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setTitle(getString(R.string.tv_please_choice_your_language))
                .setMessage(getString(R.string.tv_choice_language_dec))
                .setMainBtnText(getString(R.string.tv_american))
                .setSecondaryBtnText(getString(R.string.tv_birtish))
                .setMainColor(activityContext.getResources().getColor(R.color.color_green))
                .setSecondColor(activityContext.getResources().getColor(R.color.color_green))
                .setContentLineSpace(1.5f)
                .setMainClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (languageDialog.isShowing()) {
                            languageDialog.dismiss();
                        }
                        selectedLanguage = "american";
                        startAiScore(answerId);
                    }
                })
                .setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (languageDialog.isShowing()) {
                            languageDialog.dismiss();
                        }
                        selectedLanguage = "british";
                        startAiScore(answerId);
                    }
                }).create();
        languageDialog.show();
    }

    public void scoreAnswer(String answerId, boolean noLanguage) {
        // Overload without an audio URL. It follows the same language-dialog rule.
        scoreAnswer(answerId, noLanguage, null);
    }

    /**
     * Speaking path: clears any earlier cancel, puts the recording popup into status 133 and
     * closes any loading dialog before submitting. The audio path is not sent.
     */
    private void startSpeakingScore(String answerId, String audioPath) {
        scoreCancelled = false;
        if (speakingPopup != null) {
            speakingPopup.showViewByStatus(133, null);
        }
        waitingAiScore = true;
        BaseSubscriber.closeCurrentLoadingDialog();
        aiScorePresenter.submitScore(answerId, selectedLanguage);
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public void scoreAnswer(String answerId, boolean noLanguage, String audioUrl) {
        // The language dialog shows only when noLanguage is false and the task is type_write,
        // "ssts" or "core_ssts". With noLanguage true, scoring starts at once for every topic.
        if (!noLanguage && ("type_write".equals(learnType) || "ssts".equals(topicType) ||
                "core_ssts".equals(topicType))
        ) {
            showLanguageDialog(answerId);
        } else {
            startSpeakingScore(answerId, audioUrl);
        }
    }

    @Override
    public void onScoreLoaded(AnswerScoreEntity entity, String answerId) {
        // Set when the user closes the scoring popup or cancels scoring. Every later result is
        // dropped until startSpeakingScore or startAiScore clears the flag.
        if (scoreCancelled) return;
        // Only startSpeakingScore sets waitingAiScore, so the first result after it refreshes the
        // visible tab once. The flag stays set if no tab exists yet.
        if (waitingAiScore) {
            if (currentFragment != null) {
                currentFragment.loadData(false);
                waitingAiScore = false;
            }
        }
        // While the server reports "waiting_ai", message 152 is queued with the answer id for 5000
        // ms later. The handler resubmits and the result comes back here, forming a poll loop that
        // ends when the status changes, scoring is cancelled or resetState clears the queue.
        if ("waiting_ai".equals(entity.getScore_status())) {
            Message message = new Message();
            message.obj = answerId;
            message.what = 152;
            handler.sendMessageDelayed(message, 5000);
        } else if (!answerId.equals(lastScoredAnswerId)) {
            lastScoredAnswerId = answerId;
            aiScoreCount--;
            currentFragment.loadData(false);
            if (aiScoringPopup != null && aiScoringPopup.isShow()) {
                aiScoringPopup.dismiss();
            }
            if (speakingPopup != null && speakingPopup.isShowing()) {
                speakingPopup.dismiss();
                speakingPopup = null;
            }
            openAnswer(answerId);
        }
    }

    @Override
    public void onAnswerScore(AnswerScoreEntity entity, boolean waitAI) {
    }

    @Override
    public void onAnswerInfoLoaded(AnswerInfo answerInfo, String text, String extra) {
    }

    /**
     * Opens the scored answer with only its id. openAnswerDetail picks the detail type from the
     * learn and topic type.
     */
    public void openAnswer(String answerId) {
        openAnswerDetail(answerId, null, null);
    }

    @Override
    public void onCollectionChanged(CollectionInfo collectionInfo) {
        if (collectionInfo != null) {
            RxBus.getDefault().post(new CollectionEvent(true,
                    questionItem.getId(), collectionTag, collectionInfo.getCollection_id()));
            itemAddition.setCollection_tag(collectionTag);
            itemAddition.setCollection_id(collectionInfo.getCollection_id());
        } else {
            RxBus.getDefault().post(new CollectionEvent(false, questionItem.getId()));
            itemAddition.setCollection_tag(null);
        }
    }

    @Override
    public void onCollectionsCleared() {
        collectionImage.setImageResource(R.drawable.ic_collection_false);
        collected = false;
        toastUtils.shortToast(String.format(getString(R.string.tv_cancel_all_collection_msg),
                TopicType.getShortTopicTitle(topicType)));
        RxBus.getDefault().post(new CollectionEvent(true));
    }

    @Override
    public void onQuestionDetailString(QuestionDetail<String> questionDetail, boolean first) {
        if (questionDetail == null) {
            appManager.finishActivity(this);
        } else {
            bindQuestionDetail(questionDetail);
        }
    }

    @Override
    public void onWordClick(String word) {
        // Shares the 1-second send throttle, so a second word tap within a second is dropped
        // silently.
        if (System.currentTimeMillis() - lastSendTime >= 1000) {
            lastSendTime = System.currentTimeMillis();
        } else {
            return;
        }
        showCheckWord(word, true);
    }

    /**
     * Same throttle as onWordClick. It passes resetWord=false to the popup, as for selected text.
     */
    public void showWordPopupFromSelect(String word) {
        if (System.currentTimeMillis() - lastSendTime >= 1000) {
            lastSendTime = System.currentTimeMillis();
        } else {
            return;
        }
        showCheckWord(word, false);
    }

    @Override
    public void onQuestionDetailList(QuestionDetail<List<String>> questionDetail, boolean first) {
        if (questionDetail == null) {
            appManager.finishActivity(this);
        } else {
            bindQuestionDetail(questionDetail);
        }
    }

    @Override
    public void onQuestionDetailChoice(QuestionDetail<QuestionChoice> questionDetail, boolean first) {
        if (questionDetail == null) {
            appManager.finishActivity(this);
        } else {
            selectionTags = questionDetail.getSelection_answer_tags();
            answerSortTags = questionDetail.getAnswer_sort_tags();
            bindQuestionDetail(questionDetail);
        }
    }

    @Override
    public void onWordInfo(WordInfo wordInfo) {
        if (checkWordPopup != null) {
            checkWordPopup.showWordDetail(wordInfo);
        }
    }

    @Override
    public void onWordRemoved() {
        toastUtils.shortToast(getString(R.string.tv_word_have_remove_book));
        if (checkWordPopup != null) {
            checkWordPopup.collected(false, -1);
        }
    }

    @Override
    public void onWordAdded(long id, int prison) {
        toastUtils.shortToast(getString(R.string.tv_word_have_add_to_book));
        if (checkWordPopup != null) {
            checkWordPopup.collected(true, id);
        }
    }

    private void showCheckWord(String word, boolean resetWord) {
        wordPresenter.loadWordMean(word, topicType);
        // Each lookup creates a new popup. The meaning request goes out first, and
        // onWordInfo delivers into whichever popup is current at that point.
        checkWordPopup = new CheckWordPopupWindow(activityContext, topicType, resetWord, word, new CheckWordPopupWindow.WordListener() {
            @Override
            public void addToBook(int type) {
                // Adding goes through loadWordDetail with the chosen type. Success returns through
                // onWordAdded.
                wordPresenter.loadWordDetail(type, topicType);
            }

            @Override
            public void delete(long wordId) {
                wordPresenter.markNewWordLearned(wordId);
            }

            @Override
            public void dismiss() {

            }
        }, true);
        // The popup is anchored on the title bar text, whatever the word's position on screen.
        checkWordPopup.showPopup(titleText);
    }

    @Override
    public void onScoreFailed(String answerId, boolean isSuccess) {
        if (aiScoringPopup != null && aiScoringPopup.isShow()) {
            aiScoringPopup.dismiss();
        }
        if (currentFragment != null) {
            currentFragment.loadData(false);
        }
        if (!isSuccess) {
            if (speakingPopup != null) {
                speakingPopup.showViewByStatus(134, null);
            }
        } else if (speakingPopup != null && speakingPopup.isShowing()) {
            speakingPopup.dismiss();
            speakingPopup = null;
        }
    }

    public void openAnswerDetail(String answerId, String questionUuid, String score_key) {
        // The detail type comes from the learn type first, then the topic type: type_voice gives
        // TOP_SPEAKING, type_write, ssts and core_ssts give TOP_WRITING, and wfds otherwise gives
        // TOP_WFDS. Any other case, or an empty id, opens nothing. The id must be numeric text for
        // Long.parseLong.
        String type = "";
        if ("type_voice".equals(learnType)) {
            type = "TOP_SPEAKING";
        } else if ("type_write".equals(learnType) || "ssts".equals(topicType) || "core_ssts".equals(topicType)) {
            type = "TOP_WRITING";
        } else if ("wfds".equals(topicType)) {
            type = "TOP_WFDS";
        }
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(answerId)) {
            // In the background the arguments wait in pendingBundle, with SUPPORT_HOME set, until
            // onResume. In the foreground the detail opens at once.
            if (inBackground) {
                pendingBundle = new Bundle();
                pendingBundle = new Bundle();
                pendingBundle.putSerializable("DETAIL_NUM", currentNum);
                pendingBundle.putSerializable("DETAIL_ANSWER_ID", Long.parseLong(answerId));
                pendingBundle.putSerializable("SUPPORT_HOME", true);
                pendingBundle.putSerializable("DETAIL_QUESTION_TYPE", type);
            } else {
                extraBundle = new Bundle();
                extraBundle.putSerializable("DETAIL_NUM", currentNum);
                extraBundle.putSerializable("DETAIL_ANSWER_ID", Long.parseLong(answerId));
                extraBundle.putSerializable("DETAIL_QUESTION_TYPE", type);
                AppNavigator.toAnswerDetail(activityContext, extraBundle);
            }
        }
    }

    public void handleAnswerClick(AnswerInfo answerInfo, String questionUuid) throws Exception {
        if (answerInfo == null) {
            return;
        }
        // A finished AI score opens the detail for any user's answer. Every other status continues
        // only for the user's own answers.
        if ("ai_completed".equals(answerInfo.getAttributes().getScore_status())) {
            openAnswerDetail(answerInfo.getId(), answerInfo.getUser().getUuid(), questionUuid);
            return;
        }
        if (userInfo == null || !answerInfo.getUser().getUuid().equals(userInfo.getUuid())) {
            return;
        }

        // Tapping the answer whose popup is already open does nothing. Otherwise the tapped id is
        // stored and any older popup is closed with its pending poll removed.
        if (speakingPopup != null && speakingPopup.isShowing()
                && !TextUtils.isEmpty(answerId) && answerId.equals(answerInfo.getId())) {
            return;
        }
        answerId = answerInfo.getId();

        if (speakingPopup != null) {
            if (handler != null) {
                handler.removeMessages(152);
            }
            speakingPopup.dismiss();
            speakingPopup = null;
        }

        // Popup status: "waiting_ai" resumes scoring and keeps 133. "unscored" scores at once with
        // 133 only for VIP users with auto-scoring, otherwise 132. Any other status uses 134.
        int style = 133;
        if ("waiting_ai".equals(answerInfo.getAttributes().getScore_status())) {
            scoreAnswer("" + answerId, false, answerInfo.getAttributes().getAudio_url());
        } else if ("unscored".equals(answerInfo.getAttributes().getScore_status())) {
            apeInfo = SPUtils.getApeInfo(activityContext);
            // Auto-scoring requires a non-English locale and the topic type listed in the stored
            // auto-score setting. For example, with English locale it is always false.
            autoScored = !isEnglishLocale && apeInfo != null && apeInfo.getAutoScore() != null && apeInfo.getAutoScore().contains(topicType);
            if (isVip && autoScored) {
                scoreAnswer("" + answerId, false, answerInfo.getAttributes().getAudio_url());
            } else {
                style = 132;
            }
        } else {
            style = 134;
        }
        (speakingPopup = new SpeakingRecordPopupWindow(activityContext,
                style, answerInfo.getAttributes().getAudio_url(),
                0, topicType, isVip, inBackground, new SpeakingRecordPopupWindow.RecordListener() {
            @Override
            public void cancel() {
                speakingPopup = null;
            }

            // The popup's score button. VIP users with an unverified account get the verify
            // dialog, other VIPs score at once. Non-VIPs with credits see a credit popup whose
            // confirm starts scoring, and with no credits the popup has no confirm action.
            @Override
            public void scoreAnswer() {
                if ("read_alouds".equals(topicType)) {
                    if (!"zh".equals(AppLanguageUtils.getLocale(activityContext))) {
                        EventTracker.track(activityContext, "1002036");
                    } else {
                        EventTracker.track(activityContext, "1002035");
                    }
                }
                if (isVip) {
                    if (userInfo != null && "unverified".equals(userInfo.getVerification_status())) {
                        showVerifyDialog();
                    } else {
                        MachineDetailActivityV2.this.scoreAnswer("" + answerId, false,
                                answerInfo.getAttributes().getAudio_url());
                    }
                } else {
                    if (aiScoreCount > 0) {
                        aiScorePopup = new AIScorePupWindow();
                        aiScorePopup.showPupWindow(activityContext, 120, 151, 136, aiScoreCount,
                                actionText, new AIScorePupWindow.Btnclicklistener() {
                                    @Override
                                    public void toScores() {
                                        MachineDetailActivityV2.this.scoreAnswer("" + answerId, false,
                                                answerInfo.getAttributes().getAudio_url());
                                    }
                                });
                    } else {
                        aiScorePopup = new AIScorePupWindow();
                        aiScorePopup.showPupWindow(activityContext, 121, 150, 136, aiScoreCount,
                                actionText, null);
                    }
                }
            }

            @Override
            public void continueSubmit() {

            }

            @Override
            public void cancelSubmit() {

            }

            @Override
            public void cancelScore() {
                // Marks the score as cancelled, so onScoreLoaded ignores any result still arriving
                // for this submission.
                scoreCancelled = true;
                if (currentFragment != null) {
                    currentFragment.loadData(false);
                }
                speakingPopup = null;
            }

            // After recording, question playback is paused so it does not play over the answer.
            @Override
            public void finishRecord(boolean isSuccess, boolean isRecording) {
                resumeDetailFragment();
            }

            @Override
            public void toVip() {
                if (oneLinePopup == null) {
                    oneLinePopup = new OneLinePopupWindow(activityContext, activityContext.getString(R.string.tv_inform_null),
                            activityContext.getString(R.string.tv_score_only_for_vip),
                            activityContext.getString(R.string.tv_open_vip_follow),
                            new OneLinePopupWindow.OnButtonClickListener() {
                                @Override
                                public void mainBtnClick() {
                                    oneLinePopup = null;
                                    AnalyticsLogger.logEvent(activityContext, "vip.enter", "not_vip", "auto_score_pop_up_upgrade_vip");
                                    AppNavigator.toVip(activityContext);
                                }
                            }, Gravity.CENTER);
                }
                oneLinePopup.showPopup(readText);
            }

            @Override
            public void subMitAnswer(@NonNull String content, long userSegmentId) {

            }

        })).show(actionText);
    }

    /**
     * The confirm button's scoring choice lives in MachineDetailClickListener. The other button
     * only dismisses.
     */
    public void showScoreConfirm(String answerId, boolean noLanguage) {
        scoreConfirmDialog = new ToastDialogV2.Builder()
                .setContext(activityContext)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setTitle(getString(R.string.tv_if_you_will_score_the_item))
                .setMainBtnText(activityContext.getString(R.string.tv_sure))
                .setSecondaryBtnText(activityContext.getString(R.string.tv_cancel))
                .setMainClickListener(new MachineDetailClickListener(this, answerId, noLanguage))
                .setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (scoreConfirmDialog.isShowing()) {
                            scoreConfirmDialog.dismiss();
                        }
                    }
                }).create();
        scoreConfirmDialog.show();
    }

    /**
     * Writing path: clears any earlier cancel and shows the shared scoring popup, whose close sets
     * scoreCancelled so later results are ignored. Unlike startSpeakingScore it leaves
     * waitingAiScore unset.
     */
    public void startAiScore(String answerId) {
        scoreCancelled = false;
        if (aiScoringPopup != null) {
            aiScoringPopup.showPupWindow(actionText, new AIScoreingPopWindow.Btnclicklistener() {
                @Override
                public void close() {
                    scoreCancelled = true;
                }
            });
        }
        BaseSubscriber.closeCurrentLoadingDialog();
        aiScorePresenter.submitScore(answerId, selectedLanguage);
    }

    private void showCancelAllDialog() {
        // The red secondary button confirms and calls clearCollections, which ends in
        // onCollectionsCleared. The main button only closes. Nothing shows once the activity is
        // finishing.
        cancelAllDialog = new ToastDialogV2.Builder()
                .setContext(this)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setTitle(getString(R.string.tv_alert))
                .setMessage(String.format(getString(R.string.tv_cancel_all_message), questionItem.getPte_short_name()))
                .setSecondaryBtnText(getString(R.string.tv_cancel_all_collection))
                .setMainBtnText(getString(R.string.tv_close_null))
                .setSecondColor(getResources().getColor(R.color.color_red_1))
                .setMainClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelAllDialog.isShowing()) {
                            cancelAllDialog.dismiss();
                        }
                    }
                }).setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventTracker.track(activityContext, "1002074");
                        if (cancelAllDialog.isShowing()) {
                            cancelAllDialog.dismiss();
                        }
                        collectPresenter.clearCollections(topicType);
                    }
                }).create();
        if (!isFinishing()) {
            cancelAllDialog.show();
        }
    }


    private void initTabs(int questionId) {
        // Builds one fragment for each title that matches the collection, comment or "my answer"
        // string, in array order. The first becomes currentFragment, and page changes update it.
        tabTitles = getResources().getStringArray(R.array.art_detail_tab_2);
        fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            if (getString(R.string.tv_collection).equals(tabTitles[i])) {
                fragments.add(StudyDiscussFragment.newInstance("TYPE_COLLECTION", topicType, questionId, selectionTags, answerSortTags));
            } else if (getString(R.string.tv_comment).equals(tabTitles[i])) {
                fragments.add(StudyDiscussFragment.newInstance("TYPE_DISCUSS", topicType, questionId, null, null));
            } else if (getString(R.string.tv_my_answer).equals(tabTitles[i])) {
                fragments.add(StudyDiscussFragment.newInstance("TYPE_MINE", topicType, questionId, null, null));
            }
        }
        currentFragment = (StudyDiscussFragment) fragments.get(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (fragments != null) {
                    currentFragment = (StudyDiscussFragment) fragments.get(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.setTextSelectColor(activityContext.getResources().getColor(R.color.color_black_2_fff));
        tabLayout.setTextUnselectColor(activityContext.getResources().getColor(R.color.color_gray_11_nodark));
        tabLayout.setTextsize(16f);
        tabLayout.setIndicatorColor(activityContext.getResources().getColor(R.color.color_black_2_fff));
        tabLayout.setIndicatorHeight(2f);
        tabLayout.setIndicatorWidth(30f);
        tabLayout.setTabSpaceEqual(true);

        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // A limit of 3 keeps every tab's fragment alive when switching, so each tab keeps its
        // loaded list.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);// 绑定适配器
        viewPager.setCurrentItem(0);
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
        tabLayout.notifyDataSetChanged();

    }

    private void initKeyboardListener() {
        // The global layout listener measures keyboardMargin once. The soft-input listener then
        // moves the comment bar: above the keyboard while it is open, hidden at margin 0 when it
        // closes. Either way the recording popup is told.
        layoutListener = () -> checkKeyboardLayout();
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) inputLayout.getLayoutParams();
                if (height > 0) {
                    if (speakingPopup != null && speakingPopup.isShowing()) {
                        speakingPopup.chargeKeyBoard(false);
                    }
                    layoutParams.bottomMargin = keyboardMargin;
                } else {
                    inputLayout.setVisibility(View.GONE);
                    if (speakingPopup != null && speakingPopup.isShowing()) {
                        speakingPopup.chargeKeyBoard(true);
                    }
                    layoutParams.bottomMargin = 0;
                }
                inputLayout.setLayoutParams(layoutParams);
            }
        });
    }

    void showVerifyDialog() {
        // The message and the main button follow the account's verification method. Phone accounts
        // go to phone verification, and others open the email confirmation page with the encoded
        // email and an "en" or "zh-CN" locale.
        verifyDialog = new ToastDialogV2.Builder()
                .setContext(activityContext)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setTitle(getString(R.string.tv_inform_space))
                .setMessage(getString(userInfo != null && userInfo.getSetup() != null &&
                        userInfo.getSetup().isPhone_verification()
                        ? R.string.tv_scoring_after_vertify_phone
                        : R.string.tv_scoring_after_vertify_email
                )).setMainBtnText(activityContext.getString(R.string.tv_verify_now))
                .setSecondaryBtnText(activityContext.getString(R.string.tv_close))
                .setMainClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userInfo != null && userInfo.getSetup() != null && userInfo.getSetup().isPhone_verification()) {
                            AppNavigator.toVerifyPhone(activityContext);
                        } else {
                            String language = "zh-CN";
                            if (!TextUtils.isEmpty(AppLanguageUtils.getLocale(Utils.context)) &&
                                    AppLanguageUtils.getLocale(Utils.context).equals("en")) {
                                language = "en";
                            }
                            extraBundle = new Bundle();
                            extraBundle.putSerializable("web_title", getString(R.string.tv_verfity_email));
                            extraBundle.putSerializable("web_url", String.format(ApiEndpoints.buildWwwUrl("users/confirmation/new?user_detail=%1$s&platform=mobile&locale=%2$s", isEnglishLocale), Uri.encode(userInfo.getEmail()), language));
                            AppNavigator.toWebView(activityContext, extraBundle);
                        }
                        if (verifyDialog != null) {
                            verifyDialog.dismiss();
                        }
                    }
                }).setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (verifyDialog != null) {
                            verifyDialog.dismiss();
                        }
                    }
                }).create();
        if (verifyDialog != null) {
            verifyDialog.show();
        }
    }


    /**
     * Holds the activity through a WeakReference, so queued messages do not keep a destroyed
     * activity alive. It is created on the main thread, so messages run there.
     */
    static class ActivityHandler extends Handler {

        private WeakReference activityRef;

        public ActivityHandler(Context context) {
            activityRef = new WeakReference(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MachineDetailActivityV2 activity = (MachineDetailActivityV2) activityRef.get();
            switch (msg.what) {
                // Load-more request: the visible tab loads its next page, if a tab exists.
                case MSG_STOP_LOAD_BASE:
                    if (activity.currentFragment != null) {
                        activity.currentFragment.loadData(true);
                    }
                    break;
                // Stops the refresh layout's load-more animation after the tab reports it has
                // finished.
                case MSG_REFRESH_END:
                    activity.refreshLayout.finishLoadMore();
                    break;
                // The poll step scheduled by onScoreLoaded. It resubmits the answer in msg.obj
                // with the language last picked in showLanguageDialog.
                case 152:
                    BaseSubscriber.closeCurrentLoadingDialog();
                    String answerId = (String) msg.obj;
                    if (!TextUtils.isEmpty(answerId)) {
                        activity.aiScorePresenter.submitScore(answerId, activity.selectedLanguage);
                    }
                    break;
            }
        }
    }
}

package com.rennevio.ui.practice.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.branelix.api.ApiEndpoints;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.rxbus.RxBus;
import com.branelix.util.alyoss.AliyuOssUtils;
import com.branelix.util.alyoss.AliyunProcessListener;
import com.branelix.util.sp.SPUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseFragmentActivity;
import com.rennevio.ui.practice.adapter.AnswerAdapter;
import com.rennevio.ui.practice.adapter.ViewPagerFragmentAdapter;
import com.rennevio.ui.practice.adapter.WordClickListener;
import com.rennevio.ui.practice.entity.AnswerEntity;
import com.rennevio.ui.practice.entity.AnswerInfo;
import com.rennevio.ui.practice.entity.AnswerScoreEntity;
import com.rennevio.ui.practice.entity.CollectionEvent;
import com.rennevio.ui.practice.entity.CollectionInfo;
import com.rennevio.ui.practice.entity.DoneEvent;
import com.rennevio.ui.practice.entity.FrameWorkRefresh;
import com.rennevio.ui.practice.entity.FrameWorkUser;
import com.rennevio.ui.practice.entity.QuestionChoice;
import com.rennevio.ui.practice.entity.QuestionDetail;
import com.rennevio.ui.practice.entity.QuestionDetailItem;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.ui.practice.entity.QuestionItemAdditon;
import com.rennevio.ui.practice.entity.QuestionParas;
import com.rennevio.ui.practice.entity.TopicEvent;
import com.rennevio.ui.practice.entity.WordInfo;
import com.rennevio.ui.practice.presenter.AnswerScorePresenter;
import com.rennevio.ui.practice.presenter.CollectionPresenter;
import com.rennevio.ui.practice.presenter.QuestionPresenter;
import com.rennevio.ui.practice.presenter.WordDetailPresenter;
import com.rennevio.ui.practice.view.fragment.QuestionDetailFragment;
import com.rennevio.ui.practice.view.fragment.StudyDiscussFragment;
import com.rennevio.utils.ShareUtils;
import com.rennevio.utils.UploadManagerKt;
import com.rennevio.utils.aws.AWSS3Utils;
import com.rennevio.utils.aws.listener.AwsUpLoadListener;
import com.rennevio.weight.MySlidingTabLayout;
import com.rennevio.weight.ToastDialogV2;
import com.rennevio.weight.pupwindow.AIScorePupWindow;
import com.rennevio.weight.pupwindow.AIScoreingPopWindow;
import com.rennevio.weight.pupwindow.CheckWordPopupWindow;
import com.rennevio.weight.pupwindow.SpeakingRecordPopupWindow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import contract.AnswerListener;
import contract.AnswerSubmitCallback;
import rx.Subscription;
import views.AnswerListener2;
import views.AnswerScoreListener;

/**
 * The answer screen of a question (layout study_main_activity, views bound by
 * QuestionDetailActivity_): the question body (QuestionDetailFragment) above the tabs of others'
 * answers, the discussion and the user's own answers (StudyDiscussFragment). A speaking question
 * is answered by recording; the others by typing, choosing, dragging or clicking, after which the
 * fragment marks them. Each answer is created on the server and may then be AI scored (VIP, or a
 * free credit, and a verified account), which opens the score report.
 */
public class QuestionDetailActivity extends BaseFragmentActivity implements AnswerListener2, AnswerScoreListener,
        AnswerListener, AnswerSubmitCallback, WordClickListener {

    public static final String INTENT_PARAM = "INTENT_PARAM";
    private static final int MSG_POLL_SCORE = 152;
    private static final int MSG_START_RECORD = 153;

    TextView mTvTitle;
    TextView mTvLeft;
    TextView mTvRight;
    TextView mTvRead;
    TextView mTvType;
    TextView mTvNumber;
    TextView mTvReMode;
    TextView mTvAnswer;
    TextView mTvTeacher;
    public TextView mTvTime;
    FrameLayout mFlTopicDetail;
    RecyclerView mRvAnswer;
    RecyclerView mRvMultiAnswer;
    Switch mSwitchText;
    Switch mSwitchAction;
    CoordinatorLayout mCoordinatorLayout;
    SmartRefreshLayout mRefreshLayout;
    AppBarLayout mAppBarLayout;
    ViewPager mViewPager;
    ImageView mIvLast;
    ImageView mIvNext;
    ImageView mIvAction;
    ImageView mIvCollection;
    ImageView mIvNewWord;
    ImageView mIvWord;
    ImageView mIvWord1;
    ImageView mIvShare;
    LinearLayout mLlDelive;
    LinearLayout mLlRlInput;
    LinearLayout mRlAnswerWord;
    LinearLayout mLlInput;
    TextView mTvCommentTitle;
    TextView mTvCollectionCancel;
    TextView mTvCollectionCancelAll;
    TextView mTvWord;
    TextView mTvWord1;
    EditText mEtInput;
    EditText mEtAnswer;
    FrameLayout mFlRlAiScore;
    View mVTop;
    RelativeLayout mRlWordGuild;
    RelativeLayout mLlSwitch;
    RelativeLayout mRlTextWord;
    RelativeLayout mLlRv;
    LinearLayout mLlCollect;
    ConstraintLayout mConstraintLayout;
    RelativeLayout mRelativeLayout;
    MySlidingTabLayout mMySlidingTabLayout;
    Button mBntVip;
    FlexboxLayout mJavaFlowLayout;

    /**
     * Read-aloud one-line mode: the passage shows as a grid of words and the answer lists leave
     * out read-aloud answers.
     */
    public boolean oneLineMode = false;
    /**
     * Whether the reference answer is shown.
     */
    public boolean isAnswerVisible = false;

    private QuestionIntentParam intentParam;
    private String learnType;
    private String topicType;
    private String topicTitle;
    private String tag;
    private String orderBy;
    private String filter;
    private String searchText;
    private int topicNum;
    private Integer prevNum;
    private Integer nextNum;
    private QuestionDetailItem questionItem;
    private QuestionItemAdditon itemAddition;
    private QuestionDetailFragment detailFragment;
    private StudyDiscussFragment currentFragment;
    private List<Fragment> fragments;

    private QuestionPresenter questionPresenter;
    private AnswerScorePresenter aiScorePresenter;
    private CollectionPresenter collectPresenter;
    private WordDetailPresenter wordPresenter;

    private boolean isVip = false;
    private int aiScoreCount;
    private boolean recordPermitted = false;
    private int permissionDeniedTimes = 0;
    private boolean autoRecord = false;
    // A recording scheduled after the question audio; choosing another audio clears it (the
    // question fragment), so the scheduled start does nothing.
    public boolean recordPending = false;
    private boolean answerChecked = false;
    private boolean scoreCancelled = false;
    private String selectedLanguage;
    private String collectionTag;
    private boolean collected;
    private String replyTarget;
    private boolean isReply;
    private long startTime;
    private String lastScoredId = "";
    private String lastAnswerId;

    private SpeakingRecordPopupWindow speakingPopup;
    private AIScorePupWindow aiScorePopup;
    private AIScoreingPopWindow aiScoringPopup;
    private CheckWordPopupWindow checkWordPopup;
    private ToastDialogV2 toastDialog;
    private ToastDialogV2 retryDialog;
    private ToastDialogV2 scoreConfirmDialog;
    private ToastDialogV2 languageDialog;
    private ToastDialogV2 verifyDialog;
    private AWSS3Utils awsS3Utils;
    private AliyuOssUtils aliyunOssUtils;
    private Subscription busSubscription;
    private Subscription frameworkSubscription;
    // The answer template picked on the templates page (FrameWorkMineActivity): it fills the answer box.
    private FrameWorkUser frameworkUser;
    private final ScoreHandler handler = new ScoreHandler(this);

    // ---- accessors the helper listeners of this screen use ----

    static ToastDialogV2 getToastDialog(Activity activity) {
        return ((QuestionDetailActivity) activity).toastDialog;
    }

    static void setRetryDialog(Activity activity, ToastDialogV2 dialog) {
        ((QuestionDetailActivity) activity).retryDialog = dialog;
    }

    static void setRecordPermitted(Activity activity, boolean permitted) {
        ((QuestionDetailActivity) activity).recordPermitted = permitted;
    }

    static int getPermissionDeniedTimes(Activity activity) {
        return ((QuestionDetailActivity) activity).permissionDeniedTimes;
    }

    static void setPermissionDeniedTimes(Activity activity, int times) {
        ((QuestionDetailActivity) activity).permissionDeniedTimes = times;
    }

    static String getLearnType(Activity activity) {
        return ((QuestionDetailActivity) activity).learnType;
    }

    static String getTopicType(Activity activity) {
        return ((QuestionDetailActivity) activity).topicType;
    }

    static boolean isTimerStarted(Activity activity) {
        return ((QuestionDetailActivity) activity).isVip;
    }

    static void showVerifyDialog(Activity activity) {
        ((QuestionDetailActivity) activity).showVerifyDialog();
    }

    static int getTopicCount(Activity activity) {
        return ((QuestionDetailActivity) activity).aiScoreCount;
    }

    static AIScorePupWindow getAiScorePopup(Activity activity) {
        return ((QuestionDetailActivity) activity).aiScorePopup;
    }

    static void setAiScorePopup(Activity activity, AIScorePupWindow popup) {
        ((QuestionDetailActivity) activity).aiScorePopup = popup;
    }

    static View getPlayImage(Activity activity) {
        return ((QuestionDetailActivity) activity).mIvAction;
    }

    static ToastDialogV2 getScoreConfirmDialog(Activity activity) {
        return ((QuestionDetailActivity) activity).scoreConfirmDialog;
    }

    // ---- set-up ----

    /**
     * Runs once QuestionDetailActivity_ has bound the views.
     */
    void init() {
        userInfo = SPUtils.getUserInfo(activityContext);
        if (userInfo == null) {
            toastUtils.shortToast(getString(R.string.tv_please_login_first));
            AppNavigator.toLogin(activityContext, null);
            appManager.finishActivity(this);
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isVip = userInfo.getVip_info() != null && userInfo.getVip_info().isIs_vip();
        intentParam = (QuestionIntentParam) getIntent().getSerializableExtra(INTENT_PARAM);
        if (intentParam == null || TextUtils.isEmpty(intentParam.getTopicType())) {
            appManager.finishActivity(this);
            return;
        }
        learnType = intentParam.getLearnType();
        topicType = intentParam.getTopicType();
        topicNum = intentParam.getTopicNum();
        topicTitle = intentParam.getTitle();
        tag = intentParam.getTag();
        orderBy = intentParam.getOrderBy();
        filter = intentParam.getFilter();
        searchText = intentParam.getSearchText();
        mTvTitle.setText(topicTitle);
        mIvAction.setImageResource("type_voice".equals(learnType) ? R.drawable.ic_record_speack : R.drawable.ic_topic_done);

        questionPresenter = new QuestionPresenter(activityContext, this);
        aiScorePresenter = new AnswerScorePresenter(activityContext, this);
        collectPresenter = new CollectionPresenter(activityContext, this);
        wordPresenter = new WordDetailPresenter(activityContext, this);
        aiScoringPopup = new AIScoreingPopWindow(activityContext);
        recordPermitted = ContextCompat.checkSelfPermission(activityContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        subscribeEvents();
        questionPresenter.loadPracticeQuestions(topicType, topicNum, tag, orderBy, filter, searchText, false);
    }

    private void subscribeEvents() {
        busSubscription = RxBus.getDefault().toObservable(TopicEvent.class).subscribe(topicEvent -> {
            if (topicEvent == null) return;
            switch (topicEvent.getType()) {
                case "TYPE_CREAT_COMMENT_PRACTICE":
                    // A reply to an answer: the input box opens addressed to its author.
                    replyTarget = topicEvent.getCommentId();
                    isReply = topicEvent.isAnswer();
                    showCommentBox(topicEvent.getAulther());
                    break;
                case "TYPE_SHOW_RECORD":
                    // The question audio has ended: recording starts after the time given, when
                    // auto recording is on.
                    if (topicEvent.getTime() > 0 || topicEvent.getId() > 0) {
                        if (autoRecord && "type_voice".equals(learnType) && isFragmentIdle()) {
                            recordPending = true;
                            handler.sendEmptyMessageDelayed(MSG_START_RECORD, (long) (topicEvent.getTime() * 1000));
                        }
                    }
                    break;
                case "TYPE_STOP_LOAD":
                    mRefreshLayout.finishLoadMore();
                    break;
                default:
                    break;
            }
        });
        frameworkSubscription = RxBus.getDefault().toObservable(FrameWorkRefresh.class).subscribe(refresh -> {
            frameworkUser = refresh.getFrameWorkUser();
            if (detailFragment != null && detailFragment.binding != null) {
                detailFragment.bindFrameworkUser(frameworkUser);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }
        if (frameworkSubscription != null) {
            frameworkSubscription.unsubscribe();
        }
        handler.removeCallbacksAndMessages(null);
        dismissSpeakingPopup();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open recording first.
        if (keyCode == KeyEvent.KEYCODE_BACK && speakingPopup != null && speakingPopup.isShowing()) {
            dismissSpeakingPopup();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseSpeakingRecord();
    }

    // ---- the question ----

    private void bindQuestionDetail(QuestionDetail questionDetail) {
        if (questionDetail == null || questionDetail.getQuestionInfo() == null) {
            appManager.finishActivity(this);
            return;
        }
        if (questionDetail.getAi_score_coupons() != null) {
            if ("Coupon::AiVip".equals(questionDetail.getAi_score_coupons().getCoupon_type())) {
                isVip = true;
            } else if ("type_voice".equals(learnType)) {
                aiScoreCount = questionDetail.getAi_score_coupons().getAi_s_count();
            } else {
                aiScoreCount = questionDetail.getAi_score_coupons().getAi_w_count();
            }
        }
        questionItem = questionDetail.getQuestionInfo();
        itemAddition = questionDetail.getItem_addition();
        topicNum = questionItem.getNum();
        answerChecked = false;
        startTime = System.currentTimeMillis();
        mTvTitle.setText(questionItem.getTitle());
        if (questionDetail.getCurrent_count() != null && questionDetail.getCount() != null) {
            mTvLeft.setText(questionDetail.getCurrent_count() + "/" + questionDetail.getCount());
        }
        boolean firstWordBook = TextUtils.isEmpty(SPUtils.getDatas(activityContext, "other_file", Context.MODE_PRIVATE, "WORD_BOOK"));
        mRlWordGuild.setVisibility(firstWordBook ? View.VISIBLE : View.GONE);
        refreshCollectionState();
        showParts();
        detailFragment = QuestionDetailFragment.newInstance(topicType, questionDetail, frameworkUser);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_topic_detail, detailFragment).commitAllowingStateLoss();
        initTabs(questionItem.getId(), questionDetail);
        prevNum = questionDetail.getPrev_num();
        nextNum = questionDetail.getNext_num();
        mIvLast.setVisibility(prevNum == null ? View.INVISIBLE : View.VISIBLE);
        mIvNext.setVisibility(nextNum == null ? View.INVISIBLE : View.VISIBLE);
        if (isAnswerVisible) {
            bindAnswers();
        }
    }

    /**
     * Each part shows for what it serves, as the question page and the question fragment show them: the VIP offer to
     * a user who isn't VIP; one-line mode on Read Aloud; the full answer where the question has one; auto recording on
     * the types whose audio ends by starting the recording; the blank's box once a listening blank asks for it; the
     * improve button where it leads somewhere (shadowing, a demo audio, an MP3).
     */
    private void showParts() {
        mBntVip.setVisibility(isVip ? View.GONE : View.VISIBLE);
        mTvReMode.setVisibility("read_alouds".equals(topicType) ? View.VISIBLE : View.GONE);
        boolean hasAnswer = !TextUtils.isEmpty(questionItem.getAnswer_in_text()) || !TextUtils.isEmpty(questionItem.getExplanation_in_locale())
                || !TextUtils.isEmpty(questionItem.getTranscript()) || !TextUtils.isEmpty(questionItem.getExam_note());
        mSwitchText.setVisibility(hasAnswer ? View.VISIBLE : View.GONE);
        boolean autoRecords = "type_voice".equals(learnType) && java.util.Arrays.asList("retell_lectures", "ptea_respond_situations",
                "summarize_group_discussions", "repeat_sentences", "answer_questions", "respond_situations").contains(topicType);
        mSwitchAction.setVisibility(autoRecords ? View.VISIBLE : View.GONE);
        mTvTime.setVisibility(autoRecords ? View.VISIBLE : View.GONE);
        mLlSwitch.setVisibility("read_alouds".equals(topicType) || hasAnswer || autoRecords ? View.VISIBLE : View.GONE);
        mLlInput.setVisibility(View.GONE);
        boolean improves = itemAddition != null && (itemAddition.isHas_shadowing() || itemAddition.isHas_demo_audio()) || questionItem.isHas_mp3();
        mTvRead.setVisibility(improves ? View.VISIBLE : View.INVISIBLE);
    }

    private void initTabs(int questionId, QuestionDetail questionDetail) {
        String[] tabTitles = getResources().getStringArray(R.array.art_detail_tab_2);
        fragments = new ArrayList<>();
        for (String title : tabTitles) {
            if (getString(R.string.tv_collection).equals(title)) {
                fragments.add(StudyDiscussFragment.newInstance("TYPE_COLLECTION", topicType, questionId,
                        questionDetail.getSelection_answer_tags(), questionDetail.getAnswer_sort_tags()));
            } else if (getString(R.string.tv_comment).equals(title)) {
                fragments.add(StudyDiscussFragment.newInstance("TYPE_DISCUSS", topicType, questionId, null, null));
            } else if (getString(R.string.tv_my_answer).equals(title)) {
                fragments.add(StudyDiscussFragment.newInstance("TYPE_MINE", topicType, questionId, null, null));
            }
        }
        if (fragments.isEmpty()) return;
        currentFragment = (StudyDiscussFragment) fragments.get(0);
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (fragments != null) {
                    currentFragment = (StudyDiscussFragment) fragments.get(position);
                }
            }
        });
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles));
        mViewPager.setCurrentItem(0);
        mMySlidingTabLayout.setViewPager(mViewPager);
    }

    /**
     * The reference answer, explanation, transcript and exam note of the question, each shown when
     * it has text.
     */
    private void bindAnswers() {
        if (questionItem == null) return;
        List<AnswerEntity> answers = new ArrayList<>();
        if (!TextUtils.isEmpty(questionItem.getAnswer_in_text())) {
            answers.add(new AnswerEntity(activityContext, 51, questionItem.getAnswer_in_text()));
        }
        if (!TextUtils.isEmpty(questionItem.getExplanation_in_locale())) {
            answers.add(new AnswerEntity(activityContext, 52, questionItem.getExplanation_in_locale()));
        }
        if (!TextUtils.isEmpty(questionItem.getTranscript())) {
            answers.add(new AnswerEntity(activityContext, 54, questionItem.getTranscript()));
        }
        if (!TextUtils.isEmpty(questionItem.getExam_note())) {
            answers.add(new AnswerEntity(activityContext, 53, questionItem.getExam_note()));
        }
        mLlRv.setVisibility(answers.isEmpty() ? View.GONE : View.VISIBLE);
        mRvAnswer.setLayoutManager(new LinearLayoutManager(activityContext));
        mRvAnswer.setAdapter(new AnswerAdapter(activityContext, answers, false, this));
    }

    private void loadNeighbour(Integer num) {
        if (num == null) return;
        handler.removeCallbacksAndMessages(null);
        dismissSpeakingPopup();
        questionItem = null;
        questionPresenter.loadPracticeQuestions(topicType, num, tag, orderBy, filter, searchText, false);
    }

    @Override
    public void onQuestionDetailString(QuestionDetail<String> detail, boolean keepHistory) {
        bindQuestionDetail(detail);
    }

    @Override
    public void onQuestionDetailList(QuestionDetail<List<String>> detail, boolean keepHistory) {
        bindQuestionDetail(detail);
    }

    @Override
    public void onQuestionDetailChoice(QuestionDetail<QuestionChoice> detail, boolean keepHistory) {
        bindQuestionDetail(detail);
    }

    public int getQuestionIndex() {
        return topicNum;
    }

    // ---- clicks bound by QuestionDetailActivity_ ----

    void clickNewWord() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("TOPIC_TYPE", topicType);
        bundle.putSerializable("TOPIC_NUM", topicNum);
        AppNavigator.toWordBook(activityContext, bundle);
        mRlWordGuild.setVisibility(View.GONE);
        java.util.Map<String, String> guide = new java.util.HashMap<>();
        guide.put("WORD_BOOK", "is First = false");
        SPUtils.saveDatas(activityContext, "other_file", Context.MODE_PRIVATE, guide);
    }

    void clickRaMode() {
        oneLineMode = !oneLineMode;
        mTvReMode.setSelected(oneLineMode);
        if (detailFragment != null) {
            detailFragment.setAnswerVisibility(isAnswerVisible);
        }
        if (currentFragment != null) {
            currentFragment.loadData(false);
        }
    }

    void showAi(View view) {
        int volumeType = "type_voice".equals(learnType) ? 136 : 137;
        new AIScorePupWindow().showPupWindow(activityContext, aiScoreCount > 0 ? 120 : 121, 150, volumeType, aiScoreCount, mIvAction, null);
    }

    void clickShare(View view) {
        if (questionItem == null) return;
        ShareUtils.share(activityContext, questionItem.getTitle(), questionItem.getName(), questionItem.getQuestion_shared_link(), questionItem.getImage_url());
    }

    void clickCollection(View view) {
        if (questionItem == null || itemAddition == null) return;
        mTvCollectionCancel.setVisibility(collected ? View.VISIBLE : View.GONE);
        mTvCollectionCancelAll.setVisibility(collected ? View.VISIBLE : View.GONE);
        mRelativeLayout.setVisibility(View.VISIBLE);
    }

    void clickCollectOption(View view) {
        mRelativeLayout.setVisibility(View.GONE);
        if (questionItem == null || itemAddition == null) return;
        int id = view.getId();
        if (id == R.id.iv_collect_yellow) {
            markCollection("orange", R.drawable.ic_collection_true);
        } else if (id == R.id.iv_collect_red) {
            markCollection("red", R.drawable.ic_collection_red);
        } else if (id == R.id.iv_collect_green) {
            markCollection("green", R.drawable.ic_collection_green);
        } else if (id == R.id.iv_collect_blue) {
            markCollection("blue", R.drawable.ic_collection_blue);
        } else if (id == R.id.iv_collect_cancel) {
            mIvCollection.setImageResource(R.drawable.ic_collection_false);
            if (itemAddition.getCollection_id() != null) {
                collectPresenter.setCollected(false, topicType, itemAddition.getCollection_id());
            }
            collected = false;
        } else if (id == R.id.iv_collect_cancel_all) {
            collectPresenter.clearCollections(topicType);
        }
    }

    private void markCollection(String type, int imageId) {
        collectionTag = type;
        mIvCollection.setImageResource(imageId);
        collectPresenter.updateCollection(true, topicType, questionItem.getId(), collectionTag);
        collected = true;
    }

    private void refreshCollectionState() {
        if (itemAddition == null) return;
        String colour = itemAddition.getCollection_tag();
        collected = !TextUtils.isEmpty(colour) || itemAddition.getCollection_id() != null;
        int image = R.drawable.ic_collection_false;
        if ("red".equals(colour)) {
            image = R.drawable.ic_collection_red;
        } else if ("green".equals(colour)) {
            image = R.drawable.ic_collection_green;
        } else if ("blue".equals(colour)) {
            image = R.drawable.ic_collection_blue;
        } else if (collected) {
            image = R.drawable.ic_collection_true;
        }
        mIvCollection.setImageResource(image);
    }

    void clickPurchaseVip() {
        AppNavigator.openVipPage(activityContext);
    }

    void clickNavigation(View view) {
        int id = view.getId();
        if (id == R.id.iv_last) {
            loadNeighbour(prevNum);
        } else if (id == R.id.iv_next) {
            loadNeighbour(nextNum);
        } else if (speakingPopup != null && speakingPopup.isShowing()) {
            dismissSpeakingPopup();
        } else {
            appManager.finishActivity(this);
        }
    }

    /**
     * The main button: records a speaking answer, or submits and marks any other.
     */
    void clickAction(View view) {
        if (ensureKeyboardHidden() || questionItem == null) return;
        if ("type_voice".equals(learnType)) {
            startRecord();
        } else {
            submitTypedAnswer();
        }
    }

    /**
     * The improve button: shadowing, imitation of the demo audio, or the improve practice.
     */
    void clickRead(View view) {
        if (questionItem == null || intentParam == null) return;
        intentParam.setTopicNum(topicNum);
        Bundle bundle = new Bundle();
        if (itemAddition != null && (itemAddition.isHas_shadowing() || itemAddition.isHas_demo_audio())) {
            if ("read_alouds".equals(topicType)) {
                bundle.putSerializable(INTENT_PARAM, intentParam);
                bundle.putSerializable("IS_SHADOW", itemAddition.isHas_shadowing());
                AppNavigator.toReadAloudPractice(activityContext, bundle);
            } else {
                bundle.putSerializable("INTENT_MODEL", topicType);
                bundle.putSerializable("INTENT_NUM", topicNum);
                if (itemAddition.isHas_shadowing()) {
                    AppNavigator.toShadowing(activityContext, bundle);
                } else {
                    AppNavigator.toDemoAudio(activityContext, bundle);
                }
            }
        } else if (questionItem.isHas_mp3()) {
            bundle.putSerializable(INTENT_PARAM, intentParam);
            AppNavigator.toImprovePractice(activityContext, bundle);
        }
    }

    void clickTeacher() {
        AppNavigator.toContactTeacher(activityContext);
    }

    /**
     * Puts the text typed in the answer box into the selected blank.
     */
    void clickFillBlank() {
        if (detailFragment != null) {
            detailFragment.fillInputAnswer(mEtAnswer.getText().toString().trim());
        }
        mEtAnswer.setText("");
        mLlInput.setVisibility(View.GONE);
        ensureKeyboardHidden();
    }

    void touchSend(View view) {
        if (questionItem == null) return;
        String text = mEtInput.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            toastUtils.shortToast(getString(R.string.tv_input_your_msg));
            return;
        }
        if (isReply && !TextUtils.isEmpty(replyTarget)) {
            String[] parts = replyTarget.split("&");
            questionPresenter.addComment("answer", parts[0], text, parts.length > 1 ? parts[1] : null);
        } else {
            questionPresenter.addComment(topicType, "" + questionItem.getId(), text, null);
        }
    }

    void answerSwitchChanged(CompoundButton button, boolean checked) {
        isAnswerVisible = checked;
        if (checked) {
            bindAnswers();
        } else {
            mLlRv.setVisibility(View.GONE);
        }
        if (detailFragment != null) {
            detailFragment.setAnswerVisibility(checked);
        }
    }

    void autoSwitchChanged(CompoundButton button, boolean checked) {
        autoRecord = checked;
    }

    // ---- state the fragments and adapters ask about ----

    /**
     * Closes the comment input if it is open; true when it was, so the tap goes no further.
     */
    public boolean ensureKeyboardHidden() {
        if (mLlRlInput != null && mLlRlInput.getVisibility() == View.VISIBLE) {
            mLlRlInput.setVisibility(View.GONE);
            toggleKeyboard(false);
            return true;
        }
        return false;
    }

    /**
     * No recording is in progress.
     */
    public boolean isFragmentIdle() {
        return speakingPopup == null || !speakingPopup.isShowing();
    }

    /**
     * The answer can no longer be changed: it has been marked, or a recording is in progress.
     */
    public boolean isAnswerLocked() {
        return answerChecked || !isFragmentIdle();
    }

    /**
     * A listening blank tapped (the question fragment): the blank's box opens holding its answer, and OK puts the
     * text typed into that blank.
     */
    public void showInputBox(String answer) {
        mLlInput.setVisibility(View.VISIBLE);
        mEtAnswer.setText(answer);
        mEtAnswer.requestFocus();
    }

    public void showCommentBox(String author) {
        mTvCommentTitle.setText(TextUtils.isEmpty(author) ? getString(R.string.tv_comment) : author);
        mLlRlInput.setVisibility(View.VISIBLE);
        mEtInput.requestFocus();
        toggleKeyboard(true);
    }

    public void setPracticeMode(boolean showAnswers) {
        // Back to the question: the answer tabs collapse under it.
        mAppBarLayout.setExpanded(!showAnswers, true);
    }

    public void pauseSpeakingRecord() {
        if (speakingPopup != null) {
            speakingPopup.onPause();
        }
    }

    public void stopFragment() {
        if (detailFragment != null) {
            detailFragment.pausePlaybackIfPlaying();
        }
    }

    public void showWordDetail(String word) {
        wordPresenter.loadWordMean(word, topicType);
        checkWordPopup = new CheckWordPopupWindow(activityContext, topicType, false, word, new CheckWordPopupWindow.WordListener() {
            @Override
            public void addToBook(int wordId) {
                wordPresenter.loadWordDetail(wordId, topicType);
            }

            @Override
            public void delete(long newWordId) {
                wordPresenter.markNewWordLearned(newWordId);
            }

            @Override
            public void dismiss() {
            }
        }, true);
        checkWordPopup.showPopup(mTvTitle);
    }

    @Override
    public void onWordClick(String word) {
        showWordDetail(word);
    }

    @Override
    public void onWordInfo(WordInfo info) {
        if (checkWordPopup != null) {
            checkWordPopup.showWordDetail(info);
        }
    }

    @Override
    public void onWordAdded(long newWordId, int wordSetId) {
        if (newWordId < 0) return;
        toastUtils.shortToast(getString(R.string.tv_word_have_add_to_book));
        if (checkWordPopup != null) {
            checkWordPopup.collected(true, newWordId);
        }
    }

    @Override
    public void onWordRemoved() {
        toastUtils.shortToast(getString(R.string.tv_word_have_remove_book));
        if (checkWordPopup != null) {
            checkWordPopup.collected(false, -1);
        }
    }

    // ---- answering ----

    private void startRecord() {
        if (!isFragmentIdle()) return;
        if (!recordPermitted) {
            toastDialog = new ToastDialogV2.Builder()
                    .setContext(activityContext)
                    .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                    .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                    .setTitle(getString(R.string.tv_alert))
                    .setMessage(getString(R.string.tv_please_check_your_permissions))
                    .setMainBtnText(getString(R.string.tv_sure))
                    .setSecondaryBtnText(getString(R.string.tv_cancel))
                    .setMainClickListener(new RecorderClickListener(this, true))
                    .setSecondaryClickListener(v -> toastDialog.dismiss())
                    .create();
            toastDialog.show();
            return;
        }
        stopFragment();
        speakingPopup = new SpeakingRecordPopupWindow(activityContext, 128, null, recordSeconds(topicType), topicType, isVip, false,
                new SpeakingRecordPopupWindow.RecordListener() {
                    @Override
                    public void cancel() {
                        speakingPopup = null;
                    }

                    @Override
                    public void toVip() {
                        AppNavigator.toVip(activityContext);
                    }

                    @Override
                    public void finishRecord(boolean isAutoPlay, boolean isAutoFinish) {
                        stopFragment();
                    }

                    @Override
                    public void subMitAnswer(@NonNull String path, long time) {
                        uploadAnswerAudio(path, time);
                    }

                    @Override
                    public void continueSubmit() {
                    }

                    @Override
                    public void cancelSubmit() {
                    }

                    @Override
                    public void scoreAnswer() {
                        requestScoreWithGates(lastAnswerId, false);
                    }

                    @Override
                    public void cancelScore() {
                        scoreCancelled = true;
                        speakingPopup = null;
                    }
                });
        speakingPopup.show(mIvAction);
    }

    /**
     * The recording goes to the file host (S3 or OSS, as the app info says); its URL then creates
     * the answer.
     */
    private void uploadAnswerAudio(String path, long durationMs) {
        if (speakingPopup != null) {
            speakingPopup.showViewByStatus(130, "0%");
        }
        String key = ApiEndpoints.buildAudioPath(userInfo.getUuid(), topicType, topicNum, 0, System.currentTimeMillis());
        String seconds = String.valueOf(durationMs / 1000);
        if (UploadManagerKt.uploadS3(activityContext)) {
            awsS3Utils = new AWSS3Utils(activityContext, new AwsUpLoadListener() {
                @Override
                public void initFailed() {
                    onUploadFailed();
                }

                @Override
                public void success(String url) {
                    runOnUiThread(() -> createAnswer(null, seconds, 0, url));
                }

                @Override
                public void progress(long current, long total) {
                }

                @Override
                public void failed(Exception e) {
                    onUploadFailed();
                }
            });
            awsS3Utils.upDate(path, key);
        } else {
            String endpoint = userInfo.getEndpoint();
            String bucket = userInfo.getBucket();
            aliyunOssUtils = new AliyuOssUtils(activityContext, endpoint, bucket, 1);
            String url = "https://" + (TextUtils.isEmpty(userInfo.getRegion()) ? "" : bucket + ".") + endpoint + "/" + key;
            aliyunOssUtils.upLoadFile(key, path, userInfo.getPart_size(), new AliyunProcessListener() {
                @Override
                public void success() {
                    runOnUiThread(() -> createAnswer(null, seconds, 0, url));
                }

                @Override
                public void failed(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    onUploadFailed();
                }

                @Override
                public void failed() {
                }

                @Override
                public void getProcess(long current, long total) {
                }
            });
        }
    }

    private void onUploadFailed() {
        runOnUiThread(() -> {
            if (speakingPopup != null) {
                speakingPopup.showViewByStatus(131, null);
            }
        });
    }

    /**
     * Typed, chosen and ordered answers. The fragment marks the answer right or wrong; an empty
     * answer is refused.
     */
    private void submitTypedAnswer() {
        if (answerChecked || detailFragment == null) return;
        switch (topicType) {
            case "hiws":
                // The fragment marks the clicked words and submits them with their score.
                answerChecked = true;
                RxBus.getDefault().post(new TopicEvent("TYPE_SHOW_RECORD"));
                return;
            case "r_mcs":
            case "l_mcs":
            case "l_hcs":
            case "l_smw": {
                QuestionChoice choice = detailFragment.getSelectedChoice();
                if (choice == null) {
                    toastUtils.shortToast(getString(R.string.tv_please_choice_answer));
                    return;
                }
                markAndSubmit(new Gson().toJson(new String[]{choice.getLabel()}), choice.isCorrect() ? 1 : 0);
                return;
            }
            case "r_mcm":
            case "l_mcm": {
                List<QuestionChoice> choices = detailFragment.getSelectedChoices();
                if (choices == null || choices.isEmpty()) {
                    toastUtils.shortToast(getString(R.string.tv_please_choice_answer));
                    return;
                }
                List<String> labels = new ArrayList<>();
                int score = 0;
                for (QuestionChoice choice : choices) {
                    labels.add(choice.getLabel());
                    score += choice.isCorrect() ? 1 : -1;
                }
                markAndSubmit(new Gson().toJson(labels), Math.max(score, 0));
                return;
            }
            case "ro": {
                List<QuestionParas> paras = detailFragment.getParasAnswers();
                if (paras == null || paras.isEmpty()) return;
                List<String> order = new ArrayList<>();
                for (QuestionParas para : paras) {
                    order.add(para.getId());
                }
                markAndSubmit(new Gson().toJson(order), 0);
                return;
            }
            case "fib_rd":
            case "fib_wr":
            case "l_fib": {
                List<String> blanks = detailFragment.getChoiceAnswers();
                boolean any = false;
                if (blanks != null) {
                    for (String blank : blanks) {
                        any |= !TextUtils.isEmpty(blank);
                    }
                }
                if (!any) {
                    toastUtils.shortToast(getString(R.string.tv_please_choice_answer));
                    return;
                }
                markAndSubmit(new Gson().toJson(blanks), 0);
                return;
            }
            default:
                // Written answers (essays, SWT, SST, WFD): typed in the question fragment's answer box, which counts
                // the words and takes a chosen template; the screen's own box (et_answer) fills a selected blank.
                String text = detailFragment.binding != null
                        ? detailFragment.binding.editText.getText().toString() : mEtAnswer.getText().toString();
                if (TextUtils.isEmpty(text.trim())) {
                    toastUtils.shortToast(getString(R.string.tv_input_your_msg));
                    return;
                }
                answerChecked = true;
                createAnswer(text, String.valueOf((System.currentTimeMillis() - startTime) / 1000), 0, null);
        }
    }

    private void markAndSubmit(String answerJson, int score) {
        answerChecked = true;
        RxBus.getDefault().post(new TopicEvent("TYPE_SHOW_RECORD"));
        submitRecordResult(answerJson, score);
    }

    /**
     * An objective answer, marked by the fragment: the user's choices as JSON and their score.
     */
    public void submitRecordResult(String answerJson, int score) {
        answerChecked = true;
        createAnswer(answerJson, String.valueOf((System.currentTimeMillis() - startTime) / 1000), score, null);
    }

    private void createAnswer(String text, String seconds, int score, String audioUrl) {
        if (questionItem == null) return;
        BaseSubscriber.closeCurrentLoadingDialog();
        questionPresenter.submitAnswer(topicType, "" + questionItem.getId(), text, seconds, score, audioUrl);
    }

    /**
     * The answer was created (or, with a null entity, refused).
     */
    @Override
    public void onAnswerScore(AnswerScoreEntity entity, boolean isError) {
        if (entity == null || entity.getAnswer() == null) {
            answerChecked = false;
            if (speakingPopup != null) {
                speakingPopup.showViewByStatus(131, null);
            }
            return;
        }
        lastAnswerId = String.valueOf(entity.getAnswer().getId());
        if (questionItem != null) {
            RxBus.getDefault().post(new DoneEvent(questionItem.getId()));
        }
        if (currentFragment != null) {
            currentFragment.loadData(false);
        }
        if ("type_voice".equals(learnType)) {
            if (speakingPopup != null) {
                speakingPopup.showViewByStatus(132, null);
            }
        } else if ("type_write".equals(learnType) || "ssts".equals(topicType) || "core_ssts".equals(topicType)) {
            showScoreConfirm(lastAnswerId, false);
        } else {
            toastUtils.shortToast(getString(R.string.tv_you_have_finished));
        }
    }

    /**
     * Scoring is for VIP members with a verified account, or for others while free credits last.
     */
    private void requestScoreWithGates(String answerId, boolean noLanguage) {
        if (TextUtils.isEmpty(answerId)) return;
        if (isVip) {
            if ("unverified".equals(userInfo.getVerification_status())) {
                showVerifyDialog();
            } else {
                requestScore(answerId, noLanguage);
            }
        } else if (aiScoreCount > 0) {
            aiScorePopup = new AIScorePupWindow();
            aiScorePopup.showPupWindow(activityContext, 120, 151, 136, aiScoreCount, mIvAction, () -> requestScore(answerId, noLanguage));
        } else {
            aiScorePopup = new AIScorePupWindow();
            aiScorePopup.showPupWindow(activityContext, 121, 150, 136, aiScoreCount, mIvAction, null);
        }
    }

    /**
     * Written answers first ask for the accent to score against; speaking answers score at once.
     */
    public void requestScore(String answerId, boolean noLanguage) {
        if (!noLanguage && ("type_write".equals(learnType) || "ssts".equals(topicType) || "core_ssts".equals(topicType))) {
            showLanguageDialog(answerId);
        } else {
            startAiScore(answerId);
        }
    }

    private void showLanguageDialog(String answerId) {
        languageDialog = new ToastDialogV2.Builder()
                .setContext(activityContext)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setTitle(getString(R.string.tv_please_choice_your_language))
                .setMessage(getString(R.string.tv_choice_language_dec))
                .setMainBtnText(getString(R.string.tv_american))
                .setSecondaryBtnText(getString(R.string.tv_birtish))
                .setMainClickListener(v -> {
                    languageDialog.dismiss();
                    selectedLanguage = "american";
                    startAiScore(answerId);
                })
                .setSecondaryClickListener(v -> {
                    languageDialog.dismiss();
                    selectedLanguage = "british";
                    startAiScore(answerId);
                }).create();
        languageDialog.show();
    }

    private void startAiScore(String answerId) {
        scoreCancelled = false;
        if (speakingPopup != null) {
            speakingPopup.showViewByStatus(133, null);
        } else if (aiScoringPopup != null) {
            aiScoringPopup.showPupWindow(mIvAction, () -> scoreCancelled = true);
        }
        BaseSubscriber.closeCurrentLoadingDialog();
        aiScorePresenter.submitScore(answerId, selectedLanguage);
    }

    /**
     * An answer of the user's that is still waiting for its AI score.
     */
    public void showAiScore(String answerId) {
        startAiScore(answerId);
    }

    public void showScoreConfirm(String answerId, boolean noLanguage) {
        scoreConfirmDialog = new ToastDialogV2.Builder()
                .setContext(activityContext)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setTitle(getString(R.string.tv_if_you_will_score_the_item))
                .setMainBtnText(getString(R.string.tv_sure))
                .setSecondaryBtnText(getString(R.string.tv_cancel))
                .setMainClickListener(new ScoreClickListener(this, answerId, noLanguage))
                .setSecondaryClickListener(v -> scoreConfirmDialog.dismiss())
                .create();
        scoreConfirmDialog.show();
    }

    @Override
    public void onScoreLoaded(AnswerScoreEntity entity, String answerId) {
        if (scoreCancelled) return;
        if ("waiting_ai".equals(entity.getScore_status())) {
            Message message = handler.obtainMessage(MSG_POLL_SCORE, answerId);
            handler.sendMessageDelayed(message, 5000);
            return;
        }
        if (answerId.equals(lastScoredId)) return;
        lastScoredId = answerId;
        if (!isVip) {
            aiScoreCount--;
        }
        if (aiScoringPopup != null && aiScoringPopup.isShow()) {
            aiScoringPopup.dismiss();
        }
        dismissSpeakingPopup();
        if (currentFragment != null) {
            currentFragment.loadData(false);
        }
        openAnswerDetail(answerId);
    }

    @Override
    public void onScoreFailed(String answerId, boolean isProcessingError) {
        if (aiScoringPopup != null && aiScoringPopup.isShow()) {
            aiScoringPopup.dismiss();
        }
        if (speakingPopup != null) {
            speakingPopup.showViewByStatus(134, null);
        }
        if (currentFragment != null) {
            currentFragment.loadData(false);
        }
    }

    /**
     * Opens the AI score report of an answer.
     */
    public void openAnswerDetail(String answerId) {
        String type;
        if ("type_voice".equals(learnType)) {
            type = "TOP_SPEAKING";
        } else if ("type_write".equals(learnType) || "ssts".equals(topicType) || "core_ssts".equals(topicType)) {
            type = "TOP_WRITING";
        } else if ("wfds".equals(topicType)) {
            type = "TOP_WFDS";
        } else {
            return;
        }
        if (TextUtils.isEmpty(answerId)) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("DETAIL_NUM", topicNum);
        bundle.putSerializable("DETAIL_ANSWER_ID", Long.parseLong(answerId));
        bundle.putSerializable("DETAIL_QUESTION_TYPE", type);
        AppNavigator.toAnswerDetail(activityContext, bundle);
    }

    /**
     * An answer tapped in the lists: a scored one opens its report, the user's own unscored one
     * can be scored.
     */
    public void onAnswerSelected(AnswerInfo answerInfo, String selectionTag) {
        if (answerInfo == null || answerInfo.getAttributes() == null) return;
        String status = answerInfo.getAttributes().getScore_status();
        if ("ai_completed".equals(status)) {
            openAnswerDetail(answerInfo.getId());
            return;
        }
        if (answerInfo.getUser() == null || !userInfo.getUuid().equals(answerInfo.getUser().getUuid())) return;
        lastAnswerId = answerInfo.getId();
        if ("waiting_ai".equals(status)) {
            startAiScore(lastAnswerId);
        } else if ("type_voice".equals(learnType)) {
            requestScoreWithGates(lastAnswerId, false);
        } else {
            showScoreConfirm(lastAnswerId, false);
        }
    }

    /**
     * Scoring needs a verified account: by phone where the app is set up for it, else by email.
     */
    private void showVerifyDialog() {
        boolean byPhone = userInfo.getSetup() != null && userInfo.getSetup().isPhone_verification();
        verifyDialog = new ToastDialogV2.Builder()
                .setContext(activityContext)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setTitle(getString(R.string.tv_inform_space))
                .setMessage(getString(byPhone ? R.string.tv_scoring_after_vertify_phone : R.string.tv_scoring_after_vertify_email))
                .setMainBtnText(getString(R.string.tv_verify_now))
                .setSecondaryBtnText(getString(R.string.tv_close))
                .setMainClickListener(v -> {
                    verifyDialog.dismiss();
                    if (byPhone) {
                        AppNavigator.toVerifyPhone(activityContext);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("web_title", getString(R.string.tv_verfity_email));
                        bundle.putSerializable("web_url", String.format(ApiEndpoints.buildWwwUrl("users/confirmation/new?user_detail=%1$s&platform=mobile&locale=%2$s", isEnglishLocale),
                                android.net.Uri.encode(userInfo.getEmail()), isEnglishLocale ? "en" : "zh-CN"));
                        AppNavigator.toWebView(activityContext, bundle);
                    }
                })
                .setSecondaryClickListener(v -> verifyDialog.dismiss())
                .create();
        verifyDialog.show();
    }

    private void dismissSpeakingPopup() {
        if (speakingPopup != null) {
            if (speakingPopup.isShowing()) {
                speakingPopup.dismiss();
            }
            speakingPopup = null;
        }
    }

    private static int recordSeconds(String type) {
        switch (type) {
            case "answer_questions":
                return 10;
            case "repeat_sentences":
                return 15;
            case "summarize_group_discussions":
                return 120;
            default:
                return 40;
        }
    }

    // ---- comments and collections ----

    @Override
    public void onCommentAdded() {
        mLlRlInput.setVisibility(View.GONE);
        toggleKeyboard(false);
        mEtInput.setText("");
        isReply = false;
        replyTarget = null;
        if (currentFragment != null) {
            currentFragment.loadData(false);
        }
    }

    @Override
    public void onCollectionChanged(CollectionInfo info) {
        if (questionItem == null || itemAddition == null) return;
        if (info != null) {
            itemAddition.setCollection_tag(collectionTag);
            itemAddition.setCollection_id(info.getCollection_id());
            RxBus.getDefault().post(new CollectionEvent(true, questionItem.getId(), collectionTag, info.getCollection_id()));
        } else {
            itemAddition.setCollection_tag(null);
            itemAddition.setCollection_id(null);
            RxBus.getDefault().post(new CollectionEvent(false, questionItem.getId()));
        }
    }

    @Override
    public void onCollectionsCleared() {
        collected = false;
        mIvCollection.setImageResource(R.drawable.ic_collection_false);
        if (itemAddition != null) {
            itemAddition.setCollection_tag(null);
            itemAddition.setCollection_id(null);
        }
        RxBus.getDefault().post(new CollectionEvent(true));
    }

    /**
     * Polls a score that is still being made, and starts a recording after the audio's delay.
     */
    static class ScoreHandler extends Handler {
        private final WeakReference<QuestionDetailActivity> activityRef;

        ScoreHandler(QuestionDetailActivity activity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            QuestionDetailActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) return;
            if (msg.what == MSG_POLL_SCORE) {
                activity.aiScorePresenter.submitScore((String) msg.obj, activity.selectedLanguage);
            } else if (msg.what == MSG_START_RECORD) {
                if (!activity.recordPending) return;
                activity.recordPending = false;
                activity.startRecord();
            }
        }
    }
}

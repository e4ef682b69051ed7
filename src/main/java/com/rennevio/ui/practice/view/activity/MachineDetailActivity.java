/*
 * Shows one practice topic with its answer notes, labels and three tabbed answer lists, and lets
 * the user move to neighbouring topics, collect the topic, post comments and request AI scoring.
 * Intent extras read in init select the topic; TopicPresenter loads it and calls back showTopic,
 * showTopicList or showTopicString, and all three pass the result to bindTopic, which rebuilds the
 * tabs, detail fragment, answer cards, labels and prev/next arrows. Scoring starts from the
 * confirm dialog or scoreVoice, passes the VIP and remaining-count checks, reaches requestAiScore,
 * and onScoreResult requests again while the server reports waiting_ai. RxBus events from child
 * screens open the comment bar, scroll, show the keyboard or stop load-more, the last through
 * MessageHandler. clearState runs before another topic is loaded because bindTopic expects to
 * build fresh lists and adapters.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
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
import com.rennevio.ui.practice.entity.TopicBean;
import com.rennevio.ui.practice.entity.TopicEntity;
import com.rennevio.ui.practice.entity.TopicEvent;
import com.rennevio.ui.practice.view.fragment.AiScoreFragment;
import com.rennevio.ui.practice.view.fragment.AnswerListFragment;
import com.rennevio.ui.practice.view.fragment.TopicDetailFragment;
import com.rennevio.ui.practice.view.contract.AnswerViewCallback;
import com.rennevio.ui.practice.view.contract.CollectionViewCallback;
import com.rennevio.ui.practice.view.contract.TopicView;
import com.rennevio.utils.DensityUtil;
import com.rennevio.utils.listener.KeyboardChangeListener;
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
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.rxbus.RxBus;
import com.branelix.util.sp.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Touch;
import org.androidannotations.annotations.ViewById;

import rx.Subscription;
import rx.functions.Action1;

@EActivity(R.layout.machine_detail_activity)
public class MachineDetailActivity extends BaseFragmentActivity implements TopicView, AnswerViewCallback, CollectionViewCallback {

    /**
     * Intent extra keys read in init and written back into the Bundle sent to the topic list;
     * TOPIC_NUM and TOPIC_ID are read as ints with 0 as the default when missing.
     */
    public static final String STUDY_NAME_KEY = "STUDY_NAME";
    public static final String TOPIC_TYPE_KEY = "TOPIC_TYPE";
    public static final String TOPIC_NUM_KEY = "TOPIC_NUM";          //题号
    public static final String TOPIC_ID_KEY = "TOPIC_ID";            //题目id

    public static final String TOPIC_TAG_KEY = "TOPIC_TAG";          //标签
    public static final String TOPIC_SEARCH_KEY = "TOPIC_SEARCH";    //搜索
    /**
     * When true, every loadTopic call, including prev/next loads, gets 3 as its last argument
     * instead of 2.
     */
    public static final String FROM_COMMUNITY_KEY = "FROM_COMMUNITY";

    /**
     * Message codes handled by MessageHandler: load-more asks the current tab for its next page,
     * stop-load ends the footer's load-more state.
     */
    public static final int MSG_LOAD_MORE = 0x0094;
    public static final int MSG_STOP_LOAD = 0x0095;

    @ViewById
    TextView tvAction;

    @ViewById
    SmartRefreshLayout refreshLayout;

    @ViewById
    FrameLayout topicContainer;

    @ViewById
    RecyclerView rvAnswers;

    @ViewById
    RecyclerView rvLabels;

    /**
     * Two indicators bound to the same pager: topIndicator scrolls with the content,
     * floatingIndicator is made visible once the top one scrolls to less than 70dp from the screen
     * top, as set up in initRefresh.
     */
    @ViewById
    MagicIndicator topIndicator, floatingIndicator;

    @ViewById
    ObservableScrollView scrollView;

    /**
     * Hosts the three AnswerListFragment tabs; updateHeight is called with the selected index on
     * every page change and with 0 when tabs are built.
     */
    @ViewById
    public CustomViewPager viewPager;

    @ViewById
    ImageView ivPrev, ivNext, ivCollection;

    @ViewById
    LinearLayout topBar, layoutAnswers, layoutExplanations, layoutComment;

    @ViewById
    TextView tvCommentHint;

    @ViewById
    EditText etComment;

    /**
     * viewShadow is shown and hidden together with floatingIndicator.
     */
    @ViewById
    View viewShadow, viewStatusBar;

    @ViewById
    FrameLayout flPopupContainer;

    /**
     * Created with the activity, so its messages are handled on the thread the activity was built
     * on; pending messages are removed in onDestroy.
     */
    private MessageHandler handler = new MessageHandler(this);
    /**
     * Kept in a field so the speed chooser, onPause and onDestroy can reach the popup last opened;
     * replaced each time showRecordPopup runs.
     */
    private RecordVideoPopupwindow recordPopup = null;
    /**
     * Read from the LEARN_TYPE extra; type_voice and type_write decide which scoring path runs and
     * which coupon count bindTopic reads.
     */
    private String learnType;
    private String topicType;
    /**
     * Start from the extras and are overwritten by each bindTopic, so after a topic is bound the
     * topic-list bundle describes the topic on screen.
     */
    private int topicNum;
    private int topicId;
    private String studyName;
    private String topicTag;
    private String topicSearch;
    /**
     * Both are rebuilt by initTabs for every topic and set to null by clearState; the page
     * listener checks fragments for null because events can arrive in between.
     */
    private List<Fragment> fragments;
    /**
     * When true, scoring goes ahead without checking or showing the remaining count.
     */
    private boolean isAiVip = false;
    private String[] tabTitles;
    /**
     * Tab shown now; it receives comment reloads, load-more requests, refreshed lists after
     * scoring and newly scored answers.
     */
    private AnswerListFragment currentFragment;
    private CommonNavigator topNavigator;
    private CommonNavigator floatingNavigator;
    private TopicPagerAdapter pagerAdapter;
    private TopicPresenter topicPresenter;
    private TopicBean topicBean;
    /**
     * Filled from TYPE_CREAT_COMMENT events; for an answer reply replyCommentId may hold two ids
     * joined by &, which onSendTouch splits into the target and the reply id.
     */
    private String replyCommentId;
    private AnswerPresenter answerPresenter;
    private ToastDialogV2 mainDialog;
    private ToastDialogV2 languageDialog;
    private List<AnswerEntity> answerEntities;
    private LabelAdapter labelAdapter;
    private List<TopicBean.TopicLab> labels;
    private AnswerListAdapter answerAdapter;
    private boolean isAnswerReply;
    private boolean fromCommunity = false;
    @ViewById
    TextView tvTitle;
    private CollectionPresenter collectionPresenter;
    private boolean isCollected;    //是否已经收藏
    protected Subscription collectionSubscription;
    private List<PointEntity> speedList;
    /**
     * Filled from the voice or write coupon count in bindTopic and lowered by one after each
     * finished score.
     */
    private int aiScoreCount;     //此题你还可以评分的次数
    private AIScoreingPopWindow aiScorePopup;
    /**
     * Set only by the accent dialog and sent with every score request, including repeated
     * waiting_ai requests; it keeps its last value for later requests that skip the dialog.
     */
    private String accent;

    @AfterViews
    void init() {
        // Without a stored user the screen sends the user to login and closes before reading any
        // extra.
        topBar.setBackgroundResource(R.color.color_blue);
        setStatusBarColor(viewStatusBar, R.color.color_blue);

        userInfo = SPUtils.getUserInfo(context);
        if (userInfo == null) {
            toastUtils.shortToast(R.string.tv_please_login_first);
            AppNavigator.toLogin(context, null);
            appManager.finishActivity(this);
            return;
        }
        // Keeps the screen on while this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        fromCommunity = getIntent().getBooleanExtra(FROM_COMMUNITY_KEY, false);
        learnType = getIntent().getStringExtra("LEARN_TYPE");
        topicType = getIntent().getStringExtra(TOPIC_TYPE_KEY);
        topicNum = getIntent().getIntExtra(TOPIC_NUM_KEY, 0);
        topicId = getIntent().getIntExtra(TOPIC_ID_KEY, 0);
        studyName = getIntent().getStringExtra(STUDY_NAME_KEY);
        topicTag = getIntent().getStringExtra(TOPIC_TAG_KEY);
        topicSearch = getIntent().getStringExtra(TOPIC_SEARCH_KEY);

        tvTitle.setText(studyName);
        initSpeedList();

        topicPresenter = new TopicPresenter(context, this);
        // Checked after TopicPresenter is built but before anything loads; an empty or missing
        // TOPIC_TYPE closes the activity, so the other presenters and listeners are never set up.
        if (TextUtils.isEmpty(topicType)) {
            appManager.finishActivity(this);
            return;
        }
        answerPresenter = new AnswerPresenter(context, this);
        // The last argument is 3 when opened from the community and 2 otherwise; the result
        // arrives through one of the showTopic callbacks, which bind it or close the screen on
        // null.
        topicPresenter.loadTopic(topicType, topicTag, topicSearch, topicNum, fromCommunity ? 3 : 2);

        collectionPresenter = new CollectionPresenter(context, this);

        initRefresh();

        subscribeEvents();

        initKeyboardListener();
        // One scoring popup is reused for every request made from this screen.
        aiScorePopup = new AIScoreingPopWindow(context);
    }

    private void initSpeedList() {
        // Wraps each entry of the video_speed string array in a PointEntity, in array order, as
        // the choices offered by the record popup's speed chooser.
        speedList = new ArrayList<>();
        String[] speedArr = context.getResources().getStringArray(R.array.video_speed);
        for (String aSpeedArr : speedArr) {
            PointEntity point = new PointEntity(aSpeedArr);
            speedList.add(point);
        }
    }

    /**
     * 收藏
     */
    @Click(R.id.iv_collection)
    void onCollectionClick(final View v) {
        // Nothing happens before a topic is bound. The click toggles optimistically: the icon and
        // an RxBus CollectionEvent change first, then the presenter is asked. Uncollecting needs
        // the collection id, so when it is null only the local state flips; collecting sends the
        // topic id, and onCollectionInfo later stores the returned collection id.
        if (topicBean == null) {
            return;
        }
        // Closes any loading dialog left open by an earlier request before starting this one.
        BaseSubscriber.closeCurrentLoadingDialog();
        if (isCollected) {
            // Posted before the request so every listener, including this activity's own
            // subscription, shows the new state at once.
            RxBus.getDefault().post(new CollectionEvent(false, topicBean.getId()));
            ivCollection.setImageResource(R.drawable.ic_collection_false);
            if (topicBean.getCollection_id() != null) {
                collectionPresenter.collect(false, topicType, topicBean.getCollection_id());
            }
        } else {
            RxBus.getDefault().post(new CollectionEvent(true, topicBean.getId()));
            ivCollection.setImageResource(R.drawable.ic_collection_true);
            collectionPresenter.collect(true, topicType, topicBean.getId());
        }
        // Flipped after either branch, so the next click takes the opposite branch.
        isCollected = !isCollected;
    }

    public void showScore(final AnswerInfo entity, final AnserScoreInfo scoreInfo) {
        // Picks the score fragment tag from the learn type: speaking for type_voice, writing for
        // type_write or an ssts topic, and returns without showing anything for any other type.
        String tag = null;
        if ("type_voice".equals(learnType)) {
            tag = "TOP_SPEAKING";
        } else if ("type_write".equals(learnType) || "ssts".equals(topicType)) {
            tag = "TOP_WRITING";
        } else {
            return;
        }

        if (!TextUtils.isEmpty(tag)) {
            // The fragment in rl_ai_score shows the AnswerInfo's attributes converted by
            // answerToScore when an entity is given, else the given score info; onScoreResult
            // passes a null entity.
            if (entity != null) {
                replaceFragment(R.id.rl_ai_score, AiScoreFragment.newInstance(tag, AnserScoreInfo.answerToScore(entity.getAttributes())));
            } else if (scoreInfo != null) {
                replaceFragment(R.id.rl_ai_score, AiScoreFragment.newInstance(tag, scoreInfo));
            }
        }
        // Checked apart from the fragment step: a result without score components still replaces
        // the fragment but opens no record popup.
        if (entity != null && entity.getAttributes().getScores().getComponents() != null) {
            AnserScoreInfo scores = AnserScoreInfo.answerToScore(entity.getAttributes());
            showRecordPopup(scores);
        } else if (scoreInfo != null && scoreInfo.getScores().getComponents() != null) {
            showRecordPopup(scoreInfo);
        }
    }


    private void showRecordPopup(final AnserScoreInfo scoreInfo) {
        // Builds a new popup for the given scores and shows it anchored on tvAction; an
        // IOException from building or showing it is only printed, and no popup appears.
        try {
            recordPopup = new RecordVideoPopupwindow(context, 112, scoreInfo, new RecordVideoPopupwindow.BtnClickListener() {
                @Override
                public void cancel() {
                    // Cancelling clears any views placed in flPopupContainer.
                    if (flPopupContainer.getChildCount() > 0) {
                        flPopupContainer.removeAllViews();
                    }
                }

                @Override
                public void confim(int select, String mp3Url, long voiceTime) {
                    // Only selection 17 adds the scored answer to the current tab, under the
                    // logged-in user's nickname and image.
                    if (select == 17 && currentFragment != null) {
                        // Attributes is a non-static inner class of AnswerInfo, so a new
                        // AnswerInfo instance is needed to create one from the score info.
                        AnswerInfo.Attributes attributes = new AnswerInfo().new Attributes(scoreInfo);
                        currentFragment.addAnswer(attributes, userInfo.getNickname(), userInfo.getImage_url());
                    }
                }

                @Override
                public void showDetail(Components components) {
                    AnswerDetailPupWindow.showPupWindow(context, tvAction, components);
                }

                @Override
                public void shoiceSpeed() {
                    // Shows speedList anchored on tvAction; the chosen entry's text is passed back
                    // to the record popup if one is still held.
                    PositionPupWindow.showPupWindow(context, tvAction, false, 0, 0, speedList, new PositionPupWindow.PupClickListener() {
                        @Override
                        public void choice(PointEntity entity) {
                            if (recordPopup != null) {
                                recordPopup.choiceSpeed(entity.getText());
                            }
                        }
                    });
                }
            });
            recordPopup.showPup(tvAction);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void showScoreConfirm(final String answerPath) {
        // Entry point for confirming a score without skipping the accent step.
        showScoreConfirmDialog(answerPath, false);
    }

    public void showScoreConfirmDialog(final String answerPath, final boolean skipAccent) {
        // Asks the user to confirm scoring. Confirming acts only for type_write or ssts topics: a
        // VIP scores at once, a user with remaining count first sees the count popup whose button
        // scores, and a user with no count sees the popup with no scoring action. Each scoring
        // path also posts TYPE_HIDE_PUP; both buttons dismiss the dialog if it is still showing.
        mainDialog = new ToastDialogV2.Builder()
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
                                scoreAnswer(answerPath, skipAccent);
                                RxBus.getDefault().post(new TopicEvent("TYPE_HIDE_PUP"));
                            } else {
                                if (aiScoreCount > 0) {
                                    AIScorePupWindow.showPupWindow(context, 120, 151, 137, aiScoreCount, tvAction, new AIScorePupWindow.Btnclicklistener() {
                                        @Override
                                        public void toScores() {
                                            scoreAnswer(answerPath, skipAccent);
                                            RxBus.getDefault().post(new TopicEvent("TYPE_HIDE_PUP"));
                                        }
                                    });
                                } else {
                                    AIScorePupWindow.showPupWindow(context, 121, 150, 137, aiScoreCount, tvAction, null);
                                }
                            }
                        }
                        if (mainDialog.isShowing()) {
                            mainDialog.dismiss();
                        }
                    }
                })
                .setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mainDialog.isShowing()) {
                            mainDialog.dismiss();
                        }
                    }
                }).create();
        mainDialog.show();
    }


    public void scoreVoice(final String answerPath) {
        // Voice counterpart of the confirm step, without a dialog: it acts only for type_voice and
        // uses the same VIP, remaining-count and no-count branches, with a different third
        // argument to the count popup.
        if ("type_voice".equals(learnType)) {
            if (isAiVip) {
                scoreVoiceNow(answerPath);
                RxBus.getDefault().post(new TopicEvent("TYPE_HIDE_PUP"));
            } else {
                if (aiScoreCount > 0) {
                    AIScorePupWindow.showPupWindow(context, 120, 151, 136, aiScoreCount, tvAction, new AIScorePupWindow.Btnclicklistener() {
                        @Override
                        public void toScores() {
                            scoreVoiceNow(answerPath);
                            RxBus.getDefault().post(new TopicEvent("TYPE_HIDE_PUP"));
                        }
                    });
                } else {
                    AIScorePupWindow.showPupWindow(context, 121, 150, 136, aiScoreCount, tvAction, null);
                }
            }
        }
    }


    public void scoreVoiceNow(final String answerPath) {
        // Voice answers pass skipAccent as false; with a type_voice learn type this still reaches
        // requestAiScore directly unless the topic type is ssts.
        scoreAnswer(answerPath, false);
    }

    public void scoreAnswer(final String answerPath, boolean skipAccent) {
        // && groups before ||, so the accent dialog is shown for type_write unless skipAccent is
        // set and for an ssts topic in every case; everything else goes straight to
        // requestAiScore.
        if (!skipAccent && "type_write".equals(learnType) || "ssts".equals(topicType)) {
            chooseAccent(answerPath);
        } else {
            requestAiScore(answerPath);
        }
    }

    private void requestAiScore(String answerPath) {
        // Reset before showing the scoring popup, whose close button sets it; onScoreResult checks
        // it first, so closing the popup drops any later result and also stops the repeated
        // waiting_ai requests.
        scoreCancelled = false;
        if (aiScorePopup != null) {
            aiScorePopup.showPupWindow(tvAction, new AIScoreingPopWindow.Btnclicklistener() {
                @Override
                public void close() {
                    scoreCancelled = true;
                }
            });
        }
        // Closes any open loading dialog so the scoring popup is the only progress shown while the
        // request runs.
        BaseSubscriber.closeCurrentLoadingDialog();
        answerPresenter.requestScore(answerPath, accent);
    }

    private void chooseAccent(final String answerPath) {
        // Asks for American or British: the main button sets accent to american, the secondary to
        // british, and each dismisses the dialog before requestAiScore. No request starts until
        // one of the two buttons is pressed.
        languageDialog = new ToastDialogV2.Builder()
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
                        if (languageDialog.isShowing()) {
                            languageDialog.dismiss();
                        }
                        accent = "american";
                        requestAiScore(answerPath);
                    }
                })
                .setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (languageDialog.isShowing()) {
                            languageDialog.dismiss();
                        }
                        accent = "british";
                        requestAiScore(answerPath);
                    }
                }).create();
        languageDialog.show();
    }


    /**
     * 点击切换题目
     */
    @Click({R.id.iv_last, R.id.rl_left, R.id.rl_next, R.id.iv_next, R.id.rl_last})
    void onNavClick(View v) {
        // rl_left closes the screen; the last and next controls load the neighbour number taken
        // from the current topic and do nothing at either end, where that number is null. Before
        // loading, clearState drops the old topic's state and the scroll returns to the top, so
        // bindTopic starts from empty state.
        switch (v.getId()) {
            case R.id.rl_left:
                appManager.finishActivity(this);
                break;
            case R.id.iv_last:
            case R.id.rl_last:
                if (prevNum == null) {
                    return;
                }
                clearState();
                scrollView.scrollTo(0, 0);
                topicPresenter.loadTopic(topicType, topicTag, topicSearch, prevNum, fromCommunity ? 3 : 2);
                break;
            case R.id.iv_next:
            case R.id.rl_next:
                if (nextNum == null) {
                    return;
                }
                clearState();
                scrollView.scrollTo(0, 0);
                topicPresenter.loadTopic(topicType, topicTag, topicSearch, nextNum, fromCommunity ? 3 : 2);
                break;
            default:
                break;
        }
    }

    private void clearState() {
        // Empties the shared lists in place first so adapters still attached to views show
        // nothing, then nulls every reference so the next bindTopic builds new ones. With
        // topicBean null, collecting and sending do nothing until the next topic arrives;
        // onDestroy also calls this.
        if (answerEntities != null) {
            answerEntities.clear();
        }
        if (labels != null) {
            labels.clear();
        }
        if (labelAdapter != null) {
            labelAdapter.clearList();
            labelAdapter.notifyDataSetChanged();
        }
        if (answerAdapter != null) {
            answerAdapter.clearList();
            answerAdapter.notifyDataSetChanged();
        }
        answerAdapter = null;
        labelAdapter = null;
        labels = null;
        answerEntities = null;
        tabTitles = null;
        fragments = null;
        topicContainer.removeAllViews();
        viewPager.removeAllViews();
        topicBean = null;
    }

    /**
     * Time of the last accepted send touch, used to ignore any touch within the next 1000 ms.
     */
    private long lastClickTime = 0;

    /**
     * 发送评论
     */
    @Touch(R.id.tv_send)
    void onSendTouch(final View v) {
        // @Touch fires for each motion event of a gesture, so this window also keeps the later
        // events of one tap from sending the same comment twice; e.g. a touch at 5400 ms after one
        // accepted at 5000 ms returns at once. The time is stored before the topic and text
        // checks, so a rejected touch also starts a new window.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if (topicBean == null || etComment == null) {
            return;
        }
        if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
            toastUtils.shortToast(R.string.tv_input_your_msg);
            return;
        }

        // A topic comment goes to the topic type and id, with replyCommentId as the reply target,
        // null when not replying. An answer reply uses the type answer: a value such as 12&40
        // sends to target 12 with reply id 40, while a value without & is the target alone.
        if (!isAnswerReply) {
            topicPresenter.sendComment(topicType, "" + topicBean.getId(), etComment.getText().toString(), replyCommentId);
        } else {
            if (replyCommentId.contains("&")) {
                topicPresenter.sendComment("answer", replyCommentId.split("&")[0], etComment.getText().toString(), replyCommentId.split("&")[1]);
            } else {
                topicPresenter.sendComment("answer", replyCommentId, etComment.getText().toString(), null);
            }
        }
    }


    @Override
    public void onCommentSent() {
        // Hides the comment bar and keyboard, clears the text and calls loadData(false) on the
        // current tab, while load-more uses true.
        layoutComment.setVisibility(View.GONE);
        showKeyboard(false);
        if (etComment != null) {
            etComment.setText("");
        }
        currentFragment.loadData(false);
    }

    @Click(R.id.ll_quanbu)
    void onTopicListClick(final View v) {
        // Number, id and name come from the last bound topic; learn type, topic type and filters
        // come from the original extras.
        bundle = new Bundle();
        bundle.putSerializable("LEARN_TYPE", learnType);
        bundle.putSerializable(TOPIC_TYPE_KEY, topicType);
        bundle.putSerializable(TOPIC_NUM_KEY, topicNum);
        bundle.putSerializable(TOPIC_ID_KEY, topicId);
        bundle.putSerializable(STUDY_NAME_KEY, studyName);
        bundle.putSerializable(TOPIC_TAG_KEY, topicTag);
        bundle.putSerializable(TOPIC_SEARCH_KEY, topicSearch);
        AppNavigator.toTopicList(context, bundle);
    }

    private void replaceFragment(@IdRes int containerViewId, Fragment fragment) {
        // commitAllowingStateLoss lets the swap run even after the activity state is saved, such
        // as when a network result arrives while the app is in the background; a fragment added
        // then is not restored with that state.
        getSupportFragmentManager().beginTransaction()
                .replace(containerViewId, fragment)
                .commitAllowingStateLoss();
        // A TopicDetailFragment is also kept in topicDetailFragment so the current detail view can
        // be reached later.
        if (fragment instanceof TopicDetailFragment) {
            topicDetailFragment = (TopicDetailFragment) fragment;
        }
    }

    private TopicDetailFragment topicDetailFragment;

    private void initTabs(final int learnType) {
        // Builds one AnswerListFragment per title in the order comment, collection, mine, each
        // given its index as type, so indexes 0, 1 and 2 match the pager positions. The parameter
        // hides the learnType field and receives the topic id from bindTopic.
        tabTitles = new String[]{
                getString(R.string.tv_comment),
                getString(R.string.tv_collection),        //我的收藏
                getString(R.string.tv_my_answer),        //我写的
        };
        fragments = new ArrayList<>();

        int type = 0;
        for (final String title : tabTitles) {
            // Titles are matched back to their strings so each fragment kind follows its title's
            // position in the array.
            if (getString(R.string.tv_collection).equals(title)) {
                fragments.add(AnswerListFragment.newInstance(type, "TYPE_COLLECTION", topicType, learnType));
            } else if (getString(R.string.tv_comment).equals(title)) {
                fragments.add(AnswerListFragment.newInstance(type, "TYPE_DISCUSS", topicType, learnType));
            } else if (getString(R.string.tv_my_answer).equals(title)) {
                fragments.add(AnswerListFragment.newInstance(type, "TYPE_MINE", topicType, learnType));
            }
            type++;
        }
        // The first tab counts as current until the pager reports another page.
        currentFragment = (AnswerListFragment) fragments.get(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.updateHeight(position);
                // The null check covers page events that arrive after clearState has dropped the
                // list.
                if (fragments != null) {
                    currentFragment = (AnswerListFragment) fragments.get(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sizes the pager for the first page before the adapter is set.
        viewPager.updateHeight(0);
        pagerAdapter = new TopicPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // A limit of 3 keeps all three tabs alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);

        bindIndicator(topIndicator, topNavigator, viewPager);
        bindIndicator(floatingIndicator, floatingNavigator, viewPager);
    }

    private void bindIndicator(MagicIndicator indicator, CommonNavigator navigator, final ViewPager pager) {
        // Builds a navigator when none is given: adjust mode spreads the titles across the width,
        // the count follows tabTitles and is 0 once they are cleared, the line indicator is 30dp
        // wide and 2dp high, and each title click moves the pager to its index.
        if (navigator == null) {
            navigator = new CommonNavigator(this);
            navigator.setAdjustMode(true);
            navigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return tabTitles == null ? 0 : tabTitles.length;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(UIUtil.dip2px(context, 2));
                    indicator.setLineWidth(UIUtil.dip2px(context, 30));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(MachineDetailActivity.this.getResources().getColor(R.color.color_gray_6));
                    return indicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int i) {
                    ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                    colorFlipPagerTitleView.setText(tabTitles[i]);
                    colorFlipPagerTitleView.setTextSize(16);
                    colorFlipPagerTitleView.setNormalColor(Color.BLACK);
                    colorFlipPagerTitleView.setSelectedColor(MachineDetailActivity.this.getResources().getColor(R.color.color_gray_6));
                    colorFlipPagerTitleView.setNormalColor(MachineDetailActivity.this.getResources().getColor(R.color.color_gray_5));
                    colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pager.setCurrentItem(i);
                        }
                    });
                    return colorFlipPagerTitleView;
                }
            });
        }
        indicator.setNavigator(navigator);
        // ViewPagerHelper forwards the pager's scroll and selection to the indicator so both bars
        // follow swipes.
        ViewPagerHelper.bind(indicator, pager);
    }

    private void initRefresh() {
        // Load-more is wired but disabled here; when it fires, the request goes through the
        // handler to the current tab.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                handler.sendEmptyMessage(MSG_LOAD_MORE);
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                // The floating tab bar and its shadow appear once the inline bar's top is less
                // than 70dp from the screen top and hide again when it is lower; e.g. at 60dp they
                // show and at 120dp they hide.
                int location[] = new int[2];
                topIndicator.getLocationOnScreen(location);
                if (location[1] < DensityUtil.dp2px(70f)) {
                    floatingIndicator.setVisibility(View.VISIBLE);
                    viewShadow.setVisibility(View.VISIBLE);
                } else {
                    floatingIndicator.setVisibility(View.GONE);
                    viewShadow.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Neighbour numbers from the last bound topic; null means no neighbour on that side and hides
     * and disables the matching arrow.
     */
    private Integer prevNum, nextNum;

    @Override
    public void showTopic(TopicEntity topicEntity) {
        // A null result closes the screen; the three show methods differ only in the entity's type
        // argument and all bind the same way.
        if (topicEntity == null) {
            appManager.finishActivity(this);
            return;
        }
        bindTopic(topicEntity);
    }

    @Override
    public void showTopicList(TopicEntity<List<String>> topicEntity) {
        if (topicEntity == null) {
            appManager.finishActivity(this);
            return;
        }
        bindTopic(topicEntity);
    }

    @Override
    public void showTopicString(TopicEntity<String> topicEntity) {
        if (topicEntity == null) {
            appManager.finishActivity(this);
            return;
        }
        bindTopic(topicEntity);
    }

    @Override
    public void onScoreEmpty(AnswerScoreEntity scoreEntity) {

    }

    /**
     * Set by the scoring popup's close button and cleared by each new request.
     */
    boolean scoreCancelled = false;

    @Override
    public void onScoreResult(AnswerScoreEntity scoreEntity, String answerPath) {
        // While the server reports waiting_ai the same answer is requested again at once, so
        // requests repeat until another status arrives or the popup is closed. Any other status
        // counts as one used score, reloads the current tab, closes the scoring popup and shows
        // the returned answer through showScore.
        if (scoreCancelled) {
            return;
        }
        if ("waiting_ai".equals(scoreEntity.getScore_status())) {
            BaseSubscriber.closeCurrentLoadingDialog();
            answerPresenter.requestScore(answerPath, accent);
        } else {
            aiScoreCount--;
            currentFragment.loadData(false);
            if (aiScorePopup != null) {
                aiScorePopup.dismiss();
            }
            showScore(null, scoreEntity.getAnswer());
        }
    }

    @Override
    public void dismissScoring() {
        // Closes the scoring popup without showing a result.
        if (aiScorePopup != null) {
            aiScorePopup.dismiss();
        }
    }

    @Override
    public void onCollectionInfo(CollectionInfo collectionInfo) {
        // Stores the collection id returned after collecting, so a later uncollect can send it;
        // ignored when no topic is bound, such as after moving to another topic.
        if (collectionInfo != null && topicBean != null) {
            topicBean.setCollection_id(collectionInfo.getCollection_id());
        }
    }

    private void bindTopic(TopicEntity topicEntity) {
        // An AiVip coupon makes the user VIP; otherwise the remaining count comes from the voice
        // count for type_voice or the write count for type_write or ssts, and keeps its old value
        // when no coupons are sent.
        if (topicEntity.getAi_score_coupons() != null && "Coupon::AiVip".equals(topicEntity.getAi_score_coupons().getCoupon_type())) {
            isAiVip = true;
        } else {
            if ("type_voice".equals(learnType)) {
                if (topicEntity.getAi_score_coupons() != null) {
                    aiScoreCount = topicEntity.getAi_score_coupons().getAi_s_count();
                }
            } else if ("type_write".equals(learnType) || "ssts".equals(topicType)) {
                if (topicEntity.getAi_score_coupons() != null) {
                    aiScoreCount = topicEntity.getAi_score_coupons().getAi_w_count();
                }
            }
        }
        topicBean = topicEntity.getItem();

        // These overwrite the values from the extras so later list requests and collection events
        // match the topic on screen.
        topicNum = topicBean.getNum();
        topicId = topicBean.getId();
        studyName = topicBean.getName();
        // INVISIBLE keeps tvAction's space, and it stays the anchor for the scoring and record
        // popups even when hidden.
        tvAction.setVisibility("complete".equals(topicBean.getKind()) ? View.VISIBLE : View.INVISIBLE);
        tvAction.setClickable("complete".equals(topicBean.getKind()));

        // The icon and isCollected follow whether the server sent a collection id for this topic.
        if (topicBean.getCollection_id() == null) {
            isCollected = false;
            ivCollection.setImageResource(R.drawable.ic_collection_false);
        } else {
            isCollected = true;
            ivCollection.setImageResource(R.drawable.ic_collection_true);
        }

        initTabs(topicBean.getId());
        tvTitle.setText(topicBean.getName());
        replaceFragment(R.id.fl_topic_detail, TopicDetailFragment.newInstance(topicType, topicBean));

        bindAnswers(topicBean);

        // Labels are set only when there are any, shown four per row; a topic without labels
        // leaves the grid with the adapter that clearState emptied.
        if (topicBean.getLabels() != null && topicBean.getLabels().size() > 0) {
            labels = topicBean.getLabels();
            rvLabels.setLayoutManager(new GridLayoutManager(context, 4));
            labelAdapter = new LabelAdapter(context, labels, false);
            rvLabels.setAdapter(labelAdapter);
        }

        prevNum = topicEntity.getPrev_num();
        nextNum = topicEntity.getNext_num();
        ivPrev.setVisibility(prevNum == null ? View.INVISIBLE : View.VISIBLE);
        ivPrev.setClickable(prevNum != null);
        ivNext.setVisibility(nextNum == null ? View.INVISIBLE : View.VISIBLE);
        ivNext.setClickable(nextNum != null);
    }

    private void bindAnswers(TopicBean topicBean) {
        // Adds a card for each non-empty text in the order answer, locale explanation, transcript,
        // exam note, each tagged with its own code; with no cards both sections are hidden. E.g. a
        // topic with only a transcript gets one card and both sections shown.
        answerEntities = new ArrayList<>();

        if (topicBean != null) {
            if (!TextUtils.isEmpty(topicBean.getAnswer_in_text())) {
                answerEntities.add(new AnswerEntity(context, 51, topicBean.getAnswer_in_text()));
            }
            if (!TextUtils.isEmpty(topicBean.getExplanation_in_locale())) {
                answerEntities.add(new AnswerEntity(context, 52, topicBean.getExplanation_in_locale()));
            }
            if (!TextUtils.isEmpty(topicBean.getTranscript())) {
                answerEntities.add(new AnswerEntity(context, 54, topicBean.getTranscript()));
            }
            if (!TextUtils.isEmpty(topicBean.getExam_note())) {
                answerEntities.add(new AnswerEntity(context, 53, topicBean.getExam_note()));
            }

            if (answerEntities.size() > 0) {
                layoutAnswers.setVisibility(View.VISIBLE);
                layoutExplanations.setVisibility(View.VISIBLE);
                rvAnswers.setLayoutManager(new LinearLayoutManager(context));
                answerAdapter = new AnswerListAdapter(context, answerEntities, false);
                rvAnswers.setAdapter(answerAdapter);
            } else {
                layoutAnswers.setVisibility(View.GONE);
                layoutExplanations.setVisibility(View.GONE);
            }
        }
    }

    private void subscribeEvents() {
        // The raw Action1 receives Object, so each call casts to the event class the observable
        // was built for. TYPE_CREAT_COMMENT opens the comment bar and stores the reply target,
        // TYPE_CREAT_SCROLLER scrolls the inline tab bar up when the floating one is showing,
        // TYPE_SHOW_KEYBROAD shows the keyboard, TYPE_STOP_LOAD ends load-more through the
        // handler, and other types are ignored.
        subscription = RxBus.getDefault().toObservable(TopicEvent.class).subscribe(new Action1() {
            @Override
            public void call(Object event) {
                onTopicEvent((TopicEvent) event);
            }

            public void onTopicEvent(TopicEvent event) {
                if (event != null) {
                    switch (event.getType()) {
                        case "TYPE_CREAT_COMMENT":
                            // An empty author gives the plain comment hint; otherwise the hint
                            // names the author being replied to.
                            tvCommentHint.setText(TextUtils.isEmpty(event.getAulther()) ? "发表评论" : ("回复 " + event.getAulther() + ":"));
                            if (etComment != null) {
                                etComment.requestFocus();
                            }
                            // Both reply fields are replaced on each such event, so the next send
                            // uses the target of the last event received.
                            replyCommentId = event.getCommentId();
                            isAnswerReply = event.isAnswer();
                            showKeyboard(true);
                            layoutComment.setVisibility(View.VISIBLE);
                            break;
                        case "TYPE_CREAT_SCROLLER":
                            if (floatingIndicator.getVisibility() == View.VISIBLE) {
                                int[] location = new int[2];
                                topIndicator.getLocationOnScreen(location);
                                // Scrolls by the inline bar's current screen offsets, less a fixed
                                // 190 px on the vertical axis.
                                scrollView.scrollBy(location[0], location[1] - 190);
                            }
                            break;
                        case "TYPE_SHOW_KEYBROAD":
                            showKeyboard(true);
                            break;
                        case "TYPE_STOP_LOAD":
                            handler.sendEmptyMessage(MSG_STOP_LOAD);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        collectionSubscription = RxBus.getDefault().toObservable(CollectionEvent.class).subscribe(new Action1() {
            @Override
            public void call(Object event) {
                onCollectionEvent((CollectionEvent) event);
            }

            public void onCollectionEvent(CollectionEvent event) {
                // Matches against topicId, which bindTopic updates, so only events for the topic
                // on screen change the icon; isCollected itself is left unchanged here.
                if (event != null && event.getId() == topicId) {
                    ivCollection.setImageResource(event.isCollection() ? R.drawable.ic_collection_true : R.drawable.ic_collection_false);
                }
            }
        });

    }

    @Override
    protected void onPause() {
        // Lets the record popup pause when the activity leaves the foreground.
        super.onPause();
        if (recordPopup != null) {
            recordPopup.onpause();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases topic state, stops the collection subscription, dismisses the record popup
        // while ignoring IllegalStateException, and removes pending handler messages so no
        // load-more or stop-load runs after destruction.
        super.onDestroy();
        clearState();

        if (collectionSubscription != null) {
            collectionSubscription.unsubscribe();
        }
        try {
            if (recordPopup != null) {
                recordPopup.dismiss();
            }
        } catch (IllegalStateException e) {
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void initKeyboardListener() {
        // Hides the comment bar whenever the keyboard closes, so the bar is only seen while
        // typing.
        KeyboardChangeListener keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (!isShow) {
                    layoutComment.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Static with a weak reference so queued messages do not keep the activity alive.
     * MSG_LOAD_MORE calls loadData(true) on the current tab when one is set; MSG_STOP_LOAD
     * finishes the footer's load-more.
     */
    static class MessageHandler extends Handler {
        private WeakReference activityRef;

        public MessageHandler(final Context mActivity) {
            activityRef = new WeakReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final MachineDetailActivity activity = (MachineDetailActivity) activityRef.get();
            switch (msg.what) {
                case MSG_LOAD_MORE:
                    if (activity.currentFragment != null) {
                        activity.currentFragment.loadData(true);
                    }
                    break;
                case MSG_STOP_LOAD:
                    activity.refreshLayout.finishLoadMore();
                    break;
                default:
                    break;
            }
        }
    }

}

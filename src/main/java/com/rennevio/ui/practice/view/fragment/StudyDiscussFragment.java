/*
 * Shows one tab of answers or comments for a practice question and turns taps on those rows into
 * presenter calls, host-activity calls and bus events. newInstance packs the tab type, topic type,
 * question id and filter lists into arguments. onCreateView reads them back, builds four
 * presenters, starts the first load in initLoad and subscribes to three RxBus event types. Results
 * come back through showAnswers, showComments and showBookmark. Each of these builds a new
 * AnswerListAdapter when firstPage is 1 and otherwise passes the page to the existing adapter.
 * firstPage, hasMore, pageInfo, sortByTime, selectionTag and sortTag are shared by the load paths,
 * so every reload that should start over resets firstPage to 1 before it calls a presenter.
 */
package com.rennevio.ui.practice.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.base.BaseFragment;
import com.rennevio.ui.community.entity.PracEvent;
import com.rennevio.ui.community.persenter.CommentLikePresenter;
import com.rennevio.ui.home.presenter.CommunityPresenter;
import com.rennevio.ui.login.entity.UserInfoEvent;
import com.rennevio.ui.practice.adapter.AnswerListAdapter;
import com.rennevio.ui.practice.entity.AnserScoreInfo;
import com.rennevio.ui.practice.entity.AnswerInfo;
import com.rennevio.ui.practice.entity.AnswerListEntity;
import com.rennevio.ui.practice.entity.CommentOut;
import com.rennevio.ui.practice.entity.HighScoreAnswerType;
import com.rennevio.ui.practice.entity.OneSEvent;
import com.rennevio.ui.practice.entity.TopicEvent;
import com.rennevio.ui.practice.presenter.AnswerCommentPresenter;
import com.rennevio.ui.practice.presenter.BookmarkPresenter;
import com.rennevio.ui.practice.view.activity.MachineDetailActivityV2;
import com.rennevio.ui.practice.view.activity.QuestionDetailActivity;
import com.rennevio.weight.ToastDialogV2;
import com.rennevio.weight.pupwindow.ButtonPopupwindow;
import com.rennevio.weight.pupwindow.MutableOptionPopupwindow;
import com.rennevio.weight.pupwindow.ShareUIPupwindow;
import com.rennevio.weight.pupwindow.adapter.OptionItem;
import com.rennevio.weight.pupwindow.entity.OptionEntity;
import com.rennevio.weight.pupwindow.entity.PointEntity;
import com.branelix.api.ApiEndpoints;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.BasePageInfo;
import com.branelix.base.Community;
import com.branelix.rxbus.RxBus;
import com.branelix.util.Utils;
import com.branelix.util.sp.SPUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import analytics.EventTracker;
import app.view.CommunityView;
import app.view.RefreshView;
import views.AnswerListView;
import rx.Subscription;
import rx.functions.Action1;
import app.topic.TopicType;

/**
 * AnswerCommentPresenter and CommunityPresenter are given this fragment as their view in
 * onCreateView, so their results arrive through the overridden callbacks below rather than as
 * return values.
 */
public class StudyDiscussFragment extends BaseFragment implements AnswerListView, CommunityView, RefreshView {
    public static final String TAB_TYPE_KEY = "TAB_TYPE";
    /**
     * The three tab values pick the loading path in initLoad, loadData and the bus handlers:
     * collection loads answers with selection and sort filters, discuss loads comments, and mine
     * calls loadAnswers.
     */
    public static final String TYPE_COLLECTION = "TYPE_COLLECTION";
    public static final String TYPE_DISCUSS = "TYPE_DISCUSS";
    public static final String TYPE_MINE = "TYPE_MINE";
    public static final String TOPIC_TYPE_KEY = "TOPIC_TYPE";
    public static final String SORT_TAGS_KEY = "sort_tags";
    public static final String QUESTION_ID_KEY = "QUESTION_ID";
    public static final String SELECTION_HIGH_KEY = "SELECTION_HIGH";
    /**
     * "all" has two roles here: it is the first entry built by initSortTabs, and in the discuss
     * tab onSortTypeSelected sets sortByTime only when the chosen type equals it.
     */
    public static final String ALL_TAG = "all";
    public static final String BOOKMARKS_TAG = "bookmarks"; // tag đánh dấu
    private View rootView;
    /**
     * Holds one of the TYPE_* values; initLoad and loadData switch on it, and the bus handlers
     * compare against it to decide whether an event concerns this tab.
     */
    private String tabType;
    private String topicType;
    private int questionId;
    /**
     * Computed from page info as current_page < total_pages; loadData(true) returns early while it
     * is false.
     */
    private boolean hasMore;
    /**
     * True for the collection and discuss tabs and false for mine; passed unchanged into each new
     * adapter.
     */
    private boolean isLatestTab;
    private AnswerCommentPresenter answerPresenter;
    /**
     * Used only to set or clear a bookmark on a comment from the discuss list.
     */
    private BookmarkPresenter commentPresenter;
    private AnswerListAdapter answerAdapter;
    private RecyclerView recyclerView;
    /**
     * Page info from the last answer or comment response; its next_page is preferred over counting
     * when loading more. It is null after an empty or null response.
     */
    private BasePageInfo pageInfo;
    /**
     * Chips for the collection tab's selection filter; initLoad keeps them only for read_alouds
     * and sets them to null for every other topic type.
     */
    private List<HighScoreAnswerType> selectionHighs;
    /**
     * Options for the sort popup in the collection tab; the adapter shows its filter control only
     * when this list is non-empty.
     */
    private List<HighScoreAnswerType> sortTags;
    /**
     * The discuss tab's two switches, "all" and "bookmarks", built once by initSortTabs and
     * toggled by showBookmark.
     */
    private List<HighScoreAnswerType> highScoreTypes;
    /**
     * Current selection filter and sort key sent with every loadAnswerList call, so load-more and
     * reloads keep the filters the user chose.
     */
    private String selectionTag;
    private String sortTag;
    /**
     * The sort entry last picked in the popup, handed to the adapter; null after the filter is
     * cleared.
     */
    private HighScoreAnswerType selectedSort;
    private ButtonPopupwindow sortPopup;
    private CommunityPresenter homePresenter;
    /**
     * Set to true by the banner tap and to false by the guide tap; onCommunityReceived opens the
     * comment composer only when it is still true.
     */
    private boolean pendingCommentOpen;
    /**
     * Community taken from the comment response and given to the adapter; null whenever the
     * response does not supply one.
     */
    private Community community;
    /**
     * Registered in initLoad and passed to openCommunitySelect; the picker's result comes back in
     * onCommunityResult.
     */
    private ActivityResultLauncher<Intent> communityLauncher;
    private CommentLikePresenter communityPresenter;
    /**
     * When true, openCommentPage goes straight to the composer; showComments clears it when an
     * English, time-sorted response carries no community code.
     */
    private boolean canCommentDirectly = true;
    /**
     * True selects loadTopComments and false selects loadComments in every discuss-tab load path.
     */
    private boolean sortByTime = true;
    /**
     * Kept in a field so that the dialog's own button listeners can check and dismiss it.
     */
    private ToastDialogV2 deleteDialog;
    private AnswerInfo selectedAnswer;
    private ShareUIPupwindow sharePopup;
    private MutableOptionPopupwindow optionPopup;
    private List<OptionEntity> optionEntities;
    /**
     * Timestamps for one-second debounces: the first for onAnswerClick, the second for
     * TYPE_SHOW_SHARE bus events.
     */
    private long lastReplyClickTime;
    private long lastShareClickTime;

    // Rx
    protected Subscription topicSubscription;
    /**
     * Subscriptions for PracEvent and OneSEvent; the TopicEvent subscription is kept in the
     * inherited subscription field.
     */
    protected Subscription practiceSubscription;

    /**
     * Packs the arguments that onCreateView reads back. The two lists are cast to Serializable, so
     * they must be Serializable implementations such as ArrayList; otherwise the cast throws
     * ClassCastException.
     */
    public static StudyDiscussFragment newInstance(String tabType, String topicType, int questionId, List<HighScoreAnswerType> selectionHighs, List<HighScoreAnswerType> sortTags) {
        StudyDiscussFragment fragment = new StudyDiscussFragment();
        Bundle args = new Bundle();
        args.putSerializable(TAB_TYPE_KEY, tabType);
        args.putSerializable(SELECTION_HIGH_KEY, (Serializable) selectionHighs);
        args.putSerializable(TOPIC_TYPE_KEY, topicType);
        // Stored with putSerializable but read with getInt and getString in onCreateView; this
        // works because the stored objects are an Integer and Strings.
        args.putSerializable(QUESTION_ID_KEY, questionId);
        args.putSerializable(SORT_TAGS_KEY, (Serializable) sortTags);
        fragment.setArguments(args);
        return fragment;
    }

    public void refreshPage() {
    }

    /**
     * Counts child views currently attached to the RecyclerView, not adapter items, so it also
     * depends on layout state.
     */
    public boolean hasItems() {
        return recyclerView.getChildCount() > 0;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh always starts again from page 1.
        loadData(false);
    }

    /**
     * Works out the page number and then dispatches on tabType. For a load-more, next_page is used
     * when pageInfo has one; otherwise firstPage is incremented. Example: pageInfo with next_page
     * 3 gives firstPage 3; with no pageInfo and firstPage 2 it becomes 3. A plain load sets
     * firstPage to 1, and the response callback then rebuilds the adapter.
     */
    public void loadData(boolean isLoadMore) {
        BaseSubscriber.closeCurrentLoadingDialog();
        try {
            if (isLoadMore) {
                if (!hasMore) {
                    // With nothing left to fetch, only the stop-load event is posted, so the
                    // loading indicator still ends.
                    postStopLoad();
                    return;
                }
                if (pageInfo != null && pageInfo.getNext_page() != null) {
                    firstPage = pageInfo.getNext_page();
                } else {
                    firstPage = firstPage + 1;
                }
            } else {
                firstPage = 1;
            }

            switch (tabType) {
                case TYPE_COLLECTION:
                    isLatestTab = true;
                    if (context instanceof QuestionDetailActivity) {
                        // Only a QuestionDetailActivity host supplies its oneLineMode; any other
                        // host passes false.
                        answerPresenter.loadAnswerList(topicType, questionId, firstPage, pageSize, ((QuestionDetailActivity) context).oneLineMode, selectionTag, sortTag, false);
                    } else {
                        answerPresenter.loadAnswerList(topicType, questionId, firstPage, pageSize, false, selectionTag, sortTag, false);
                    }
                    break;
                case TYPE_DISCUSS:
                    isLatestTab = true;
                    if (sortByTime) {
                        // sortByTime picks between the two comment endpoints; showBookmark and
                        // onSortTypeSelected set it.
                        answerPresenter.loadTopComments(topicType, questionId, firstPage, pageSize);
                    } else {
                        answerPresenter.loadComments(topicType, questionId, firstPage, pageSize);
                    }
                    break;
                case TYPE_MINE:
                    isLatestTab = false;
                    answerPresenter.loadAnswers(topicType, questionId, firstPage, pageSize, true);
                    break;
            }
        } catch (NullPointerException exception) {
        }
    }

    /**
     * Opens the composer at once when canCommentDirectly is true. Otherwise it records the
     * tracking event and opens the community picker. If the cached ApeApplication.communities list
     * is null or empty, it asks homePresenter to load communities first, and
     * onCommunityListReceived opens the picker when they arrive.
     */
    private void openCommentPage() {
        if (canCommentDirectly) {
            bundle = new Bundle();
            bundle.putSerializable("PAGE_TYPE", "TYPE_COMMENT_TAG");
            bundle.putSerializable("PAGE_FROM", "PAGE_PRAC");
            bundle.putSerializable("MODEL_TYPE", topicType);
            bundle.putSerializable("MODEL_ID", questionId);
            AppNavigator.openPostComment(context, bundle);
            return;
        }
        EventTracker.onEvent(context, "1002104");
        List<Community> communities = ApeApplication.communities;
        if (communities == null || communities.size() <= 0) {
            homePresenter.loadCommunities();
        } else {
            AppNavigator.openCommunitySelect(context, communityLauncher);
        }
    }

    /**
     * Builds or extends the discuss list from a comment page. A null response is treated as an
     * empty last page and clears pageInfo and community. Example for hasMore: current_page 2 of
     * total_pages 3 gives true, and 3 of 3 gives false. A non-null response must carry page info,
     * which is dereferenced unconditionally.
     */
    @Override
    public void showComments(CommentOut commentOut) {
        postStopLoad();
        List<CommentOut.Lead> comments;
        if (commentOut == null) {
            comments = new ArrayList<>();
            hasMore = false;
            pageInfo = null;
            community = null;
        } else {
            // Only the "en" locale with time sorting looks at the response's community: a
            // non-empty code allows direct commenting, otherwise comments must go through the
            // picker. In any other case canCommentDirectly keeps its previous value and community
            // becomes null.
            if (locale.equals("en") && sortByTime) {
                if (commentOut.getCommunity() != null && !TextUtils.isEmpty(commentOut.getCommunity().getCode())) {
                    canCommentDirectly = true;
                    community = commentOut.getCommunity();
                } else {
                    canCommentDirectly = false;
                    community = null;
                }
            } else {
                community = null;
            }
            hasMore = commentOut.getPage_info().getCurrent_page() < commentOut.getPage_info().getTotal_pages();
            pageInfo = commentOut.getPage_info();
            comments = commentOut.getComments();
        }
        // Page 1 replaces the adapter, so every reset of firstPage to 1 leads to a fresh list.
        // Later pages go to updateList on the existing adapter.
        if (firstPage == 1) {
            // This listener serves comment rows; the answer-only callbacks are left empty.
            answerAdapter = new AnswerListAdapter(context, comments, hasMore, tabType, isLatestTab, questionId, highScoreTypes, community, sortByTime, new AnswerListAdapter.AnswerListListener() {
                @Override
                public void onCommunityBannerClick() {
                    // Same guard as in most callbacks: in a QuestionDetailActivity host, a tap is
                    // dropped if hiding the keyboard consumed it or if the host reports it is not
                    // idle. Other hosts skip both checks.
                    if (context instanceof QuestionDetailActivity && ((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                        return;
                    }
                    if (context instanceof QuestionDetailActivity && !((QuestionDetailActivity) context).isFragmentIdle()) {
                        return;
                    }
                    // Marks that the composer should open after a community is chosen, if
                    // openCommentPage has to route through the picker.
                    pendingCommentOpen = true;
                    openCommentPage();
                }

                @Override
                public void onCommentMoreClick(long commentId, String reportType, boolean isMyReport) {
                    if (context instanceof QuestionDetailActivity && ((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                        return;
                    }
                    if (context instanceof QuestionDetailActivity && !((QuestionDetailActivity) context).isFragmentIdle()) {
                        return;
                    }
                    buildReportMenu(commentId, reportType, isMyReport);
                }

                @Override
                public void onHighScoreSelected(String type) {
                }

                @Override
                public void onAnswerItemClick(AnswerInfo answerInfo) {
                }

                @Override
                public void onLikeChanged(long id, String type, boolean isLike) {
                    if (context instanceof QuestionDetailActivity && ((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                        return;
                    }
                    if (context instanceof QuestionDetailActivity && !((QuestionDetailActivity) context).isFragmentIdle()) {
                        return;
                    }
                    communityPresenter.likeComment(id, type, isLike);
                }

                @Override
                public void onFilterClick(View item, boolean allItemsDisplayed) {
                }

                @Override
                public void onDeleteClick(boolean isAnswer, String id) {
                    if (context instanceof QuestionDetailActivity && ((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                        return;
                    }
                    if (context instanceof QuestionDetailActivity && !((QuestionDetailActivity) context).isFragmentIdle()) {
                        return;
                    }
                    buildDeleteDialog(isAnswer, id);
                }

                @Override
                public void onReplyRequested(String reportMsg, boolean reply, String id) {
                    if (context instanceof QuestionDetailActivity && ((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                        return;
                    }
                    if (context instanceof QuestionDetailActivity && !((QuestionDetailActivity) context).isFragmentIdle()) {
                        return;
                    }
                    // Builds the reply composer's arguments. The comment id arrives as a String
                    // and is parsed with Long.valueOf, so it must be a decimal number or a
                    // NumberFormatException is thrown.
                    bundle = new Bundle();
                    bundle.putSerializable("PAGE_TYPE", "TYPE_REPLY");
                    bundle.putSerializable("PAGE_FROM", "PAGE_PRAC");
                    bundle.putSerializable("REPLY_MSG", reportMsg);
                    bundle.putSerializable("MODEL_TYPE", topicType);
                    bundle.putSerializable("MODEL_ID", questionId);
                    bundle.putSerializable("COMMENT_ID", Long.valueOf(id));
                    AppNavigator.openPostComment(context, bundle);
                }

                @Override
                public void onSortTypeSelected(String type) {
                    if (context instanceof QuestionDetailActivity && ((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                        return;
                    }
                    // Only "all" means time sorting; any other type, such as "bookmarks", switches
                    // to loadComments.
                    sortByTime = ALL_TAG.equals(type);
                    // Resets to page 1 so that showComments builds a new adapter instead of
                    // appending.
                    firstPage = 1;
                    if (sortByTime) {
                        answerPresenter.loadTopComments(topicType, questionId, firstPage, pageSize);
                    } else {
                        answerPresenter.loadComments(topicType, questionId, firstPage, pageSize);
                    }
                }

                @Override
                public void onBookmarkChanged(long commentId, boolean isBookmark) {
                    if (context instanceof QuestionDetailActivity && ((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                        return;
                    }
                    if (context instanceof QuestionDetailActivity && !((QuestionDetailActivity) context).isFragmentIdle()) {
                        return;
                    }
                    commentPresenter.setBookmark(commentId, isBookmark);
                }

                @Override
                public void onCommunityGuideClick() {
                    if (context instanceof QuestionDetailActivity && ((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                        return;
                    }
                    if (context instanceof QuestionDetailActivity && !((QuestionDetailActivity) context).isFragmentIdle()) {
                        return;
                    }
                    // The guide tap only changes the community, so no composer opens after the
                    // pick; the rest mirrors openCommentPage's fallback path.
                    pendingCommentOpen = false;
                    EventTracker.onEvent(context, "1002104");
                    List<Community> communities = ApeApplication.communities;
                    if (communities == null || communities.size() <= 0) {
                        homePresenter.loadCommunities();
                    } else {
                        AppNavigator.openCommunitySelect(context, communityLauncher);
                    }
                }

                @Override
                public void onShareClick(AnswerInfo answerInfo) {
                }

                @Override
                public void onMoreClick() {
                }

                @Override
                public void onAnswerClick(AnswerInfo answerInfo) {
                }
            });
            recyclerView.setAdapter(answerAdapter);
        } else {
            answerAdapter.updateList(comments, hasMore);
        }
        // Both branches leave answerAdapter set, and the list is refreshed in full after either a
        // new adapter or an appended page.
        if (answerAdapter != null) {
            answerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same page handling as showComments, for answer lists, with no community logic. A null
     * response becomes an empty list with hasMore false.
     */
    @Override
    public void showAnswers(AnswerListEntity answerList) {
        postStopLoad();
        List<AnswerInfo> answerInfos;
        if (answerList == null) {
            answerInfos = new ArrayList<>();
            hasMore = false;
            pageInfo = null;
        } else {
            hasMore = answerList.getPage_info().getCurrent_page() < answerList.getPage_info().getTotal_pages();
            pageInfo = answerList.getPage_info();
            answerInfos = answerList.getAnswers();
        }

        if (firstPage == 1) {
            // The boolean argument is true only for the collection tab with at least one sort tag;
            // the mine tab and a missing sort list both give false.
            answerAdapter = new AnswerListAdapter(context, answerInfos, hasMore, tabType, isLatestTab, selectionHighs, topicType, TYPE_COLLECTION.equals(tabType) && sortTags != null && !sortTags.isEmpty(), selectedSort, new AnswerListAdapter.AnswerListListener() {
                @Override
                public void onAnswerItemClick(AnswerInfo answerInfo) {
                    if (context instanceof QuestionDetailActivity && ((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                        return;
                    }
                    if (context instanceof QuestionDetailActivity && !((QuestionDetailActivity) context).isFragmentIdle()) {
                        return;
                    }

                    // Routes a tap by score status and owner. The user's own answer still
                    // "waiting_ai" opens AI scoring; any answer with "ai_completed" opens its
                    // detail; the user's own answer in another status shows the score
                    // confirmation. Another user's answer that is not completed does nothing. Each
                    // check requires getUser() and getAttributes() to be non-null.
                    if (context instanceof QuestionDetailActivity) {
                        if (userInfo != null && answerInfo.getUser().getUuid().equals(userInfo.getUuid()) && "waiting_ai".equals(answerInfo.getAttributes().getScore_status())) {
                            ((QuestionDetailActivity) context).showAiScore(answerInfo.getId());
                            return;
                        }

                        if ("ai_completed".equals(answerInfo.getAttributes().getScore_status())) {
                            ((QuestionDetailActivity) context).openAnswerDetail(answerInfo.getId());
                            return;
                        }

                        if (userInfo != null && answerInfo.getUser().getUuid().equals(userInfo.getUuid())) {
                            ((QuestionDetailActivity) context).showScoreConfirm(answerInfo.getId(), "waiting_ai".equals(answerInfo.getAttributes().getScore_status()));
                        }
                    } else if (context instanceof MachineDetailActivityV2) {
                        // The same three-way routing for a MachineDetailActivityV2 host, using
                        // that activity's own methods.
                        if (userInfo != null && answerInfo.getUser().getUuid().equals(userInfo.getUuid()) && "waiting_ai".equals(answerInfo.getAttributes().getScore_status())) {
                            ((MachineDetailActivityV2) context).startAiScore(answerInfo.getId());
                            return;
                        }
                        if ("ai_completed".equals(answerInfo.getAttributes().getScore_status())) {
                            ((MachineDetailActivityV2) context).openAnswer(answerInfo.getId());
                            return;
                        }
                        if (userInfo != null && answerInfo.getUser().getUuid().equals(userInfo.getUuid())) {
                            ((MachineDetailActivityV2) context).showScoreConfirm(answerInfo.getId(), "waiting_ai".equals(answerInfo.getAttributes().getScore_status()));
                        }
                    }
                }

                @Override
                public void onDeleteClick(boolean isAnswer, String id) {
                    if (context instanceof QuestionDetailActivity && ((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                        return;
                    }
                    if (context instanceof QuestionDetailActivity && !((QuestionDetailActivity) context).isFragmentIdle()) {
                        return;
                    }
                    buildDeleteDialog(isAnswer, id);
                }

                @Override
                public void onReplyRequested(String reportMsg, boolean reply, String id) {
                    if (context instanceof QuestionDetailActivity && ((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                        return;
                    }
                    if (context instanceof QuestionDetailActivity && !((QuestionDetailActivity) context).isFragmentIdle()) {
                        return;
                    }
                    // Replies to answers are not opened here: a TopicEvent whose type depends on
                    // the host is posted for the host to handle. Any other host posts nothing.
                    if (context instanceof QuestionDetailActivity) {
                        RxBus.getDefault().post(new TopicEvent("TYPE_CREAT_COMMENT_PRACTICE", id, reply, reportMsg));
                    } else if (context instanceof MachineDetailActivityV2) {
                        RxBus.getDefault().post(new TopicEvent("TYPE_CREAT_COMMENT_MECHINE", id, reply, reportMsg));
                    }
                }

                @Override
                public void onSortTypeSelected(String type) {
                }

                @Override
                public void onAnswerClick(AnswerInfo answerInfo) {
                    // Debounce: a tap within 1000 ms of the last accepted one is ignored. Example:
                    // taps at 5000 ms and 5600 ms leave only the first. The time is stored before
                    // the guards, so a tap dropped by a guard still starts a new window.
                    if ((System.currentTimeMillis() - lastReplyClickTime) < 1000) {
                        return;
                    }
                    lastReplyClickTime = System.currentTimeMillis();
                    if (context instanceof QuestionDetailActivity && ((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                        return;
                    }
                    if (context instanceof QuestionDetailActivity && !((QuestionDetailActivity) context).isFragmentIdle()) {
                        return;
                    }
                    selectedAnswer = answerInfo;
                    // The host is told to stop its fragment before the answer is handed over.
                    // Exceptions from the hand-over are printed and swallowed, so the list stays
                    // usable.
                    if (context instanceof QuestionDetailActivity) {
                        ((QuestionDetailActivity) context).stopFragment();
                        try {
                            ((QuestionDetailActivity) context).onAnswerSelected(answerInfo, selectionTag);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (context instanceof MachineDetailActivityV2) {
                        ((MachineDetailActivityV2) context).resumeDetailFragment();
                        // The MachineDetailActivityV2 path resumes the detail fragment first and
                        // then passes the answer with the current selection tag.
                        try {
                            ((MachineDetailActivityV2) context).handleAnswerClick(answerInfo, selectionTag);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onHighScoreSelected(String type) {
                    if (context instanceof QuestionDetailActivity && ((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                        return;
                    }
                    if (context instanceof QuestionDetailActivity && !((QuestionDetailActivity) context).isFragmentIdle()) {
                        return;
                    }
                    // Stored so that load-more and later sort changes keep this filter.
                    selectionTag = type;
                    // The tracking events are sent only for read_alouds in a
                    // QuestionDetailActivity host. type must be non-null because equals is called
                    // on it.
                    if (context instanceof QuestionDetailActivity && "read_alouds".equals(topicType)) {
                        if (type.equals("selection_high")) {
                            EventTracker.onEvent(context, "1002028");
                        } else if (type.equals("all")) {
                            EventTracker.onEvent(context, "1002029");
                        }
                    }
                    firstPage = 1;
                    if (context instanceof QuestionDetailActivity) {
                        answerPresenter.loadAnswerList(topicType, questionId, firstPage, pageSize, ((QuestionDetailActivity) context).oneLineMode, type, sortTag, false);
                    } else {
                        answerPresenter.loadAnswerList(topicType, questionId, firstPage, pageSize, false, type, sortTag, false);
                    }
                }

                @Override
                public void onFilterClick(View item, boolean allItemsDisplayed) {
                    // When the adapter reports that all items are already shown, the sort is
                    // cleared and page 1 is reloaded. Otherwise the sort popup is anchored to the
                    // tapped view.
                    if (allItemsDisplayed) {
                        sortTag = null;
                        selectedSort = null;
                        firstPage = 1;
                        if (context instanceof QuestionDetailActivity) {
                            answerPresenter.loadAnswerList(topicType, questionId, firstPage, pageSize, ((QuestionDetailActivity) context).oneLineMode, selectionTag, sortTag, false);
                        } else {
                            answerPresenter.loadAnswerList(topicType, questionId, firstPage, pageSize, false, selectionTag, sortTag, false);
                        }
                    } else {
                        showSortMenu(item);
                    }
                }

                @Override
                public void onBookmarkChanged(long commentId, boolean isBookmark) {
                }

                @Override
                public void onShareClick(AnswerInfo answerInfo) {
                    if (context instanceof QuestionDetailActivity && ((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                        return;
                    }
                    if (context instanceof QuestionDetailActivity && !((QuestionDetailActivity) context).isFragmentIdle()) {
                        return;
                    }

                    selectedAnswer = answerInfo;
                    // Both values default to 0 if the attributes are missing. A max score of 0
                    // yields a null score string, so the share text without a score is used.
                    // Example: total 78.0 and max 90.0 give "78.0/90.0", because the doubles are
                    // concatenated as they are.
                    double score = 0;
                    double maxScore = 0;
                    try {
                        score = answerInfo.getAttributes().getTotal_score();
                        maxScore = answerInfo.getAttributes().getPlain_max_score();
                    } catch (NullPointerException ignored) {
                    }
                    String scoreValue = maxScore == 0 ? null : score + "/" + maxScore;
                    buildShareDialog(answerInfo.getAttributes(), topicType, scoreValue, answerInfo.getUser().getNickname(), answerInfo.getUser().getImage_url());
                }

                @Override
                public void onCommunityBannerClick() {
                }

                @Override
                public void onMoreClick() {
                    if (context instanceof QuestionDetailActivity && ((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                        return;
                    }
                    if (context instanceof QuestionDetailActivity && !((QuestionDetailActivity) context).isFragmentIdle()) {
                        return;
                    }
                    // Only a QuestionDetailActivity host reacts; it is switched out of practice
                    // mode.
                    if (context instanceof QuestionDetailActivity) ((QuestionDetailActivity) context).setPracticeMode(false);
                }

                @Override
                public void onCommunityGuideClick() {
                }

                @Override
                public void onLikeChanged(long id, String type, boolean isLike) {
                    if (context instanceof QuestionDetailActivity && ((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                        return;
                    }
                    if (context instanceof QuestionDetailActivity && !((QuestionDetailActivity) context).isFragmentIdle()) {
                        return;
                    }
                    communityPresenter.likeComment(id, type, isLike);
                }

                @Override
                public void onCommentMoreClick(long commentId, String reportType, boolean isMyReport) {
                    if (context instanceof QuestionDetailActivity && ((QuestionDetailActivity) context).ensureKeyboardHidden()) {
                        return;
                    }
                    if (context instanceof QuestionDetailActivity && !((QuestionDetailActivity) context).isFragmentIdle()) {
                        return;
                    }
                    buildReportMenu(commentId, reportType, isMyReport);
                }
            });
            recyclerView.setAdapter(answerAdapter);
        } else {
            answerAdapter.updateList(answerInfos, hasMore);
        }
        if (answerAdapter != null) {
            answerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the two discuss switches only when the list is empty, so repeated calls never add
     * duplicates. Both start unselected until showBookmark marks one.
     */
    private void initSortTabs() {
        if (highScoreTypes == null) {
            highScoreTypes = new ArrayList<>();
        }
        if (highScoreTypes.size() == 0) {
            highScoreTypes.add(new HighScoreAnswerType(ALL_TAG, context.getString(R.string.tv_collection_all), false));
            highScoreTypes.add(new HighScoreAnswerType(BOOKMARKS_TAG, context.getString(R.string.tv_collection_mine), false));
        }
    }

    /**
     * Each time the tab becomes visible the list jumps back to the top. recyclerView is null
     * before onCreateView, hence the check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Starts the first load for the tab and then registers the community picker launcher. Unlike
     * loadData, it does not change firstPage.
     */
    private void initLoad() {
        BaseSubscriber.closeCurrentLoadingDialog();
        switch (tabType) {
            case TYPE_COLLECTION:
                isLatestTab = true;
                if ("read_alouds".equals(topicType)) {
                    // The first chip is preselected and used as the filter only when there are at
                    // least two chips; with zero or one chip no selection filter is sent.
                    if (selectionHighs != null && selectionHighs.size() > 1) {
                        selectionTag = selectionHighs.get(0).getNameid();
                        selectionHighs.get(0).setSelected(true);
                    } else {
                        selectionTag = null;
                    }
                } else {
                    selectionHighs = null;
                }
                if (context instanceof QuestionDetailActivity) {
                    answerPresenter.loadAnswerList(topicType, questionId, firstPage, pageSize, ((QuestionDetailActivity) context).oneLineMode, selectionTag, sortTag, false);
                } else {
                    answerPresenter.loadAnswerList(topicType, questionId, firstPage, pageSize, false, selectionTag, sortTag, false);
                }
                break;
            case TYPE_DISCUSS:
                isLatestTab = true;
                initSortTabs();
                // The discuss tab first asks whether bookmarks exist; showBookmark then chooses
                // which comment list to load.
                answerPresenter.loadBookmarks(topicType, questionId);
                break;
            case TYPE_MINE:
                isLatestTab = false;
                answerPresenter.loadAnswers(topicType, questionId, firstPage, pageSize, true);
                break;
        }
        // Registration runs during onCreateView, while the fragment is still early in its
        // lifecycle, which registerForActivityResult requires. The launcher is used only later,
        // from taps and presenter callbacks.
        communityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCommunityResult);
    }

    private void findViews() {
        recyclerView = rootView.findViewById(R.id.rv_content);
    }

    /**
     * Acts only on RESULT_OK with data that carries a "COMMUNITY_SELECT" extra; a cancelled picker
     * or a missing extra does nothing.
     */
    private void onCommunityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (result.getData() != null) {
                Intent intent = result.getData();
                Community community = (Community) intent.getSerializableExtra("COMMUNITY_SELECT");
                if (community != null) {
                    homePresenter.saveCommunity(community);
                }
            }
        }
    }

    /**
     * Persists the updated user as JSON under "user_key" in "user_file" and broadcasts a user
     * event so that other screens pick up the new community. It then reloads the top comments from
     * the first page, and opens the composer if one was requested before the pick.
     */
    @Override
    public void onCommunityReceived(Community community) {
        // Without a logged-in user nothing is persisted, but the comments are still reloaded and
        // the composer can still open.
        if (userInfo != null) {
            userInfo.setCommunity(community);
            Map<String, String> map = new HashMap<>();
            String json = new Gson().toJson(userInfo);
            map.put("user_key", json);
            SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, map);
            RxBus.getDefault().post(new UserInfoEvent("user_lgoin"));
        }
        // Page 1 is reloaded so that showComments rebuilds the list with the new community.
        firstPage = 1;
        answerPresenter.loadTopComments(topicType, questionId, firstPage, pageSize);
        if (context instanceof QuestionDetailActivity) {
            // The subscriber in subscribeRxEvents reloads on this event only when hosted by
            // MachineDetailActivityV2, so this fragment does not reload a second time.
            RxBus.getDefault().post(new TopicEvent("TYPE_COMMUNITY"));
        }
        if (pendingCommentOpen) {
            bundle = new Bundle();
            bundle.putSerializable("PAGE_TYPE", "TYPE_COMMENT_TAG");
            bundle.putSerializable("PAGE_FROM", "PAGE_PRAC");
            bundle.putSerializable("MODEL_TYPE", topicType);
            bundle.putSerializable("MODEL_ID", questionId);
            AppNavigator.openPostComment(context, bundle);
        }
    }

    /**
     * Matches the popup entry to a sort tag by nameid; if several match, the last one wins. The
     * tracking event depends on whether the "desc" sort was chosen and on isEnglish. Any other
     * sort records "<short title>:<nameid>" as the filter value. The list then reloads from page
     * 1.
     */
    private void onSortSelected(PointEntity pointEntity) {
        for (HighScoreAnswerType sortTag : sortTags) {
            if (sortTag.getNameid().equals(pointEntity.getType())) {
                selectedSort = sortTag;
                // this.sortTag is needed because the loop variable shadows the field.
                this.sortTag = sortTag.getNameid();
            }
        }

        HashMap<String, String> tags = new HashMap<>();
        if ("desc".equals(selectedSort.getNameid())) {
            tags.put("question_type", TopicType.getShortTopicTitle(topicType));
            EventTracker.onEventWithParams(context, isEnglish ? "1002470" : "1002469", tags);
        } else {
            tags.put("filter", TopicType.getShortTopicTitle(topicType) + ":" + selectedSort.getNameid());
            EventTracker.onEventWithParams(context, isEnglish ? "1002472" : "1002471", tags);
        }

        firstPage = 1;
        if (context instanceof QuestionDetailActivity) {
            answerPresenter.loadAnswerList(topicType, questionId, firstPage, pageSize, ((QuestionDetailActivity) context).oneLineMode, selectionTag, this.sortTag, false);
        } else {
            answerPresenter.loadAnswerList(topicType, questionId, firstPage, pageSize, false, selectionTag, this.sortTag, false);
        }
    }

    /**
     * Turns each sort tag into a (label, nameid) popup entry and shows them beside the anchor,
     * offset horizontally by its width. The popup object is created once and reused. Any exception
     * is printed and no menu appears.
     */
    private void showSortMenu(View view) {
        try {
            if (sortTags == null || sortTags.isEmpty()) {
                return;
            }
            List<PointEntity> entities = new ArrayList<>();
            for (HighScoreAnswerType sortTag : sortTags) {
                PointEntity entity = new PointEntity(sortTag.getLabel(), sortTag.getNameid());
                entities.add(entity);
            }
            if (sortPopup == null) {
                sortPopup = new ButtonPopupwindow();
            }
            sortPopup.showPupWindow(context, view, view.getWidth(), 0, entities, context.getResources().getColor(R.color.color_green_nodark), 14, false, this::onSortSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Broadcasts TYPE_STOP_LOAD after every page response and on an exhausted load-more. This
     * fragment's own TopicEvent handler has no case for that type.
     */
    private void postStopLoad() {
        RxBus.getDefault().post(new TopicEvent("TYPE_STOP_LOAD"));
    }

    /**
     * An empty list opens nothing. A non-empty list is cached application-wide, so later taps in
     * openCommentPage skip the network load.
     */
    @Override
    public void onCommunityListReceived(@NotNull List<? extends Community> list) {
        if (list.size() > 0) {
            ApeApplication.communities = (List<Community>) list;
            AppNavigator.openCommunitySelect(context, communityLauncher);
        }
    }

    /**
     * @param info       数据
     * @param questionId 题类型
     * @param totalScore 分数
     * @param ownerName  用户名字
     * @param ownerImage 用户头像
     */
    private void buildShareDialog(AnswerInfo.Attributes info, String questionId, String totalScore, String ownerName, String ownerImage) {
        // The number shown in the share text is the question index from QuestionDetailActivity or
        // the current number from MachineDetailActivityV2, and 0 for any other host. The URL's
        // last argument keeps details version 2 and turns any other version into 1.
        // info.getScores() must be non-null.
        if (context == null) {
            return;
        }
        int id = 0;
        if (context instanceof QuestionDetailActivity) {
            id = ((QuestionDetailActivity) context).getQuestionIndex();
        } else if (context instanceof MachineDetailActivityV2) {
            id = ((MachineDetailActivityV2) context).getCurrentNum();
        }
        String url = String.format(context.getString(R.string.tv_audio_url_new), ApiEndpoints.getWwwUrl(isEnglish), info.getId() + "", questionId, info.getScores().getDetails_version() == 2 ? info.getScores().getDetails_version() : 1);

        String qnTopicText;
        // Maps the topic type passed as questionId to the short code used in the share texts; any
        // unlisted type falls back to "RA".
        switch (questionId) {
            case "retell_lectures":
                qnTopicText = "RL";
                break;
            case "repeat_sentences":
                qnTopicText = "RS";
                break;
            case "answer_questions":
                qnTopicText = "ASQ";
                break;
            case "ssts":
                qnTopicText = "SST";
                break;
            case "swts":
                qnTopicText = "SWT";
                break;
            case "essays":
                qnTopicText = "WE";
                break;
            case "read_alouds":
                qnTopicText = "RA";
                break;
            case "describe_images":
                qnTopicText = "DI";
                break;
            case "write_emails":
                qnTopicText = "WE(C)";
                break;
            case "summarize_group_discussions":
                qnTopicText = "SGD";
                break;
            case "ptea_respond_situations":
                qnTopicText = "RTS(A)";
                break;
            case "core_ssts":
                qnTopicText = "SST(C)";
                break;
            case "core_swts":
                qnTopicText = "SWT(C)";
                break;
            case "respond_situations":
                qnTopicText = "RTS(C)";
                break;
            default:
                qnTopicText = "RA";
                break;
        }
        String title, desc;
        // A score string selects the title and message that include the score; null or empty
        // selects the texts without it.
        if (!TextUtils.isEmpty(totalScore)) {
            title = String.format(context.getString(R.string.tv_audio_ra), totalScore);
            desc = String.format(context.getString(R.string.tv_pra_share_score_msg), qnTopicText, id, totalScore, url);
        } else {
            title = context.getString(R.string.tv_audio_other);
            desc = String.format(context.getString(R.string.tv_pra_share_msg), qnTopicText, id, url);
        }

        String dialogTitle = String.format(context.getString(R.string.tv_audio_title), qnTopicText, id + "", ownerName);
        sharePopup = new ShareUIPupwindow();
        // The share popup is anchored to the list view, the same anchor used by the report menu.
        sharePopup.showPupWindowV2(context, "SHARE_THEME_1", dialogTitle, title, url, desc, ownerImage, recyclerView);

    }

    /**
     * The main button dismisses the dialog and then deletes either an answer or a comment by id.
     * The presenter's onDeleted callback reloads the list. The two numeric builder arguments are
     * passed as they are.
     */
    private void buildDeleteDialog(boolean isAnswer, String id) {
        deleteDialog = new ToastDialogV2.Builder().setContext(context)
                .setBtnStatus(274).setContainsTitle(275)
                .setTitle(context.getString(R.string.tv_alert))
                .setMessage(context.getString(R.string.tv_sure_delete))
                .setMainBtnText(context.getString(R.string.tv_delete))
                .setSecondaryBtnText(context.getString(R.string.tv_cancel))
                .setMainClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteDialog.isShowing()) {
                            deleteDialog.dismiss();
                        }
                        if (isAnswer) {
                            answerPresenter.deleteAnswer(id);
                        } else {
                            answerPresenter.deleteComment(id);
                        }
                    }
                })
                .setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteDialog.isShowing()) {
                            deleteDialog.dismiss();
                        }
                    }
                }).create();
        deleteDialog.show();
    }

    /**
     * "Report" is always offered and "Delete" only when the comment is the user's own. Report
     * opens the report page with the comment id as a long; delete goes through the same
     * confirmation dialog as the list's delete button, marked as a comment. The popup is dismissed
     * after either choice.
     */
    private void buildReportMenu(long commentId, String reportType, boolean isMyReport) {
        optionEntities = new ArrayList<>();
        optionEntities.add(new OptionEntity(context.getString(R.string.tv_report_comment), "REPORT"));
        if (isMyReport) {
            optionEntities.add(new OptionEntity(context.getString(R.string.tv_delete_comment), "DELETE"));
        }
        optionPopup = new MutableOptionPopupwindow(context, optionEntities, new OptionItem() {
            @Override
            public void itemClick(String option) {
                if ("REPORT".equals(option)) {
                    bundle = new Bundle();
                    bundle.putSerializable("COMMENT_ID", commentId);
                    bundle.putSerializable("REPORT_TYPE", reportType);
                    AppNavigator.openReport(context, bundle);
                } else if ("DELETE".equals(option)) {
                    buildDeleteDialog(false, String.valueOf(commentId));
                }
                if (optionPopup != null) {
                    optionPopup.dismiss();
                }
            }
        });
        optionPopup.showPopupWindow(recyclerView);
    }

    /**
     * Drops any earlier subscriptions before subscribing again, so that a recreated view does not
     * handle each event twice.
     */
    private void subscribeRxEvents() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (topicSubscription != null) {
            topicSubscription.unsubscribe();
        }
        if (practiceSubscription != null) {
            practiceSubscription.unsubscribe();
        }
        subscription = RxBus.getDefault().toObservable(TopicEvent.class)
                .subscribe(new Action1<TopicEvent>() {
                    @Override
                    public void call(TopicEvent event) {
                        if (event != null) {
                            // TYPE_COMMUNITY reloads page 1 of comments only in a discuss tab
                            // hosted by MachineDetailActivityV2. TYPE_SHOW_SHARE is debounced for
                            // one second and needs both a logged-in user and score info. Other
                            // types are ignored.
                            switch (event.getType()) {
                                case "TYPE_COMMUNITY":
                                    if (context instanceof MachineDetailActivityV2) {
                                        if (TYPE_DISCUSS.equals(tabType)) {
                                            firstPage = 1;
                                            if (sortByTime) {
                                                answerPresenter.loadTopComments(topicType, questionId, firstPage, pageSize);
                                            } else {
                                                answerPresenter.loadComments(topicType, questionId, firstPage, pageSize);
                                            }
                                        }
                                    }
                                    break;
                                case "TYPE_SHOW_SHARE":
                                    if ((System.currentTimeMillis() - lastShareClickTime) < 1000) {
                                        // This return leaves only the event handler; the
                                        // subscription stays active for later events.
                                        return;
                                    }
                                    lastShareClickTime = System.currentTimeMillis();
                                    AnserScoreInfo info = event.getScoreInfo();
                                    if (userInfo != null && info != null) {
                                        // Attributes is an inner class of AnswerInfo, so an
                                        // enclosing AnswerInfo instance is created just to
                                        // construct it from the score info.
                                        showShare(new AnswerInfo().new Attributes(info), userInfo.getNickname(), userInfo.getImage_url());
                                    }
                                    break;
                            }
                        }
                    }
                });

        topicSubscription = RxBus.getDefault().toObservable(PracEvent.class)
                .subscribe(new Action1<PracEvent>() {
                    @Override
                    public void call(PracEvent event) {
                        if (event != null) {
                            // Any PracEvent reloads the discuss tab from page 1; the other tabs
                            // ignore it.
                            if (TYPE_DISCUSS.equals(tabType)) {
                                BaseSubscriber.closeCurrentLoadingDialog();
                                loadData(false);
                            }
                        }
                    }
                });

        practiceSubscription = RxBus.getDefault().toObservable(OneSEvent.class)
                .subscribe(new Action1<OneSEvent>() {
                    @Override
                    public void call(OneSEvent event) {
                        if (event != null) {
                            // In the collection tab the list reloads with the host's current
                            // oneLineMode, which only a QuestionDetailActivity host provides. In
                            // the mine tab the existing rows are redrawn with that mode and
                            // nothing is fetched.
                            if (TYPE_COLLECTION.equals(tabType)) {
                                firstPage = 1;
                                if (context instanceof QuestionDetailActivity) {
                                    answerPresenter.loadAnswerList(topicType, questionId, firstPage, pageSize, ((QuestionDetailActivity) context).oneLineMode, selectionTag, sortTag, false);
                                }
                            } else if (TYPE_MINE.equals(tabType)) {
                                if (answerAdapter != null && context instanceof QuestionDetailActivity) {
                                    answerAdapter.setHideReadAlouds(((QuestionDetailActivity) context).oneLineMode);
                                    answerAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Used both by the TYPE_SHOW_SHARE event and by other callers. It first marks the
     * QuestionDetailActivity host's answer as no longer visible. The score string is formatted as
     * in onShareClick, and null attributes show nothing.
     */
    public void showShare(AnswerInfo.Attributes attributes, String userName, String userImage) {
        if (context != null) {
            if (context instanceof QuestionDetailActivity) {
                ((QuestionDetailActivity) context).isAnswerVisible = false;
            }
        }
        if (attributes != null) {
            double score = 0;
            double maxScore = 0;
            try {
                score = attributes.getTotal_score();
                maxScore = attributes.getPlain_max_score();
            } catch (NullPointerException ignored) {
            }
            String scoreValue = maxScore == 0 ? null : score + "/" + maxScore;
            buildShareDialog(attributes, topicType, scoreValue, userName, userImage);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Returns a bare view when there are no arguments: no presenters are built and nothing
        // loads. Otherwise the order matters: findViews and the presenters must exist before
        // initLoad, and the layout manager must be set before the first adapter arrives.
        rootView = inflater.inflate(R.layout.study_discuss_fragment, container, false);
        Bundle args = getArguments();
        if (args == null) {
            return rootView;
        }
        tabType = args.getString(TAB_TYPE_KEY);
        topicType = args.getString(TOPIC_TYPE_KEY);
        questionId = args.getInt(QUESTION_ID_KEY);
        selectionHighs = (List<HighScoreAnswerType>) args.getSerializable(SELECTION_HIGH_KEY);
        sortTags = (List<HighScoreAnswerType>) args.getSerializable(SORT_TAGS_KEY);
        userInfo = SPUtils.getUserInfo(context);
        // Every page request in this fragment asks for 10 items.
        pageSize = 10;

        findViews();
        answerPresenter = new AnswerCommentPresenter(context, this);
        homePresenter = new CommunityPresenter(context, this);
        communityPresenter = new CommentLikePresenter(context);
        commentPresenter = new BookmarkPresenter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        initLoad();
        subscribeRxEvents();
        return rootView;
    }

    /**
     * Unsubscribing here stops PracEvent and OneSEvent handlers from starting loads on a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        if (topicSubscription != null) {
            topicSubscription.unsubscribe();
        }
        if (practiceSubscription != null) {
            practiceSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Exactly one switch ends up selected: "bookmarks" when bookmarks exist, otherwise every other
     * entry. The matching comment list then loads: loadComments with bookmarks and loadTopComments
     * without. The load uses the current firstPage.
     */
    @Override
    public void showBookmark(boolean having) {
        if (highScoreTypes != null && highScoreTypes.size() > 0) {
            for (HighScoreAnswerType highScoreType : highScoreTypes) {
                if (highScoreType.getNameid().equals(BOOKMARKS_TAG)) {
                    highScoreType.setSelected(having);
                } else {
                    highScoreType.setSelected(!having);
                }
            }
        }
        sortByTime = !having;
        BaseSubscriber.closeCurrentLoadingDialog();
        if (sortByTime) {
            answerPresenter.loadTopComments(topicType, questionId, firstPage, pageSize);
        } else {
            answerPresenter.loadComments(topicType, questionId, firstPage, pageSize);
        }
    }

    @Override
    public void onDeleted() {
        // A deleted answer or comment leaves the list: it is loaded again from the first page.
        loadData(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

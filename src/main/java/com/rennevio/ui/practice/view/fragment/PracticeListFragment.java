/*
 * Shows one topic's question list for a practice page or a prediction page, with a header that
 * offers tag tabs, an order popup and filters, and a bottom bar for resuming the last saved
 * practice. After onCreate reads the arguments, onViewCreated runs setupViews, which creates the
 * presenter and asks it for the tags only. The tag response arrives in onTagMainLoaded, which
 * builds the adapter, header and order options and then requests the first page; each page arrives
 * in onQuestionListLoaded. Every list request sends the same shared selection (selectedTag,
 * selectedOrder, selectedTagValues and the page counter firstPage), so each handler updates those
 * fields before it reloads. RxBus events for login, collection, answered questions and history
 * visibility patch the shown rows or bar in place.
 */
package com.rennevio.ui.practice.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rennevio.R;
import com.rennevio.databinding.SubjectListFragmentBinding;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.practice.PracticeState;
import com.rennevio.ui.base.BaseFragment;
import com.rennevio.ui.login.entity.UserInfoEvent;
import com.rennevio.ui.practice.adapter.PracticeListAdapter;
import com.rennevio.ui.practice.entity.CollectionEvent;
import com.rennevio.ui.practice.entity.DoneEvent;
import com.rennevio.ui.practice.entity.FiltrateEvent;
import com.rennevio.ui.practice.entity.Mp3HistoryEvent;
import com.rennevio.ui.practice.entity.PracticeHistory;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.ui.practice.entity.QuestionItem;
import com.rennevio.ui.practice.entity.QuestionListV2;
import com.rennevio.ui.practice.entity.QuestionOutItem;
import com.rennevio.ui.practice.entity.QuestionTagMain;
import com.rennevio.ui.practice.entity.QuestionTagV2;
import com.rennevio.ui.practice.entity.SubjectHeader;
import com.rennevio.ui.practice.presenter.QuestionListPresenter;
import com.rennevio.ui.practice.view.activity.SubjectMainActivity;
import com.rennevio.utils.DensityUtil;
import com.rennevio.weight.pupwindow.ButtonPopupwindow;
import com.rennevio.weight.pupwindow.entity.PointEntity;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.rxbus.RxBus;
import com.branelix.util.sp.SPUtils;

import analytics.EventTracker;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

import views.PracticeListView;

/**
 * Implements PracticeListView, so the presenter created in setupViews reports back through
 * onTagMainLoaded and onQuestionListLoaded.
 */
public class PracticeListFragment extends BaseFragment implements PracticeListView {

    /**
     * Page type values passed as pageType. setupViews maps VALUE_TYPE_PRACTICE to topic mode
     * "practice" and VALUE_TYPE_MACHINE to "prediction", and the popup colour, history bar,
     * activity callbacks and learn navigation all branch on them.
     */
    public static final String VALUE_TYPE_PRACTICE = "TYPE_PRACTICE";
    public static final String VALUE_TYPE_MACHINE = "TYPE_MACHINE";
    /**
     * Argument keys written by newInstance and read back in onCreate; KEY_LEARN_TYPE is also the
     * key of the bundle passed to AppNavigator.openLearnList.
     */
    public static final String KEY_TOPIC_TYPE = "TOPIC_TYPE";
    public static final String KEY_TOPIC_TITLE = "TOPIC_TITLE";
    public static final String KEY_LEARN_TYPE = "LEARN_TYPE";
    public static final String KEY_IMAGE_TYPE = "IMGE_TYPE";
    public static final String KEY_PAGE_TYPE = "PAGE_TYPE";

    private String topicType;
    private String topicTitle;
    private String learnType;
    private int imageType;
    private String pageType;
    /**
     * Mode string sent with every presenter request. Only setupViews sets it, and any pageType
     * other than the two constants leaves it null.
     */
    private String topicMode;

    /**
     * Holds only the most recent page received in onQuestionListLoaded; each load replaces it
     * before it is handed to the adapter.
     */
    private List<QuestionOutItem> questions;
    private QuestionListPresenter presenter;
    private List<QuestionTagV2> topTags;
    private List<QuestionTagV2> orderMethods;
    /**
     * Filter groups from the tag response. onTagMainLoaded sets each group's label as the id of
     * its items and as a key in selectedFilters.
     */
    private List<QuestionTagMain.RightTag> filters;
    private ButtonPopupwindow sortPopup;

    /**
     * onTagMainLoaded appends the SubjectHeader here before it passes this list to the adapter as
     * header data.
     */
    private List<Object> headerList = new ArrayList<>();
    private SubjectListFragmentBinding binding;

    /**
     * True while the server's current page is below its total page count; the load-more listener
     * only advances the page when it is set.
     */
    private boolean hasMore;
    private int totalCount;
    /**
     * practicedCount and totalCount feed the "practiced" header text. Each page response resets
     * both from the server, and a DoneEvent raises practicedCount locally between loads.
     */
    private int practicedCount;
    private String practiceTimeText;

    private SubjectHeader subjectHeader;
    private String infoText;
    /**
     * Current top tab tag and order tag, sent with every list request. onTagMainLoaded and
     * buildPointMap replace these defaults with the first tab and its first order option.
     */
    public String selectedTag = "all";
    public String selectedOrder = "updated_at";
    /**
     * Non-empty values gathered from selectedFilters and sent as the filter argument of list
     * requests; onQuestionListLoaded also stores them as JSON in intentParam.
     */
    public ArrayList<String> selectedTagValues;
    private PracticeListAdapter adapter;

    /**
     * Created in subscribeRxEvents, which unsubscribes any earlier ones first; onDestroy
     * unsubscribes these three.
     */
    private Subscription collectionSubscription;
    private Subscription mp3Subscription;
    private Subscription doneSubscription;

    /**
     * Turned off so the reload after a delete-all CollectionEvent shows no "nothing here" toast;
     * onResume turns it back on.
     */
    private boolean showEmptyToast = true;

    private PracticeHistory practiceHistory;
    /**
     * Order options for each top tab tag, shown by the order popup. buildPointMap fills it, and
     * each list starts with exactly one entry flagged selected.
     */
    private Map<String, java.util.List<PointEntity>> pointMap;
    /**
     * Snapshot of the current selection taken when page 1 arrives with questions. openPractice
     * fills in the tapped question and does nothing while this is still null.
     */
    private QuestionIntentParam intentParam;

    /**
     * Maps each filter group label to its chosen tag value, or "" when none is chosen. Because it
     * is a HashMap, selectedTagValues receives the values in hash order, not in group order.
     */
    private Map<String, String> selectedFilters;

    private void showOrderPopup(final View anchor) {
        // The popup opens only after buildPointMap has run and the current tab has at least one
        // order option. Otherwise the tap does nothing.
        if (pointMap == null || pointMap.size() < 1) return;
        List<PointEntity> pointEntities = pointMap.get(selectedTag);
        if (pointEntities == null || pointEntities.isEmpty()) return;
        // The popup is created lazily and reused for later taps; onPause dismisses it and
        // onDestroy dismisses it and drops it.
        if (sortPopup == null) {
            sortPopup = new ButtonPopupwindow();
        }
        // Places the popup at the anchor's width and 8dp up, and tints it with the green colour
        // resource on practice pages and the blue one on others.
        sortPopup.showPupWindow(context, anchor, anchor.getWidth(), -DensityUtil.dp2px(8f), pointEntities, 
            VALUE_TYPE_PRACTICE.equals(pageType) ? context.getResources().getColor(R.color.color_green_nodark) : context.getResources().getColor(R.color.color_blue_nodark), 
            12, true, new ButtonPopupwindow.PupClickListener() {
                // A choice takes effect only when the anchor is a TextView. The handler updates
                // the header's order label, passes the entry to the activity on practice pages,
                // stores the entry's type as selectedOrder and reloads from page 1 with the
                // current tag and filters.
                @Override
                public void choice(PointEntity pointEntity) {
                    if (anchor instanceof TextView) {
                        if (adapter != null && adapter.getHeader() != null) {
                            adapter.getHeader().setOrderBy(pointEntity.getText());
                        }
                        if (VALUE_TYPE_PRACTICE.equals(pageType) && context instanceof SubjectMainActivity) {
                            ((SubjectMainActivity) context).setPoint(pointEntity);
                        }
                        selectedOrder = pointEntity.getType();
                        firstPage = 1;
                        presenter.loadQuestionListFiltered(topicType, topicMode, selectedTag, selectedOrder, selectedTagValues, null, firstPage, pageSize);
                    }
                }
            });
    }

    private void showPracticeHistory() {
        // Needs a logged-in user because the saved history is keyed by the user's uuid followed by
        // topicType, such as "u1" and "read" giving "u1read" in the "practice_history"
        // preferences.
        if (userInfo == null) return;
        String data = SPUtils.getDatas(context, "practice_history", Context.MODE_PRIVATE, userInfo.getUuid() + topicType);
        if (TextUtils.isEmpty(data)) return;
        // The stored string is parsed as JSON into a PracticeHistory. A null result or a missing
        // refresh layout leaves the bar as it was.
        practiceHistory = gson.fromJson(data, PracticeHistory.class);
        if (practiceHistory == null || binding.refreshLayout == null) return;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
        // A key that onCloseHistoryClick recorded in PracticeState.dismissedHistoryKeys keeps the
        // bar hidden for this topic, and the list then runs to the bottom edge.
        if (PracticeState.dismissedHistoryKeys.contains(userInfo.getUuid() + topicType)) {
            layoutParams.setMargins(0, 0, 0, 0);
            binding.refreshLayout.setLayoutParams(layoutParams);
            binding.layoutEmpty.setVisibility(View.GONE);
        } else {
            // The 65dp bottom margin keeps the last rows clear of the history bar (layoutEmpty).
            // The bar text is the tv_prac_history format filled with the saved index and title.
            layoutParams.setMargins(0, 0, 0, DensityUtil.dp2px(65f));
            binding.refreshLayout.setLayoutParams(layoutParams);
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            binding.titleText.setText(String.format(getString(R.string.tv_prac_history), practiceHistory.getIndex(), practiceHistory.getTitle()));
        }
    }

    public static PracticeListFragment newInstance(String topicType, String learnType, String topicTitle, int imageType, String pageType) {
        // The arguments are stored with putSerializable as String and Integer objects, and
        // onCreate reads them back with getString and getInt.
        PracticeListFragment fragment = new PracticeListFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_TOPIC_TYPE, topicType);
        args.putSerializable(KEY_LEARN_TYPE, learnType);
        args.putSerializable(KEY_TOPIC_TITLE, topicTitle);
        args.putSerializable(KEY_IMAGE_TYPE, imageType);
        args.putSerializable(KEY_PAGE_TYPE, pageType);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViews() {
        // The presenter is created first because the tag request below and the refresh listeners
        // both call it.
        presenter = new QuestionListPresenter(context, this);
        switch (pageType) {
            case VALUE_TYPE_PRACTICE:
                topicMode = "practice";
                break;
            case VALUE_TYPE_MACHINE:
                topicMode = "prediction";
                break;
            default:
                break;
        }
        // Machine pages close any loading dialog that is currently open before their tags are
        // requested.
        if (VALUE_TYPE_MACHINE.equals(pageType)) {
            BaseSubscriber.closeCurrentLoadingDialog();
        }
        // Only the tags are requested here; the first list request is made by onTagMainLoaded once
        // the tabs and order options exist.
        presenter.loadQuestionTags(topicType, topicMode);
        initRefresh();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        subscribeRxEvents();
        // Only practice pages show the saved-history bar.
        if (VALUE_TYPE_PRACTICE.equals(pageType)) {
            showPracticeHistory();
        }
    }

    private void bindClickListeners() {
        // Tapping the history bar resumes the saved practice, and imageTop closes the bar for this
        // user and topic.
        binding.layoutEmpty.setOnClickListener(this::onContinueHistoryClick);
        binding.imageTop.setOnClickListener(this::onCloseHistoryClick);
    }

    /**
     * Builds the order options for each tab, so it needs both lists to be non-empty; otherwise
     * pointMap keeps its earlier value and the order popup stays closed. Tabs flagged
     * isPrediction_ai get every order, and other tabs skip orders whose condition is
     * "prediction_ai". For example, orders [A with condition prediction_ai, B, C] and tabs [T0 not
     * flagged, T1 flagged] give T0 → [B selected, C] and T1 → [A selected, B, C].
     */
    private void buildPointMap(List<QuestionTagV2> orders, List<QuestionTagV2> tabs) {
        if (tabs == null || tabs.size() <= 0 || orders == null || orders.size() <= 0) return;
        pointMap = new HashMap<>();
        for (int x = 0; x < tabs.size(); x++) {
            List<PointEntity> points = new ArrayList<>();
            if (tabs.get(x).isPrediction_ai()) {
                for (int i = 0; i < orders.size(); i++) {
                    // Only the first tab sets selectedOrder and the header label, because
                    // onTagMainLoaded selects that tab before the first request. Row 0 is
                    // refreshed, as in every other header update here.
                    if (x == 0 && i == 0) {
                        selectedOrder = orders.get(i).getTag();
                        if (adapter != null) {
                            if (adapter.getHeader() != null) {
                                adapter.getHeader().setOrderBy(orders.get(i).getLabel());
                            }
                            adapter.notifyItemChanged(0);
                        }
                    }
                    points.add(new PointEntity(orders.get(i).getLabel(), orders.get(i).getTag(), i == 0));
                }
            } else {
                // isFirst follows the first order that survives the filter, so the selected flag
                // and the first-tab default land on that entry rather than on index 0.
                boolean isFirst = true;
                for (int i = 0; i < orders.size(); i++) {
                    if ("prediction_ai".equals(orders.get(i).getCondition())) continue;
                    if (x == 0 && isFirst) {
                        selectedOrder = orders.get(i).getTag();
                        if (adapter != null) {
                            if (adapter.getHeader() != null) {
                                adapter.getHeader().setOrderBy(orders.get(i).getLabel());
                            }
                            adapter.notifyItemChanged(0);
                        }
                    }
                    points.add(new PointEntity(orders.get(i).getLabel(), orders.get(i).getTag(), isFirst));
                    isFirst = false;
                }
            }
            // Tabs that share a tag overwrite each other's entry, so the last one wins.
            pointMap.put(tabs.get(x).getTag(), points);
        }
    }

    private void subscribeRxEvents() {
        // Unsubscribing first means that running setupViews again, as when the view is recreated,
        // replaces the handlers instead of stacking duplicates.
        if (subscription != null) subscription.unsubscribe();
        if (collectionSubscription != null) collectionSubscription.unsubscribe();
        if (mp3Subscription != null) mp3Subscription.unsubscribe();
        if (doneSubscription != null) doneSubscription.unsubscribe();
        subscription = RxBus.getDefault().toObservable(UserInfoEvent.class)
                .subscribe(new Action1<UserInfoEvent>() {
                    @Override
                    public void call(UserInfoEvent userInfoEvent) {
                        // Reacts only to events whose user type equals "user_lgoin". A new
                        // presenter is created and bound to this fragment before the tags and list
                        // are reloaded.
                        if (userInfoEvent == null) return;
                        if (!"user_lgoin".equals(userInfoEvent.getUserType())) return;

                        presenter = new QuestionListPresenter(context, PracticeListFragment.this);

                        // 登录后自动刷新当前列表（从第一页开始）
                        firstPage = 1;
                        presenter.loadQuestionTags(topicType, topicMode);
                        presenter.loadQuestionListFiltered(topicType, topicMode, selectedTag, selectedOrder,
                                selectedTagValues, null, firstPage, pageSize);
                    }
                });
        collectionSubscription = RxBus.getDefault().toObservable(CollectionEvent.class)
                .subscribe(new Action1<CollectionEvent>() {
                    @Override
                    public void call(CollectionEvent collectionEvent) {
                        // A delete-all event reloads page 1 without the empty toast. Any other
                        // event finds the first row with the event's id, updates its collection
                        // fields, stops searching and redraws the whole list.
                        if (collectionEvent != null) {
                            if (collectionEvent.isDeleteAll()) {
                                showEmptyToast = false;
                                firstPage = 1;
                                presenter.loadQuestionListFiltered(topicType, topicMode, selectedTag, selectedOrder, selectedTagValues, null, firstPage, pageSize);
                                return;
                            }
                            if (adapter != null && adapter.getList() != null && adapter.getList().size() > 0) {
                                for (int i = 0; i < adapter.getList().size(); i++) {
                                    if (adapter.getList().get(i) instanceof QuestionOutItem) {
                                        QuestionOutItem questionItem = (QuestionOutItem) adapter.getList().get(i);
                                        // Ids are compared as int values, since the row id is a
                                        // boxed number and the event id is compared against its
                                        // intValue.
                                        if (questionItem.getQuestionItem().getId().intValue() == collectionEvent.getId()) {
                                            if (collectionEvent.isCollection()) {
                                                // Collecting sets a fixed non-null collection id
                                                // and, when the event carries a type, that type as
                                                // the collection tag; uncollecting sets both to
                                                // null.
                                                questionItem.getItem_addition().setCollection_id(Long.valueOf(17));
                                                if (!TextUtils.isEmpty(collectionEvent.getType())) {
                                                    questionItem.getItem_addition().setCollection_tag(collectionEvent.getType());
                                                }
                                            } else {
                                                questionItem.getItem_addition().setCollection_id(null);
                                                questionItem.getItem_addition().setCollection_tag(null);
                                            }
                                            break;
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
        doneSubscription = RxBus.getDefault().toObservable(DoneEvent.class).subscribe(new Action1<DoneEvent>() {
            @Override
            public void call(DoneEvent doneEvent) {
                // Counts only a question's first answer. For example, at 3 practiced of 10,
                // answering a new question moves its count from 0 to 1 and the header shows 4 of
                // 10, while answering it again moves the count to 2 and leaves 4.
                if (doneEvent != null && adapter != null && adapter.getList() != null && adapter.getList().size() > 0) {
                    for (int i = 0; i < adapter.getList().size(); i++) {
                        if (adapter.getList().get(i) instanceof QuestionOutItem) {
                            QuestionOutItem item = (QuestionOutItem) adapter.getList().get(i);
                            if (item.getQuestionItem().getId().intValue() == doneEvent.getId()) {
                                if (item.getItem_addition().getMy_answer_count().intValue() == 0) {
                                    practicedCount++;
                                }
                                item.getItem_addition().setMy_answer_count(item.getItem_addition().getMy_answer_count() + 1);
                                break;
                            }
                        }
                    }
                    // The header text is rebuilt even when no row matched the event id, using the
                    // current counts.
                    practiceTimeText = String.format(getString(R.string.tv_you_have_practiced), practicedCount, totalCount);
                    if (adapter.getHeader() != null) {
                        adapter.getHeader().setPracticeTime(practiceTimeText);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mp3Subscription = RxBus.getDefault().toObservable(Mp3HistoryEvent.class).subscribe(new Action1<Mp3HistoryEvent>() {
            @Override
            public void call(Mp3HistoryEvent mp3HistoryEvent) {
                // Only practice pages react. True re-reads the saved history, which may show the
                // bar. False hides the bar without adding a dismissed key, so a later
                // showPracticeHistory can show it again.
                if (mp3HistoryEvent != null && VALUE_TYPE_PRACTICE.equals(pageType)) {
                    if (mp3HistoryEvent.isRefreshOrHide()) {
                        showPracticeHistory();
                    } else {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
                        layoutParams.setMargins(0, 0, 0, 0);
                        binding.refreshLayout.setLayoutParams(layoutParams);
                        binding.layoutEmpty.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void initRefresh() {
        // firstPage works as the page counter. Pull-to-refresh resets it to 1, and
        // onQuestionListLoaded finishes both spinners when the response arrives.
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshEvent) {
                firstPage = 1;
                presenter.loadQuestionListFiltered(topicType, topicMode, selectedTag, selectedOrder, selectedTagValues, null, firstPage, pageSize);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshEvent) {
                // Without more pages the spinner is finished at once and no request is sent.
                if (hasMore) {
                    firstPage++;
                    presenter.loadQuestionListFiltered(topicType, topicMode, selectedTag, selectedOrder, selectedTagValues, null, firstPage, pageSize);
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    // 处理顶部Tag选择事件
    public void onTopTagSelected(List<QuestionTagV2> selectedTags, PointEntity entity, QuestionTagV2 tag) {
        // Public entry point that takes the chosen tab, an order entry and the filter items. The
        // tab whose tag matches tag.getTag() is marked selected, and if none matches the "all" tab
        // is selected instead. Everything in the header block depends on the adapter and header
        // existing, so before onTagMainLoaded only the filter part runs.
        firstPage = 1;
        if (adapter != null && adapter.getHeader() != null) {
            boolean needSelect = false;
            if (adapter.getHeader().getTopTagList() != null) {
                for (QuestionTagV2 tb : adapter.getHeader().getTopTagList()) {
                    if (tb.getTag().equals(tag.getTag())) {
                        needSelect = true;
                        selectedTag = tb.getTag();
                        tb.setSelect(true);
                    } else {
                        tb.setSelect(false);
                    }
                }
                if (!needSelect) {
                    for (QuestionTagV2 tb : adapter.getHeader().getTopTagList()) {
                        if ("all".equals(tb.getTag())) {
                            selectedTag = tb.getTag();
                            tb.setSelect(true);
                        } else {
                            tb.setSelect(false);
                        }
                    }
                }
            }
            if (pointMap != null) {
                // Sets the selected flag on the new tab's order options so that the entry whose
                // type matches entity's type is the only one flagged; onTagSelected later reads
                // that flag.
                List<PointEntity> points = pointMap.get(selectedTag);
                if (points != null) {
                    for (PointEntity p : points) {
                        if (p.getType().equals(entity.getType())) {
                            p.setSelected(true);
                        } else {
                            p.setSelected(false);
                        }
                    }
                }
            }
            adapter.getHeader().setOrderBy(entity.getText());
            selectedOrder = entity.getType();
        }
        
        // 重新收集选中的Tag values
        if (selectedFilters != null) {
            // Each item writes its own group id, so when several items of one group are passed the
            // last one wins. For example, [X in G selected, Y in G not selected] leaves G at "".
            selectedFilters.clear();
        }
        if (selectedTags != null && selectedFilters != null) {
            for (QuestionTagV2 item : selectedTags) {
                if (item.isSelect()) {
                    selectedFilters.put(item.getId(), item.getTag());
                } else {
                    selectedFilters.put(item.getId(), "");
                }
            }
        }
        
        if (selectedTagValues == null) {
            selectedTagValues = new ArrayList<>();
        } else {
            selectedTagValues.clear();
        }
        // The reload happens only inside this block, so nothing is requested until onTagMainLoaded
        // has created selectedFilters.
        if (selectedFilters != null) {
            for (String value : selectedFilters.values()) {
                if (!TextUtils.isEmpty(value)) {
                    selectedTagValues.add(value);
                }
            }
            // The header is coloured while at least one filter value is active and plain when none
            // is.
            if (selectedTagValues != null && selectedTagValues.size() >= 1) {
                if (adapter != null && adapter.getHeader() != null) {
                    adapter.getHeader().setNeedColor(true);
                }
            } else {
                if (adapter != null && adapter.getHeader() != null) {
                    adapter.getHeader().setNeedColor(false);
                }
            }
            if (adapter != null) {
                adapter.notifyItemChanged(0);
            }
            BaseSubscriber.closeCurrentLoadingDialog();
            if (presenter != null) {
                presenter.loadQuestionListFiltered(topicType, topicMode, selectedTag, selectedOrder, selectedTagValues, null, firstPage, pageSize);
            }
        }
    }

    // 处理右侧Filter变化
    public void onFilterTagChanged(boolean clearAll, QuestionTagV2 tag) {
        // clearAll removes every key from selectedFilters rather than resetting the keys to "",
        // and reloads with no filter values. Otherwise only the one tag's group is updated. For
        // example, groups Level and Year with "hard" selected in Level give {Level: "hard", Year:
        // ""}, so the values are ["hard"] and the header is coloured.
        firstPage = 1;
        if (clearAll) {
            if (adapter != null) {
                if (adapter.getHeader() != null) {
                    adapter.getHeader().setNeedColor(false);
                }
                adapter.notifyItemChanged(0);
            }
            if (selectedTagValues != null) {
                selectedTagValues.clear();
            }
            if (selectedFilters != null) {
                selectedFilters.clear();
            }
            if (presenter != null) {
                presenter.loadQuestionListFiltered(topicType, topicMode, selectedTag, selectedOrder, null, null, firstPage, pageSize);
            }
        } else {
            if (tag != null && selectedFilters != null) {
                if (tag.isSelect()) {
                    selectedFilters.put(tag.getId(), tag.getTag());
                } else {
                    // A deselected tag resets its whole group to "", since one value is kept per
                    // group.
                    selectedFilters.put(tag.getId(), "");
                }
            }
            if (selectedTagValues == null) {
                selectedTagValues = new ArrayList<>();
            } else {
                selectedTagValues.clear();
            }
            if (selectedFilters != null) {
                for (String value : selectedFilters.values()) {
                    if (!TextUtils.isEmpty(value)) {
                        selectedTagValues.add(value);
                    }
                }
                if (selectedTagValues != null && selectedTagValues.size() >= 1) {
                    if (adapter != null && adapter.getHeader() != null) {
                        adapter.getHeader().setNeedColor(true);
                    }
                } else {
                    if (adapter != null && adapter.getHeader() != null) {
                        adapter.getHeader().setNeedColor(false);
                    }
                }
                if (adapter != null) {
                    adapter.notifyItemChanged(0);
                }
                if (presenter != null) {
                    presenter.loadQuestionListFiltered(topicType, topicMode, selectedTag, selectedOrder, selectedTagValues, null, firstPage, pageSize);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance; a String or Integer is read back by key.
        topicType = getArguments().getString(KEY_TOPIC_TYPE);
        topicTitle = getArguments().getString(KEY_TOPIC_TITLE);
        learnType = getArguments().getString(KEY_LEARN_TYPE);
        imageType = getArguments().getInt(KEY_IMAGE_TYPE);
        pageType = getArguments().getString(KEY_PAGE_TYPE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here, since the returned root is attached by the fragment
        // machinery; setupViews and the click binders later use this binding.
        binding = SubjectListFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Releases the lists, dismisses the popup, unsubscribes the three event streams and clears the
     * adapter. Later callbacks that check adapter for null then skip list updates.
     */
    @Override
    public void onDestroy() {
        if (questions != null) {
            questions.clear();
            questions = null;
        }
        if (topTags != null) {
            topTags.clear();
            topTags = null;
        }
        if (orderMethods != null) {
            orderMethods.clear();
            orderMethods = null;
        }
        if (pointMap != null) {
            pointMap.clear();
            pointMap = null;
        }
        if (sortPopup != null) {
            sortPopup.dismiss();
            sortPopup = null;
        }
        if (collectionSubscription != null) collectionSubscription.unsubscribe();
        if (mp3Subscription != null) mp3Subscription.unsubscribe();
        if (doneSubscription != null) doneSubscription.unsubscribe();
        if (adapter != null) {
            adapter.clearList();
            adapter = null;
        }
        super.onDestroy();
    }

    /**
     * Dismissing here keeps the order popup from staying on screen while the fragment is not
     * resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (sortPopup != null && sortPopup.isShowing()) sortPopup.dismiss();
    }

    /**
     * Lifts the toast suppression set by a delete-all event, so the next empty result seen while
     * resumed shows a toast.
     */
    @Override
    public void onResume() {
        super.onResume();
        showEmptyToast = true;
    }

    /**
     * setupViews and bindClickListeners both need the binding from onCreateView, and setupViews
     * must run first because it creates the presenter.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        bindClickListeners();
    }

    /**
     * Both spinners are finished before anything else, whichever one started the request. The
     * incomplete count is shown only on practice pages whose topicType is not in
     * ApeApplication.courseIds and only when the server reports more than 0; otherwise it is reset
     * to 0.
     */
    @Override
    public void onQuestionListLoaded(QuestionListV2 quesList) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (!ApeApplication.courseIds.contains(topicType) && VALUE_TYPE_PRACTICE.equals(pageType) && quesList.getToast_info() != null && quesList.getToast_info().getIncomplete_count() > 0) {
            if (adapter != null) {
                adapter.setIncompleteCount(quesList.getToast_info().getIncomplete_count());
            }
        } else {
            if (adapter != null) {
                adapter.setIncompleteCount(0);
            }
        }
        // For example, page 2 of 3 leaves hasMore true, while page 3 of 3 makes it false and turns
        // later load-more pulls into no-ops.
        hasMore = quesList.getPage_info().getCurrent_page().intValue() < quesList.getPage_info().getTotal_pages().intValue();
        practicedCount = quesList.getPage_info().getTotal_practiced_count();
        totalCount = quesList.getPage_info().getTotal_count();
        // Rebuilt from the server counts on every page and pushed to the header so the
        // tv_you_have_practiced text reflects the latest response.
        practiceTimeText = String.format(getString(R.string.tv_you_have_practiced), practicedCount, totalCount);
        if (adapter != null && adapter.getHeader() != null) {
            adapter.getHeader().setPracticeTime(practiceTimeText);
        }
        questions = quesList.getQuestions();
        if (questions != null && questions.size() > 0) {
            // Only page 1 takes a fresh intentParam snapshot and refreshes the header. Filter
            // values go in as a JSON array string, such as ["hard"], or as "" when there are none.
            if (quesList.getPage_info().getCurrent_page().intValue() == 1) {
                intentParam = new QuestionIntentParam(learnType, topicType, selectedTag, null, selectedOrder, 
                    selectedTagValues == null || selectedTagValues.size() < 1 ? "" : gson.toJson(selectedTagValues));
                if (adapter != null) {
                    adapter.refreshHeader();
                }
            }
            if (adapter != null) {
                adapter.updateList(questions, hasMore);
                adapter.notifyDataSetChanged();
            }
        } else {
            // An empty page still refreshes the header and redraws the list; the toast is skipped
            // while showEmptyToast is off.
            if (showEmptyToast) {
                toastUtils.shortToast(getString(R.string.tv_there_is_nothing_for));
            }
            if (adapter != null) {
                adapter.refreshHeader();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Drives the first list load. Each filter item gets its group's label as its id, so the filter
     * handlers can key selectedFilters by group, and every group starts at "". The first tab
     * becomes selectedTag, so the tag list is expected to be non-empty, and on practice pages the
     * order list is too.
     */
    @Override
    public void onTagMainLoaded(QuestionTagMain tagMain) {
        if (tagMain != null) {
            topTags = tagMain.getTag();
            orderMethods = tagMain.getOrder_method();
            filters = tagMain.getFilter();
            
            // 动态初始化selectedFilters
            selectedFilters = new HashMap<>(filters.size());
            for (QuestionTagMain.RightTag rightTag : filters) {
                for (QuestionTagV2 item : rightTag.getItems()) {
                    item.setId(rightTag.getLabel());
                }
                selectedFilters.put(rightTag.getLabel(), "");
            }
            if (VALUE_TYPE_PRACTICE.equals(pageType) && context instanceof SubjectMainActivity) {
                ((SubjectMainActivity) context).setSelectedTag(topTags.get(0));
                ((SubjectMainActivity) context).setPoint(new PointEntity(orderMethods.get(0).getLabel(), orderMethods.get(0).getTag(), true));
            }
            // Posts the filter groups together with the current tab so that listeners on the bus
            // receive them as soon as the tags arrive.
            RxBus.getDefault().post(new FiltrateEvent(VALUE_TYPE_PRACTICE.equals(pageType), filters, selectedTag));
            topTags.get(0).setSelect(true);
            selectedTag = topTags.get(0).getTag();
            infoText = topTags.get(0).getInfo();
            // The header starts with the practiceTimeText already held, which is null before any
            // page response.
            subjectHeader = new SubjectHeader(pageType, imageType, topicTitle, practiceTimeText, infoText, topTags);
            headerList.add(subjectHeader);
            // The adapter gets the header list, whether the mode is "prediction", and the
            // callbacks below for tab, filter, order and learn taps.
            adapter = new PracticeListAdapter(context, headerList, topicMode.equals("prediction"), "prediction", topicType, 
                new PracticeListAdapter.HeaderActionListener() {
                    // On a tab change the handler shows that tab's info text, tells the activity
                    // on practice pages and restores the order flagged selected in that tab's
                    // options. Each tab therefore keeps its own order, and a tab with no options
                    // keeps the previous selectedOrder. It then reposts the filter groups and
                    // reloads from page 1.
                    @Override
                    public void onTagSelected(QuestionTagV2 tag) {
                        if (adapter != null && adapter.getHeader() != null) {
                            adapter.getHeader().setTopicMsg(tag.getInfo());
                        }
                        if (VALUE_TYPE_PRACTICE.equals(pageType) && context instanceof SubjectMainActivity) {
                            ((SubjectMainActivity) context).setSelectedTag(tag);
                        }
                        selectedTag = tag.getTag();
                        if (pointMap != null) {
                            List<PointEntity> points = pointMap.get(selectedTag);
                            if (points != null && points.size() > 0) {
                                for (PointEntity p : points) {
                                    if (p.isSelected()) {
                                        selectedOrder = p.getType();
                                        if (adapter != null && adapter.getHeader() != null) {
                                            adapter.getHeader().setOrderBy(p.getText());
                                        }
                                    }
                                }
                            }
                        }
                        RxBus.getDefault().post(new FiltrateEvent(VALUE_TYPE_PRACTICE.equals(pageType), filters, selectedTag));
                        firstPage = 1;
                        presenter.loadQuestionListFiltered(topicType, topicMode, selectedTag, selectedOrder, selectedTagValues, null, firstPage, pageSize);
                    }

                    // Logs an analytics event with the topic type, whose event id depends on
                    // isEnglish, then posts a FiltrateEvent with null filters, unlike the posts
                    // that carry the groups.
                    @Override
                    public void onFilterClick(View anchor) {
                        HashMap<String, String> param = new HashMap<>();
                        param.put("ItemType", topicType);
                        if (isEnglish) {
                            EventTracker.track(context, "1002097", param);
                        } else {
                            EventTracker.track(context, "1002096", param);
                        }
                        RxBus.getDefault().post(new FiltrateEvent(VALUE_TYPE_PRACTICE.equals(pageType), null, selectedTag));
                    }

                    // Logs an analytics event chosen by isEnglish, then opens the order popup for
                    // the current tab.
                    @Override
                    public void onOrderClick(View anchor) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("ItemType", topicType);
                        if (isEnglish) {
                            EventTracker.track(context, "1002095", map);
                        } else {
                            EventTracker.track(context, "1002094", map);
                        }
                        showOrderPopup(anchor);
                    }

                    @Override
                    public void onLearnClick() {
                        navigateToLearnPage();
                    }
                });
            binding.recyclerView.setAdapter(adapter);
            // Runs after the adapter exists so it can write the first order label into the header,
            // and before the request so that request already uses that order as selectedOrder.
            buildPointMap(orderMethods, topTags);
            BaseSubscriber.openCurrentLoadingDialog();
            // Uses firstPage as it currently stands; this method does not reset it.
            presenter.loadQuestionListFiltered(topicType, topicMode, selectedTag, selectedOrder, selectedTagValues, null, firstPage, pageSize);
        }
    }

    public void openPractice(QuestionItem item, boolean isTopicPractice) {
        Bundle bundle = new Bundle();
        // Does nothing until a first page with questions has created intentParam. The shared
        // object is changed in place, so each call overwrites the title, number and id left by the
        // previous question.
        if (intentParam == null) return;
        intentParam.setTitle(item.getName());
        intentParam.setTopicNum(item.getNum());
        intentParam.setTopicId(item.getId());
        bundle.putSerializable("INTENT_PARAM", intentParam);
        // Topic practice also receives topicMode when it is set; otherwise the detail screen opens
        // with NEED_CACHE set.
        if (isTopicPractice) {
            if (!TextUtils.isEmpty(topicMode)) {
                bundle.putSerializable("TOPIC_MODE", topicMode);
            }
            AppNavigator.openTopicPractice(context, bundle);
        } else {
            bundle.putSerializable("NEED_CACHE", Boolean.TRUE);
            AppNavigator.openPracticeDetail(context, bundle);
        }
    }

    private void onContinueHistoryClick(View sender) {
        // Reopens the detail screen with the saved params, flagged with both NEED_CACHE and
        // IS_CACHE_COMEIN; without a loaded history the tap does nothing.
        if (practiceHistory == null) return;
        bundle = new Bundle();
        QuestionIntentParam param = practiceHistory.getParams();
        bundle.putSerializable("INTENT_PARAM", param);
        bundle.putSerializable("NEED_CACHE", Boolean.TRUE);
        bundle.putSerializable("IS_CACHE_COMEIN", Boolean.TRUE);
        AppNavigator.openPracticeDetail(context, bundle);
    }

    private void onCloseHistoryClick(View sender) {
        // Hides the bar and removes the list's bottom margin. The key uuid followed by topicType
        // is recorded so showPracticeHistory keeps the bar hidden; without a user the bar is
        // hidden only until it is next shown.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        binding.refreshLayout.setLayoutParams(layoutParams);
        binding.layoutEmpty.setVisibility(View.GONE);
        if (userInfo != null) {
            PracticeState.dismissedHistoryKeys.add(userInfo.getUuid() + topicType);
        }
    }

    void navigateToLearnPage() {
        // Machine pages open the prediction list with no bundle. Practice pages open the learn
        // list with learnType mapped to a nav key under KEY_LEARN_TYPE, and an unmatched learnType
        // sends an empty bundle. Any other page type does nothing.
        switch (pageType) {
            case VALUE_TYPE_MACHINE:
                AppNavigator.openPredictionList(context, null);
                return;
            case VALUE_TYPE_PRACTICE:
                bundle = new Bundle();
                switch (learnType) {
                    case "type_read":
                        bundle.putSerializable(KEY_LEARN_TYPE, "ios_reading_nav");
                        break;
                    case "type_listen":
                        bundle.putSerializable(KEY_LEARN_TYPE, "ios_listening_nav");
                        break;
                    case "type_voice":
                        bundle.putSerializable(KEY_LEARN_TYPE, "ios_speaking_nav");
                        break;
                    case "type_write":
                        bundle.putSerializable(KEY_LEARN_TYPE, "ios_writing_nav");
                        break;
                    default:
                        break;
                }
                AppNavigator.openLearnList(context, bundle);
                return;
            default:
                return;
        }
    }
}

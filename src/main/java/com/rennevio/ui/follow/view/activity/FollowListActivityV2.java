/*
 * Shows a paged list of shadowing practice questions for one topic type, with category tabs, a
 * sort popup and a right-side filter drawer. At startup the screen asks the question-list
 * presenter for tags. onTagMainLoaded then builds the filter groups, the list header and adapter
 * and the per-tab sort options, and makes the first list request. Each later change (tab, sort,
 * filter chip, reset, pull-to-refresh, load more, delete-all collection event) updates the shared
 * fields categoryTag, sortField, filterTagType and pageNo and calls loadList, whose results arrive
 * in onQuestionListLoaded. The adapter's header at list position 0 shows the current sort label,
 * filter state and question count.
 */
package com.rennevio.ui.follow.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.databinding.FollowListBinding;
import com.rennevio.ui.ActivityLauncher;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.practice.adapter.SubjectAdapter;
import com.rennevio.ui.practice.adapter.RightTagAdapter;
import com.rennevio.ui.practice.adapter.TagChipAdapter;
import com.rennevio.ui.practice.entity.CollectionEvent;
import com.rennevio.ui.practice.entity.CollectionInfo;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.ui.practice.entity.QuestionItem;
import com.rennevio.ui.practice.entity.QuestionListV2;
import com.rennevio.ui.practice.entity.QuestionOutItem;
import com.rennevio.ui.practice.entity.QuestionTagMain;
import com.rennevio.ui.practice.entity.QuestionTagV2;
import com.rennevio.ui.practice.entity.SubjectHeader;
import com.rennevio.ui.practice.presenter.CollectionPresenter;
import com.rennevio.ui.practice.presenter.ModelActionPresenter;
import com.rennevio.ui.practice.presenter.QuestionListPresenter;
import com.rennevio.utils.DensityUtil;
import com.rennevio.utils.WebUtils;
import com.rennevio.weight.ToastDialogV2;
import com.rennevio.weight.pupwindow.ButtonPopupwindow;
import com.rennevio.weight.pupwindow.OneLinePopupWindow;
import com.rennevio.weight.pupwindow.entity.PointEntity;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.ApeuniInfo;
import com.branelix.rxbus.RxBus;
import com.branelix.util.sp.SPUtils;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import analytics.Analytics;
import app.topic.TopicType;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import tracking.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

import contract.AnswerListener;
import listener.CollectionListener;
import views.PracticeListView;

/**
 * Passed as the callback target to each of its three presenters; the CollectionListener callbacks
 * without data restart paging at page 1 and reload.
 */
public class FollowListActivityV2 extends BaseActivity implements PracticeListView, AnswerListener, CollectionListener {



    private FollowListBinding binding;
    /**
     * Topic key from the TOPIC_TYPE extra; it picks the detail screen in onItemClicked and the
     * header notice text, and for "read_alouds" it makes loadList add a fixed filter.
     */
    private String topicType;
    private String topicTitle;
    private QuestionListPresenter followPresenter;
    private CollectionPresenter collectionPresenter;
    /**
     * Set to "practice" in initPracticeView and sent with both the tag request and every list
     * request.
     */
    private String practiceType;
    /**
     * Built from the total count in onQuestionListLoaded and pushed to the header; still null when
     * the header is first created.
     */
    private String practiceTimeText;

    private SubjectAdapter listAdapter;
    private RightTagAdapter filterAdapter;
    /**
     * Category tabs from the tag response; index 0 is selected when the tags load.
     */
    private List<QuestionTagV2> topTags;
    /**
     * Sort options from the tag response, turned into per-tab popup entries by buildPointsByTag.
     */
    private List<QuestionTagV2> orderMethods;

    /**
     * 点数
     */
    private Map<String, List<PointEntity>> pointsByTag;

    /**
     * Sort key sent with each list request; it keeps this value until buildPointsByTag seeds it
     * from the first tab's options, and then changes on a popup choice or a tab switch.
     */
    private String sortField = "updated_at";

    /**
     * Fixed content type passed as the last argument of every list request.
     */
    private String contentType = "shadowing";
    /**
     * Tag of the selected tab; it keys pointsByTag and decides which filter group setupFilterMenu
     * hides.
     */
    private String categoryTag = "all";
    private ButtonPopupwindow sortPopup;

    private List<QuestionOutItem> questionList;
    private SubjectHeader subjectHeader;
    private String topicInfo;
    /**
     * Backing list handed to the adapter; the SubjectHeader added in onTagMainLoaded sits at index
     * 0, which is why header changes call notifyItemChanged(0).
     */
    private List items = new ArrayList();

    /**
     * Snapshot of the query (topic, tab, sort, filters as JSON), taken whenever page 1 arrives
     * with results.
     */
    private QuestionIntentParam intentParam;
    /**
     * True while the last loaded page is below the total page count; it gates load-more.
     */
    private boolean hasMore;
    private int totalCount;

    private ApeuniInfo apeInfo;
    /**
     * Video address read from saved app info; openShadowingVideo falls back to a default address
     * when it is empty.
     */
    private String shadowingUrl;
    /**
     * 滑动操作
     **/
    private SlidingMenu filtrateMenu;

    private ModelActionPresenter practiceRecordPresenter;
    private ToastDialogV2 confirmDialog;

    /**
     * Unsubscribed in onDestroy when set.
     */
    protected Subscription subscription;

    //筛选数据
    private List<QuestionTagMain.RightTag> filterTags;
    /**
     * Maps each filter group label to the chosen chip tag, or "" when none is chosen; with one
     * entry per group, each group holds at most one value.
     */
    private Map<String, String> selectedFilters;
    /**
     * Filter tags sent with list requests, rebuilt from the non-empty values of selectedFilters;
     * for "read_alouds" loadList also keeps "cat_shadowing" in it.
     */
    private List<String> filterTagType;
    private OneLinePopupWindow vipMorePop;
    /**
     * 筛选相关
     */
    private RecyclerView rv_choice;
    private Button btn_reset;
    private Button btn_sure;

    /**
     * First list passed to setupFilterMenu with firstIn true; it is the same list object as
     * filterTags, not a copy, and is reused on every later call.
     */
    private List<QuestionTagMain.RightTag> defaultFilterTags;
    /**
     * Cached the same way for the firstIn false branch of setupFilterMenu.
     */
    private List<QuestionTagMain.RightTag> otherFilterTags;
    /**
     * Working copy shown in the drawer, refilled on each call so that removing groups per tab
     * never changes the cached lists.
     */
    private List<QuestionTagMain.RightTag> displayeds;

    /**
     * Restarts paging at page 1 and reloads, so the rows reflect the cleared state.
     */
    @Override
    public void onCollectionsCleared() {
        pageNo = 1;
        loadList();
    }

    @Override
    public void onCollectionChanged() {
        pageNo = 1;
        loadList();
    }

    /**
     * The presenters are created before initPracticeView, which already calls followPresenter. The
     * content view is set before initSlidingMenu attaches the SlidingMenu to the activity.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topicType = getIntent().getStringExtra("TOPIC_TYPE");
        topicTitle = getIntent().getStringExtra("TOPIC_TITLE");
        binding = FollowListBinding.inflate(getLayoutInflater());
        followPresenter = new QuestionListPresenter(context, this);
        collectionPresenter = new CollectionPresenter(context, this);
        practiceRecordPresenter = new ModelActionPresenter(context, this);
        setContentView(binding.getRoot());
        // Saved app info may be absent; shadowingUrl then stays null and openShadowingVideo uses
        // its default address.
        apeInfo = SPUtils.getApeInfo(context);
        if (apeInfo != null) {
            shadowingUrl = apeInfo.getShadowingUrl();
        }
        initPracticeView();
        initRefreshLayout();
        initSlidingMenu();
        subscribeCollectionEvents();
    }

    /**
     * Listens on the app-wide RxBus for collection changes. A delete-all event reloads from page
     * 1. Any other event patches the matching row in place, with no request.
     */
    private void subscribeCollectionEvents() {
        busSubscription = RxBus.getDefault().toObservable(CollectionEvent.class)
                .subscribe(new Action1<CollectionEvent>() {
                    @Override
                    public void call(CollectionEvent collectionEvent) {
                        if (collectionEvent != null) {
                            if (collectionEvent.isDeleteAll()) {
                                pageNo = 1;
                                loadList();
                            } else {
                                // Scans the loaded rows for the question whose id matches the
                                // event. The instanceof check skips the header and other
                                // non-question rows, and the break means only the first match is
                                // updated.
                                if (listAdapter != null && listAdapter.getList() != null && listAdapter.getList().size() > 0) {
                                    for (int i = 0; i < listAdapter.getList().size(); i++) {
                                        if (listAdapter.getList().get(i) instanceof QuestionOutItem) {
                                            QuestionOutItem questionOutItem = (QuestionOutItem) listAdapter.getList().get(i);
                                            if (questionOutItem.getQuestionItem().getId() == collectionEvent.getId()) {
                                                if (collectionEvent.isCollection()) {
                                                    // Collecting sets a fixed non-null collection id
                                                    // and, when the event carries a type, the collection
                                                    // tag; uncollecting sets both fields to null.
                                                    questionOutItem.getItem_addition().setCollection_id(17L);
                                                    if (!TextUtils.isEmpty(collectionEvent.getType())) {
                                                        questionOutItem.getItem_addition().setCollection_tag(collectionEvent.getType());
                                                    }
                                                } else {
                                                    questionOutItem.getItem_addition().setCollection_id(null);
                                                    questionOutItem.getItem_addition().setCollection_tag(null);
                                                }
                                                break;
                                            }

                                        }

                                    }
                                    // Runs whether or not a row matched.
                                    listAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                    }
                });
    }

    /**
     * Builds the right-side filter drawer. setMenu must run before the findViewById calls, because
     * the list and the buttons live in the filtrate_layout menu view.
     */
    private void initSlidingMenu() {
        // 筛选
        filtrateMenu = new SlidingMenu(this);
        filtrateMenu.setTouchModeAbove(2);
        filtrateMenu.setMode(SlidingMenu.RIGHT);
        filtrateMenu.setBehindOffsetRes(R.dimen.setting_100dp);// SlidingMenu划出时主页面显示的剩余宽度
        filtrateMenu.setFadeDegree(0.3F);// 设置渐入渐出效果的值
        filtrateMenu.attachToActivity(FollowListActivityV2.this, SlidingMenu.SLIDING_CONTENT);
        filtrateMenu.setMenu(R.layout.filtrate_layout);// 设置滑动菜单视图的布局文件
        // The mask over the main content is shown while the drawer is open and hidden when it
        // closes.
        filtrateMenu.setSecondaryOnOpenListner(new SlidingMenu.OnOpenListener() {
            @Override
            public void onOpen() {
                binding.viewMask.setVisibility(View.VISIBLE);
            }
        });
        filtrateMenu.setOnCloseListener(new SlidingMenu.OnCloseListener() {
            @Override
            public void onClose() {
                binding.viewMask.setVisibility(View.GONE);
            }
        });
        rv_choice = filtrateMenu.findViewById(R.id.rv_choice);
        btn_reset = filtrateMenu.findViewById(R.id.btn_reset);
        btn_sure = filtrateMenu.findViewById(R.id.btn_sure);
        rv_choice.setLayoutManager(new LinearLayoutManager(context));
        // Reset clears the selected flag on every chip of every shown group. onFilterChanged(true,
        // null) then empties selectedFilters and filterTagType and reloads page 1.
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterAdapter != null && filterAdapter.getList() != null) {
                    for (QuestionTagMain.RightTag item : filterAdapter.getList()) {
                        for (QuestionTagV2 itemTag : item.getItems()) {
                            itemTag.setSelect(false);
                        }
                    }
                    filterAdapter.notifyDataSetChanged();
                }

                onFilterChanged(true, null);
            }
        });
        // Chip taps already apply filters and reload, so the confirm button only closes the
        // drawer.
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filtrateMenu != null && filtrateMenu.isMenuShowing()) {
                    filtrateMenu.toggle();
                }
            }
        });
    }


    /**
     * Pull-to-refresh restarts at page 1. Load-more advances pageNo only while hasMore holds;
     * otherwise it just ends the loading indicator.
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (hasMore) {
                    pageNo++;
                    loadList();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void onBackClicked(View view) {
        activityUtils.finishActivity(this);
    }

    /**
     * Sets the title and back button, then requests the tags. The list gets its layout manager
     * here, but its adapter only later in onTagMainLoaded.
     */
    void initPracticeView() {
        setStatusBarDark(this, true);
        binding.titleLayout.tvTitle.setText(context.getString(R.string.tv_ape_follow_read));
        binding.titleLayout.ivBack.setOnClickListener((view) -> {
            onBackClicked(view);
        });
        practiceType = "practice";
        // The list request waits for onTagMainLoaded, because the adapter and categoryTag are set
        // there.
        followPresenter.loadQuestionTags(topicType, practiceType);
        binding.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Tracks the screen visit with the topic type; the event id depends on isOverseas.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("ItemType", topicType);
        Analytics.track(context, isOverseas ? "1002484" : "1002483", maps);
    }


    /**
     * Shows the current tab's sort options next to the tapped header view. It does nothing when
     * pointsByTag is null or empty or has no entries for categoryTag. The popup object is created
     * once and then reused.
     */
    private void showSortPopup(View view) {
        if (pointsByTag != null && pointsByTag.size() >= 1) {
            List<PointEntity> points = pointsByTag.get(categoryTag);
            if (points == null || points.isEmpty()) return;

            if (sortPopup == null) sortPopup = new ButtonPopupwindow();
            sortPopup.showPupWindow(context, view, view.getWidth(), -DensityUtil.dp2px(8),
                    points, context.getResources().getColor(R.color.color_green_nodark),
                    12, true, new ButtonPopupwindow.PupClickListener() {
                        @Override
                        public void choice(PointEntity bean) {
                            // A choice applies only when the anchor is a TextView. It is tracked,
                            // updates the header's order label, switches sortField to the entry's
                            // type and reloads page 1.
                            if (view instanceof TextView) {
                                HashMap<String, String> maps = new HashMap<>();
                                maps.put("type", topicType + "_" + bean.getText());
                                if (isOverseas) {
                                    Analytics.track(context, "1002474", maps);
                                } else {
                                    Analytics.track(context, "1002473", maps);
                                }
                                listAdapter.getHeader().setOrderBy(bean.getText());
                                sortField = bean.getType();
                                pageNo = 1;
                                loadList();
                            }
                        }
                    });
        }
    }

    /**
     * Sends the list request built from the shared query fields and the inherited pageNo and
     * pageSize. For "read_alouds" it makes sure "cat_shadowing" is in filterTagType, creating the
     * list if needed. The contains check stops repeated loads from adding duplicates, and the tag
     * returns after onFilterChanged clears the list.
     */
    private void loadList() {
        if ("read_alouds".equals(topicType)) {
            if (filterTagType == null) {
                filterTagType = new ArrayList<>();
            }
            if (!filterTagType.contains("cat_shadowing")) {
                filterTagType.add("cat_shadowing");
            }

        }
        followPresenter.fetchQuestionList(topicType, practiceType, categoryTag, sortField, filterTagType,
                null, pageNo, pageSize, contentType);
    }

    /**
     * Opens the practice screen for a tapped question, keyed by its number.
     */
    public void onItemClicked(QuestionItem item) {
        // The VIP popup shows and the method returns when saved app info marks shadowing as paid
        // and a user is present whose vip info is missing or not VIP. The popup is created the
        // first time it is needed and anchored to the title.
        if (apeInfo != null && apeInfo.isShadowing_paid() && (userInfo != null &&
                (userInfo.getVip_info() == null || (userInfo.getVip_info() != null && userInfo.getVip_info().isIs_vip() == false)))) {
            if (vipMorePop == null) {
                vipMorePop = new OneLinePopupWindow(context, context.getString(R.string.tv_inform_null),
                        context.getString(R.string.tv_follow_vip_msg), context.getString(R.string.tv_open_vip_follow),
                        new OneLinePopupWindow.OnButtonClickListener() {
                            @Override
                            public void mainBtnClick() {
                                Tracker.track(context, "vip.enter", "not_vip", "ra_practice_shadowing");
                                ActivityLauncher.openVip(context);
                            }
                        });
            }
            vipMorePop.showPopup(binding.titleLayout.tvTitle);
            return;
        }
        // "read_alouds" opens the read-aloud screen with the topic and the number; any other topic
        // opens the DI shadowing screen with the number under "DI_NUM".
        if ("read_alouds".equals(topicType)) {
            bundle = new Bundle();
            bundle.putSerializable("INTENT_MODEL", topicType);
            bundle.putSerializable("INTENT_NUM", item.getNum());
            ActivityLauncher.openReadAloud(context, bundle);
        } else {
            bundle = new Bundle();
            bundle.putSerializable("DI_NUM", item.getNum());
            ActivityLauncher.openDiShadowing(context, bundle);
        }
    }

    /**
     * Opens shadowingUrl, or a fixed default address when it is empty. If WebUtils.jumpToWebNew
     * returns false, the address is opened in the in-app web screen under "web_url".
     */
    public void openShadowingVideo() {
        String url = "";
        if (TextUtils.isEmpty(shadowingUrl)) {
            url = "https://www.videos.example/home/videos/shadowing";
        } else {
            url = shadowingUrl;
        }
        if (!WebUtils.jumpToWebNew(context, url)) {
            bundle = new Bundle();
            bundle.putSerializable("web_url", url);
            ActivityLauncher.openWeb(context, bundle);
        }
    }

    /**
     * Applies a filter change and reloads page 1. With collect true it resets all filters.
     * Otherwise a given bean first updates its group's entry in selectedFilters, and then
     * filterTagType is rebuilt.
     */
    public void onFilterChanged(boolean collect, QuestionTagV2 bean) {// true 重置筛选条件
        pageNo = 1;

        // Reset path: the header loses its filter highlight, both filter stores are emptied, and
        // the reload runs without the score check below.
        if (collect) {
            listAdapter.getHeader().setNeedColor(false);
            listAdapter.notifyItemChanged(0);

            if (filterTagType != null) {
                filterTagType.clear();
            }
            if (selectedFilters != null) {
                selectedFilters.clear();
            }
            loadList();
            return;
        }

        // bean.getId() is the group label set in onTagMainLoaded, so choosing a chip replaces any
        // earlier choice in the same group, and deselecting stores "". Example: choosing a1 and
        // then a2 in group A leaves A mapped to a2's tag only.
        if (bean != null && selectedFilters != null) {
            if (bean.isSelect()) {
                HashMap<String, String> maps = new HashMap<>();
                maps.put("type", topicType + "_" + bean.getLabel());
                if (isOverseas) {
                    Analytics.track(context, "1002476", maps);
                } else {
                    Analytics.track(context, "1002475", maps);
                }
                selectedFilters.put(bean.getId(), bean.getTag());
            } else {
                selectedFilters.put(bean.getId(), "");
            }
        }

        // Rebuilt from scratch on each call. Example: selectedFilters {A: "score_x", B: ""} gives
        // filterTagType ["score_x"]; the header is highlighted and hasScore is true because a
        // value contains "score_".
        if (filterTagType == null) {
            filterTagType = new ArrayList<>();
        } else {
            filterTagType.clear();
        }
        // Before onTagMainLoaded there are no filter groups, so the method stops here, with no
        // header update and no request.
        if (selectedFilters == null) return;
        for (String value : selectedFilters.values()) {
            if (!TextUtils.isEmpty(value)) {
                filterTagType.add(value);
            }
        }
        // Highlights the header when any filter is active and tells it whether one of the filters
        // is a score filter.
        if (filterTagType != null && !filterTagType.isEmpty()) {
            listAdapter.getHeader().setNeedColor(true);
            //分数显示
            boolean hasScore = false;
            for (String current : filterTagType) {
                if (current.contains("score_")) {
                    hasScore = true;
                    break;
                }
            }
            listAdapter.getHeader().setFilterScore(hasScore);
        } else {
            listAdapter.getHeader().setNeedColor(false);
            listAdapter.getHeader().setFilterScore(false);
        }
        listAdapter.notifyItemChanged(0);
        loadList();
    }

    /**
     * Handles one list page. hasMore compares pages: page 2 of 3 gives true, page 3 of 3 gives
     * false. The header's count text is refreshed on every page. It needs listAdapter, which
     * exists only after onTagMainLoaded.
     */
    @Override
    public void onQuestionListLoaded(QuestionListV2 data) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        hasMore = data.getPage_info().getCurrent_page() < data.getPage_info().getTotal_pages();
        totalCount = data.getPage_info().getTotal_count();
        practiceTimeText = String.format(getString(R.string.tv_mp3_have), totalCount);

        listAdapter.getHeader().setPracticeTime(practiceTimeText);
        questionList = data.getQuestions();
        if (questionList != null && !questionList.isEmpty()) {
            // Removes the label with id "shadowing" from each question's labels before display.
            questionList.forEach(it -> it.getQuestionItem().getLabels().removeIf(l -> "shadowing".equals(l.getId())));
            // Page 1 replaces the rows and records intentParam, with the filters as JSON only when
            // filterTagType has entries and as "" otherwise. Later pages are appended through
            // updateList.
            if (data.getPage_info().getCurrent_page() == 1) {
                intentParam = new QuestionIntentParam(null, topicType, categoryTag, null, sortField,
                        filterTagType != null && filterTagType.size() >= 1 ? gson.toJson(filterTagType) : "");
                listAdapter.resetList();
            }
            listAdapter.updateList(questionList, hasMore);
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
        } else {
            if (listAdapter != null) {
                listAdapter.updateList(null, false);
                listAdapter.notifyDataSetChanged();
            }
        }
    }



    /**
     * Builds a new two-button confirm dialog on each call. "pra_delete" asks to reset practice
     * records and uses a red title; any other type asks to cancel all collections. Both messages
     * include the short topic title.
     */
    private void showConfirmDialog(String type) {
        confirmDialog = new ToastDialogV2.Builder()
                .setContext(FollowListActivityV2.this)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setTitle(getString(R.string.tv_alert))
                .setTitleColor("pra_delete".equals(type) ? getResources().getColor(R.color.color_red_1) : -1)
                .setMessage(String.format(getString("pra_delete".equals(type) ?
                        R.string.tv_clear_pra_record : R.string.tv_cancel_all_message), TopicType.getShortTopicTitle(topicType)))
                .setSecondaryBtnText(getString("pra_delete".equals(type) ? R.string.tv_reset_all_record : R.string.tv_cancel_all_collection))
                .setMainBtnText(getString(R.string.tv_close_null))
                .setSecondColor(getResources().getColor(R.color.color_red_1))
                .setMainClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                        if (filtrateMenu != null && filtrateMenu.isMenuShowing()) {
                            filtrateMenu.toggle();
                        }
                        if ("pra_delete".equals(type)) {
                            practiceRecordPresenter.removeModel(topicType);
                        } else {
                            Analytics.trackEvent(context, "1002070");
                            collectionPresenter.clearCollections(topicType);
                        }
                    }
                }).create();
        // The dialog is not shown once the activity is finishing.
        if (!isFinishing()) {
            confirmDialog.show();
        }
    }

    /**
     * Builds the popup's sort entries for each tab tag and seeds sortField and the header label
     * from the first tab. When either list is null or empty it returns and leaves pointsByTag
     * unchanged.
     */
    private void buildPointsByTag(List<QuestionTagV2> orders, List<QuestionTagV2> tops) {
        if (tops == null || tops.size() <= 0 || orders == null || orders.size() <= 0) {
            return;
        }
        pointsByTag = new HashMap<>();
        for (int i = 0; i < tops.size(); i++) {
            List<PointEntity> list = new ArrayList<>();
            boolean isPridect = tops.get(i).isPrediction_ai();
            // Tabs flagged prediction_ai get every sort option, with the first one marked
            // selected. Other tabs skip options whose condition is "prediction_ai" and mark the
            // first remaining one selected. Example: orders [P (prediction_ai), U, N]: a
            // prediction tab gets P, U, N with P selected, and any other tab gets U, N with U
            // selected.
            if (isPridect) {
                for (int j = 0; j < orders.size(); j++) {
                    // Only the first tab seeds sortField and the header label, matching the tab
                    // that onTagMainLoaded selects.
                    if (i == 0 && j == 0) {
                        sortField = orders.get(j).getTag();
                        if (listAdapter != null) {
                            if (listAdapter.getHeader() != null) {
                                listAdapter.getHeader().setOrderBy(orders.get(j).getLabel());
                            }
                            listAdapter.notifyItemChanged(0);
                        }
                    }
                    list.add(new PointEntity(orders.get(j).getLabel(), orders.get(j).getTag(), j == 0));
                }
            } else {
                boolean isFirst = true;
                for (int j = 0; j < orders.size(); j++) {
                    if (!"prediction_ai".equals(orders.get(j).getCondition())) {
                        if (i == 0 && isFirst) {
                            sortField = orders.get(j).getTag();
                            if (listAdapter != null) {
                                if (listAdapter.getHeader() != null) {
                                    listAdapter.getHeader().setOrderBy(orders.get(j).getLabel());
                                }
                                listAdapter.notifyItemChanged(0);
                            }
                        }
                        list.add(new PointEntity(orders.get(j).getLabel(), orders.get(j).getTag(), isFirst));
                        isFirst = false;
                    }
                }
            }
            // Entries are keyed by tab tag, so when two tabs share a tag only the later list is
            // kept.
            pointsByTag.put(tops.get(i).getTag(), list);
        }
    }


    /**
     * The collection callback that carries data does nothing here; the no-argument form reloads.
     */
    @Override
    public void onCollectionChanged(CollectionInfo data) {

    }

    /**
     * Runs when the tags arrive and sets up everything the list depends on. The order matters:
     * filter state first, then the header and adapter, then buildPointsByTag so it can set the
     * header's order label, and last loadList with the first tab and the seeded sortField.
     */
    @Override
    public void onTagMainLoaded(QuestionTagMain data) {
        if (data != null) {
            topTags = data.getTag();
            orderMethods = data.getOrder_method();
            filterTags = data.getFilter();
            // The "category_ra" group is dropped before ids are assigned, so it never appears in
            // the drawer or in selectedFilters.
            filterTags.removeIf(tag -> tag.getTag().equals("category_ra"));

            selectedFilters = new HashMap<>(filterTags.size());
            // Each chip's id is set to its group label, and each group starts with "" in
            // selectedFilters; onFilterChanged relies on this to key choices by group.
            for (QuestionTagMain.RightTag item : filterTags) {
                for (QuestionTagV2 itemTag : item.getItems()) {
                    itemTag.setId(item.getLabel());
                }
                selectedFilters.put(item.getLabel(), "");
            }
            setupFilterMenu(filterTags, true);

            // Selects the first tab and takes its tag and info as the current category and header
            // message; the tag response must hold at least one tab.
            topTags.get(0).setSelect(true);
            categoryTag = topTags.get(0).getTag();
            topicInfo = topTags.get(0).getInfo();

            subjectHeader = new SubjectHeader("TYPE_PRACTICE", 0, context.getString(R.string.tv_ape_follow_read), practiceTimeText, topicInfo, topTags);
            subjectHeader.setTopMsg("read_alouds".equals(topicType) ? context.getString(R.string.tv_shadow_reading) :
                    context.getString(R.string.tv_di_shadow_notice));
            items.add(subjectHeader);

            // The SubjectAdapter callbacks handle a tab switch, opening the filter drawer and
            // opening the sort popup.
            listAdapter = new SubjectAdapter(context, items, "prediction", new SubjectAdapter.SubjectClickListener() {
                @Override
                public void onTagSelected(QuestionTagV2 bean) {
                    // On a tab switch the header message, categoryTag and the sort come from the
                    // new tab. sortField takes the type of the entry flagged selected in that
                    // tab's list, or of the last such entry if several are flagged. The drawer is
                    // rebuilt so the right group is hidden, then page 1 reloads.
                    listAdapter.getHeader().setTopicMsg(bean.getInfo());
                    categoryTag = bean.getTag();
                    if (pointsByTag != null) {
                        List<PointEntity> list = pointsByTag.get(categoryTag);
                        if (list != null && list.size() > 0) {
                            for (PointEntity point : list) {
                                if (point.isSelected()) {
                                    sortField = point.getType();
                                    if (listAdapter != null && listAdapter.getHeader() != null) {
                                        listAdapter.getHeader().setOrderBy(point.getText());
                                    }
                                }
                            }
                        }
                    }
                    setupFilterMenu(filterTags, true);
                    pageNo = 1;
                    loadList();
                }

                @Override
                public void onFilterClick(View view) {
                    // A null list makes setupFilterMenu reuse the cached groups and open or close
                    // the drawer.
                    setupFilterMenu(null, true);
                }

                @Override
                public void onOrderClick(View view) {
                    showSortPopup(view);
                }
            }) {
                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // A question row opens the question's shadowing (onItemClicked).
                    View row = holder.itemView.findViewById(R.id.rl_item);
                    if (row != null && getList().get(position) instanceof QuestionOutItem) {
                        QuestionItem item = ((QuestionOutItem) getList().get(position)).getQuestionItem();
                        row.setOnClickListener(v -> onItemClicked(item));
                    }
                }
            };
            binding.rvList.setAdapter(listAdapter);

            buildPointsByTag(orderMethods, topTags);
            // Opens the loading dialog before the first list request.
            BaseSubscriber.openCurrentLoadingDialog();

            loadList();
        }

    }

    /**
     * 初始化筛选
     **/
    private void setupFilterMenu(List<QuestionTagMain.RightTag> list, boolean firstIn) {
        // Fills the drawer from the cached filter groups and attaches a new RightTagAdapter on
        // each call. Chip selection is stored on the shared QuestionTagV2 objects, so selections
        // survive the rebuild.
        if (displayeds == null) {
            displayeds = new ArrayList<>();
        }
        displayeds.clear();
        // The list passed in is stored only on the first call of each branch; later calls,
        // including null ones, show the cached groups.
        if (firstIn) {
            if (defaultFilterTags == null) {
                defaultFilterTags = list;
            }
            displayeds.addAll(defaultFilterTags);
        } else {
            if (otherFilterTags == null) {
                otherFilterTags = list;
            }
            displayeds.addAll(otherFilterTags);
        }

        if (displayeds == null) return;
        // The "for_beginner" tab hides the "difficulty" group; every other tab hides "fb_phase".
        if ("for_beginner".equals(categoryTag)) {
            displayeds.removeIf(it -> "difficulty".equals(it.getTag()));
        } else {
            displayeds.removeIf(it -> "fb_phase".equals(it.getTag()));
        }

        // Chip taps go to onFilterChanged, and the action buttons open showConfirmDialog with the
        // action type.
        filterAdapter = new RightTagAdapter(context, displayeds, new TagChipAdapter.OnChipSelectListener() {
            @Override
            public void onSelect(QuestionTagV2 bean) {
                onFilterChanged(false, bean);
            }

        }, new RightTagAdapter.OnActionClickListener() {
            @Override
            public void onActionClick(String type) {
                showConfirmDialog(type);
            }
        });

        rv_choice.setAdapter(filterAdapter);
        // Only a null list, as passed from onFilterClick, toggles visibility: an open drawer
        // returns to the content, and a closed one opens.
        if (list == null) {
            if (filtrateMenu != null && filtrateMenu.isMenuShowing()) {
                filtrateMenu.showContent();
            } else {
                filtrateMenu.showMenu();
            }
        }
    }


    /**
     * Releases the subscription, the popup, the adapters and the cached lists. Clearing
     * defaultFilterTags also empties filterTags, because both refer to the same list.
     */
    @Override
    public void onDestroy() {
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
        if (questionList != null) {
            questionList.clear();
            questionList = null;
        }
        if (topTags != null) {
            topTags.clear();
            topTags = null;
        }
        if (orderMethods != null) {
            orderMethods.clear();
            orderMethods = null;
        }

        if (pointsByTag != null) {
            pointsByTag.clear();
            pointsByTag = null;
        }
        if (sortPopup != null) {
            sortPopup.dismiss();
            sortPopup = null;
        }
        if (listAdapter != null) {
            listAdapter.clearList();
            listAdapter = null;
        }

        if (filterAdapter != null) {
            filterAdapter.clearList();
            filterAdapter = null;
        }

        if (defaultFilterTags != null) {
            defaultFilterTags.clear();
            defaultFilterTags = null;
        }

        if (otherFilterTags != null) {
            otherFilterTags.clear();
            otherFilterTags = null;
        }
        if (displayeds != null) {
            displayeds.clear();
            displayeds = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While filtrateMenu.isMenuShowing() holds, back closes it and is consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK && filtrateMenu != null && filtrateMenu.isMenuShowing()) {
            filtrateMenu.toggle();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dismisses an open sort popup so it is not left showing while the activity is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

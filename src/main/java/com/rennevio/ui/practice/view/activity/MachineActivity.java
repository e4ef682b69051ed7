/*
 * Shows the prediction questions for the current week (PREDICTION_TYPE with
 * PREDICT_CUR_WEEK_TYPE). Questions sit in a pull-to-refresh list under a pager that has one tag
 * tab per non-empty category. Machine info comes from the intent extra or, when that is absent,
 * from MachineInfoPresenter. bindMachineInfo builds the tabs, picks the first tag type as
 * currentType and requests its first page. A MachineEvent on RxBus switches currentType and either
 * shows that type's cached list or requests page 1. Refresh, load-more and onQuestionListLoaded
 * all read and write the same three caches, keyed by tag type.
 */
package com.rennevio.ui.practice.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.databinding.MachineActivityBinding;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseFragmentActivity;
import com.rennevio.ui.home.presenter.MachineInfoPresenter;
import com.rennevio.ui.practice.adapter.TopicAdapter;
import com.rennevio.ui.practice.entity.CollectionEvent;
import com.rennevio.ui.practice.entity.MachineEvent;
import com.rennevio.ui.practice.entity.MachineInfo;
import com.rennevio.ui.practice.entity.MemoryEvent;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.ui.practice.entity.QuestionListV2;
import com.rennevio.ui.practice.entity.QuestionOutItem;
import com.rennevio.ui.practice.entity.QuestionTagMain;
import com.rennevio.ui.practice.presenter.QuestionListPresenter;
import com.rennevio.ui.practice.view.fragment.MachineTagFragment;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.rxbus.RxBus;
import com.branelix.util.date.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

import app.view.PracticeView;

import views.PracticeListView;

/**
 * Acts as the view for two presenters: MachineInfoPresenter calls back onMachineInfoLoaded, and
 * QuestionListPresenter calls back onQuestionListLoaded.
 */
public class MachineActivity extends BaseFragmentActivity implements PracticeView, PracticeListView {
    /**
     * Intent extra holding a Serializable MachineInfo; when the extra is missing, initView fetches
     * the info instead.
     */
    public static final String MACHINE_INFO_KEY = "MACHIN_INFO";
    public MachineActivityBinding binding;
    /**
     * Set by the first non-empty category in bindMachineInfo, so only that category sets
     * currentType and marks its first tag selected; it never resets, so a later bind keeps the
     * selection.
     */
    private boolean initialTabSelected = false;
    private List<Fragment> fragments;
    private String[] tabTitles;
    private MachineInfo machineInfo;
    private MachineInfoPresenter homePresenter;
    /**
     * Holds the result of the latest answer of any type; load-more decides from hasMoreCache
     * instead.
     */
    private boolean hasMore;

    public static final String PRACTICE_TYPE = "practice";
    public static final String PREDICTION_TYPE = "prediction";
    public static final String PREDICT_CUR_WEEK_TYPE = "predict_cur_week";
    /**
     * Holds one of "type_voice", "type_write", "type_read" or "type_listen", and is passed into
     * the QuestionIntentParam of every new adapter.
     */
    private String selectedType;//当前选中类型
    /**
     * Holds the tag type string taken from the data; it is the key into all three caches and the
     * type that refresh and load-more request.
     */
    private String currentType;//当前选中tab type名称
    protected Subscription collectionSubscription;
    protected Subscription memorySubscription;

    private QuestionListPresenter practicePresenter;
    /**
     * Holds the items of the most recent answer, whatever its type; onDestroy clears them.
     */
    private List<QuestionOutItem> questions;
    /**
     * All three caches are keyed by the tag type a request was made for. A missing key means that type has
     * not been loaded yet.
     */
    private Map<String, List<QuestionOutItem>> questionCache = new ArrayMap<>();
    private Map<String, Boolean> hasMoreCache = new ArrayMap<>();
    private Map<String, Integer> pageCache = new ArrayMap<>();
    private TopicAdapter adapter;
    /**
     * Counts the fragments added so far, and each new MachineTagFragment receives it as its page
     * index.
     */
    private int tabCount = 0;
    /**
     * Category index (0 voice, 1 write, 2 read, 3 listen) of each added fragment, in page order.
     */
    private List<Integer> tabCategories = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MachineActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void closeActivity() {
        appManager.finishActivity(this);
    }

    private void clearList(List data) {
        if (data != null) {
            data.clear();
        }
    }

    private void openSearch() {
        AppNavigator.toSearch(activityContext, null);
    }

    private void openDownload() {
        AppNavigator.toMachineDownLoad(activityContext, null);
    }

    private void initView() {
        binding.headerBinding.actionBar.setBackgroundResource(R.color.color_blue);
        applyStatusBarMargin(binding.headerBinding.bottomDivider);
        applyNavigationBarMargin(binding.recyclerView);
        binding.headerBinding.centerText.setText(R.string.tv_jj_of_this_week);
        binding.headerBinding.shareIcon.setVisibility(View.VISIBLE);
        binding.headerBinding.shareIcon.setImageResource(R.drawable.ic_search);
        binding.headerBinding.shareIcon.setOnClickListener(view -> {
            openSearch();
        });

        binding.moreText.setOnClickListener(view -> {
            openDownload();

        });
        binding.headerBinding.backIcon.setOnClickListener(view -> {
            closeActivity();
        });
        fragments = new ArrayList<>();
        tabTitles = getResources().getStringArray(R.array.practice_tab);
        // The extra decides the path: if present, the tabs are built immediately; if absent,
        // onMachineInfoLoaded builds them once the request answers.
        machineInfo = (MachineInfo) getIntent().getSerializableExtra(MACHINE_INFO_KEY);
        homePresenter = new MachineInfoPresenter(activityContext, this);
        practicePresenter = new QuestionListPresenter(activityContext, this);
        if (machineInfo == null) {
            // Closes any open loading dialog before the request, as every request site in this
            // class does.
            BaseSubscriber.closeCurrentLoadingDialog();
            homePresenter.loadMachineInfo();//获取机经信息
        } else {
            bindMachineInfo(machineInfo);
        }
        // The bus subscriptions are set up before the pager listeners, so tag events are handled
        // from the start.
        subscribeEvents();
        setupPagerAndRefresh();
    }

    private void subscribeEvents() {
        subscription = RxBus.getDefault().toObservable(MachineEvent.class).subscribe(new Action1<MachineEvent>() {
            @Override
            public void call(MachineEvent machineEvent) {
                if (machineEvent != null) {
                    // The event carries the tapped tag; its type becomes currentType, so later
                    // refresh and load-more act on it.
                    currentType = machineEvent.getQuesInfo().getType();
                    List<QuestionOutItem> list = questionCache.get(currentType);
                    if (list != null) {
                        updateQuestionList(list);
                    } else {
                        // pageNumber is shared state that loadQuestionList reads at call time, so
                        // it must be reset to 1 before an uncached type is requested.
                        pageNumber = 1;
                        BaseSubscriber.closeCurrentLoadingDialog();
                        loadQuestionList(currentType);
                    }
                }
            }
        });

        collectionSubscription = RxBus.getDefault().toObservable(CollectionEvent.class).subscribe(new Action1<CollectionEvent>() {
            @Override
            public void call(CollectionEvent collectionEvent) {
                // The guard skips the event when no list is shown, because there is nothing to
                // patch.
                if (collectionEvent != null && adapter != null && adapter.getList() != null && adapter.getList().size() > 0) {
                    for (QuestionOutItem item : adapter.getList()) {
                        // Items are matched by the int value of the question id; the break stops
                        // after the first match. The adapter is refreshed even when nothing
                        // matched.
                        if (item.getQuestionItem().getId().intValue() == collectionEvent.getId()) {
                            if (collectionEvent.isCollection()) {
                                // a non-null id marks the item as collected
                                item.getItem_addition().setCollection_id(17L);
                                // An empty type leaves the previous collection tag as it was.
                                if (!TextUtils.isEmpty(collectionEvent.getType())) {
                                    item.getItem_addition().setCollection_tag(collectionEvent.getType());
                                }
                            } else {
                                item.getItem_addition().setCollection_id(null);
                                item.getItem_addition().setCollection_tag(null);
                            }
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        memorySubscription = RxBus.getDefault().toObservable(MemoryEvent.class).subscribe(new Action1<MemoryEvent>() {
            @Override
            public void call(MemoryEvent memoryEvent) {
                if (memoryEvent != null) {
                    // Any non-null MemoryEvent closes this screen, whatever it carries.
                    appManager.finishActivity(MachineActivity.this);
                }
            }
        });
    }

    private void setupPagerAndRefresh() {
        // 设置ViewPager的切换事件
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page maps to the category of its fragment: voice, write, read or listen. Any
                // other value keeps the previous selectedType.
                binding.viewPager.updateHeight(position);
                // The category is found through tabCategories, not the raw position, because
                // skipped categories shift the pages. Example: tabCategories [1, 3] and position 1
                // give 3, so "type_listen". A position beyond the list falls back to the position
                // itself.
                switch (position < tabCategories.size() ? tabCategories.get(position) : position) {
                    case 0:
                        selectedType = "type_voice";
                        break;
                    case 1:
                        selectedType = "type_write";
                        break;
                    case 2:
                        selectedType = "type_read";
                        break;
                    case 3:
                        selectedType = "type_listen";
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.refreshLayout.setEnableRefresh(true);//刷新
        binding.refreshLayout.setEnableLoadMore(true);//加载更多
        binding.refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // With a cache, refresh rebuilds the adapter from it and ends at once without a
                // request. Without a cache, page 1 is requested and onQuestionListLoaded ends the
                // refresh.
                List<QuestionOutItem> list = questionCache.get(currentType);
                if (list != null) {
                    updateQuestionList(list);
                    binding.refreshLayout.finishRefresh();
                } else {
                    pageNumber = 1;
                    BaseSubscriber.closeCurrentLoadingDialog();
                    loadQuestionList(currentType);
                }
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // A type that has not answered yet counts as having no more pages and as page 1.
                // Example: pageCache 2 and hasMoreCache true lead to a request for page 3.
                boolean hasMore = hasMoreCache.get(currentType) == null ? false : hasMoreCache.get(currentType).booleanValue();
                pageNumber = pageCache.get(currentType) == null ? 1 : pageCache.get(currentType);
                if (hasMore) {
                    pageNumber++;
                    BaseSubscriber.closeCurrentLoadingDialog();
                    loadQuestionList(currentType);
                } else {
                    // No request follows here, so the load-more indicator has to be finished on
                    // this path.
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });

        // Fallback until machine info sets the type of the first page.
        if (selectedType == null) {
            selectedType = "type_voice";
        }
    }

    private void updateQuestionList(List<QuestionOutItem> list) {
        // A null or empty list leaves the current adapter in place.
        if (list != null && list.size() > 0) {
            adapter = new TopicAdapter(activityContext, list, true, new QuestionIntentParam(selectedType, currentType, PREDICT_CUR_WEEK_TYPE, null, "updated_at", null), PREDICTION_TYPE);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    /** Asks for a page of the type's questions; its answer is handled as that type's, whichever tag is selected by then. */
    private void loadQuestionList(String type) {
        // Each call creates its own presenter and view, which capture type. The answer is then
        // handled as the requested type even if currentType has changed since. pageNumber and
        // pageSize are read when the call is made.
        new QuestionListPresenter(activityContext, new PracticeListView() {
            @Override
            public void onQuestionListLoaded(QuestionListV2 list) {
                MachineActivity.this.onQuestionListLoaded(type, list);
            }

            @Override
            public void onTagMainLoaded(QuestionTagMain tags) {
            }
        }).loadQuestionList(type, PREDICTION_TYPE, PREDICT_CUR_WEEK_TYPE, null, pageNumber, pageSize);
    }

    @Override
    public void onQuestionListLoaded(QuestionListV2 questionListV2) {
        // Answers that come through the presenter callback are attributed to whatever type is
        // selected when they arrive.
        onQuestionListLoaded(currentType, questionListV2);
    }

    /** Caches the page under the type it was asked for, and shows it only while that type is still selected. */
    private void onQuestionListLoaded(String type, QuestionListV2 questionListV2) {
        // Answers for a type that is no longer selected still update the caches but never replace
        // the shown list or toast.
        boolean selected = TextUtils.equals(type, currentType);
        // Both indicators are finished, because either a refresh or a load-more may have started
        // this request.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Example: current page 2 of 3 gives true, and 3 of 3 gives false.
        hasMore = questionListV2.getPage_info().getCurrent_page().intValue() < questionListV2.getPage_info().getTotal_pages().intValue();
        questions = questionListV2.getQuestions();
        // Reads the cache as it was before this answer, to decide between storing a new list and
        // appending.
        List<QuestionOutItem> list = questionCache.get(type);
        hasMoreCache.put(type, hasMore);
        // Stores the page number this answer is for, which load-more increments next time.
        pageCache.put(type, questionListV2.getPage_info().getCurrent_page());
        if (questions != null && questions.size() > 0) {
            //只有当前页==1的时候初始化，否则就用addAll添加一页的数据
            if (questionListV2.getPage_info().getCurrent_page().intValue() == 1) {
                if (list == null) {//没有缓存需要赋值
                    questionCache.put(type, questions); //第一页为了更新adapter的数据
                }
                if (selected) {
                    adapter = new TopicAdapter(activityContext, questions, true, new QuestionIntentParam(selectedType, currentType, PREDICT_CUR_WEEK_TYPE, null, "updated_at", null), PREDICTION_TYPE);
                    binding.recyclerView.setAdapter(adapter);
                }
            } else {
                //如果list != null表示有缓存可以这里需要直接更新缓存，adapter notifyDataSetChanged之后列表也会有刷新
                if (list != null) {
                    // Later pages are appended in place to the cached list, and dropped when the
                    // type has no cache.
                    list.addAll(questions);
                }
            }
            // The adapter is notified even when the answer belonged to another type.
            if (adapter != null)
                adapter.notifyDataSetChanged();
        } else {
            //第一页没有数据，需要提示或者显示空界面
            if (selected && questionListV2.getPage_info().getCurrent_page().intValue() == 1) {
                toastUtils.shortToast(getString(R.string.tv_there_is_nothing_for));
                //clear adapter
                if (adapter != null) {
                    binding.recyclerView.setAdapter(null);
                    adapter.notifyDataSetChanged();
                    adapter = null;
                }
            }
        }
    }

    @Override
    public void onTagMainLoaded(QuestionTagMain questionTagMain) {

    }

    @Override
    public void onMachineInfoLoaded(MachineInfo result) {
        bindMachineInfo(result);
    }

    private void bindMachineInfo(MachineInfo result) {
        if (result != null) {
            // Start and end dates are in seconds and are multiplied by 1000 to get milliseconds.
            // The start uses FORMAT_LONG_YYYY_MM__DD and the end uses FORMAT_LONG_MM__DD, joined
            // by " - ".
            binding.titleText.setText(DateUtils.timeStampToDateStr(result.getStart_date() * 1000L, DateUtils.FORMAT_LONG_YYYY_MM__DD)
                    + " - "
                    + DateUtils.timeStampToDateStr(result.getEnd_date() * 1000L, DateUtils.FORMAT_LONG_MM__DD));

            // The categories are checked in a fixed order: speak, write, reads, listen. Each
            // non-empty list adds one fragment and its category index, so pages keep this order
            // with the empty categories left out.
            if (result.getTag_names() != null) {
                if (result.getTag_names().getSpeack() != null && result.getTag_names().getSpeack().size() > 0) {
                    if (!initialTabSelected) {
                        currentType = result.getTag_names().getSpeack().get(0).getType();
                        result.getTag_names().getSpeack().get(0).setSelected(true);
                        initialTabSelected = true;
                        selectedType = "type_voice";
                    }
                    // tabCount is read before it is incremented, so the first fragment gets index
                    // 0, the second 1, and so on.
                    fragments.add(MachineTagFragment.newInstance(result.getTag_names().getSpeack(), tabCount));
                    tabCategories.add(0);
                    tabCount++;
                }
                if (result.getTag_names().getWrite() != null && result.getTag_names().getWrite().size() > 0) {
                    if (!initialTabSelected) {
                        currentType = result.getTag_names().getWrite().get(0).getType();
                        result.getTag_names().getWrite().get(0).setSelected(true);
                        initialTabSelected = true;
                        selectedType = "type_write";
                    }
                    fragments.add(MachineTagFragment.newInstance(result.getTag_names().getWrite(), tabCount));
                    tabCategories.add(1);
                    tabCount++;
                }
                if (result.getTag_names().getReads() != null && result.getTag_names().getReads().size() > 0) {
                    if (!initialTabSelected) {
                        currentType = result.getTag_names().getReads().get(0).getType();
                        result.getTag_names().getReads().get(0).setSelected(true);
                        initialTabSelected = true;
                        selectedType = "type_read";
                    }
                    fragments.add(MachineTagFragment.newInstance(result.getTag_names().getReads(), tabCount));
                    tabCategories.add(2);
                    tabCount++;
                }
                if (result.getTag_names().getLinten() != null && result.getTag_names().getLinten().size() > 0) {
                    if (!initialTabSelected) {
                        currentType = result.getTag_names().getLinten().get(0).getType();
                        result.getTag_names().getLinten().get(0).setSelected(true);
                        initialTabSelected = true;
                        selectedType = "type_listen";
                    }
                    fragments.add(MachineTagFragment.newInstance(result.getTag_names().getLinten(), tabCount));
                    tabCategories.add(3);
                    tabCount++;
                }

                binding.recyclerView.setLayoutManager(new LinearLayoutManager(activityContext));
                // Titles are chosen by category so that they line up with the pages; categories
                // [0, 2] give tabTitles[0] and tabTitles[2]. tabTitles needs an entry for every
                // category index used.
                String[] shownTitles = new String[tabCategories.size()];
                for (int i = 0; i < shownTitles.length; i++) {
                    shownTitles[i] = tabTitles[tabCategories.get(i)];
                }
                // The cast holds because initView creates fragments as an ArrayList.
                binding.tabLayout.setViewPager(binding.viewPager, shownTitles, this, (ArrayList<Fragment>) fragments);
                BaseSubscriber.closeCurrentLoadingDialog();
                // The first page is requested only when at least one tab exists; with no tabs,
                // currentType stays unset and nothing loads.
                if (fragments != null && fragments.size() > 0) {
                    //默认界面填充
                    loadQuestionList(currentType);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the last answer and the fragment list, then ends the collection and memory bus
        // subscriptions before the superclass teardown.
        clearList(questions);
        clearList(fragments);

        if (collectionSubscription != null) {
            collectionSubscription.unsubscribe();
        }
        if (memorySubscription != null) {
            memorySubscription.unsubscribe();
        }
        super.onDestroy();
    }
}

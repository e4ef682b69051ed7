/*
 * Shows a paged, filterable list of looping-practice questions for one topic type, with a header
 * of type tabs, a sort control, a side filter menu and a resume bar for the last played item. Tag
 * metadata is requested first; onTagMainLoaded then builds the adapter, the per-type sort map and
 * the filter lists, and only after that issues the first list request. Every later change of type,
 * sort, filter, refresh or collection state calls fetchQuestionList with the shared fields
 * topicType, mode, selectedTypeKey, orderBy, selectedTagValues and minHeight, and results come
 * back through onQuestionListLoaded. RxBus events and values read in onResume patch item state
 * without a reload where possible.
 */
package com.rennevio.ui.looper.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.databinding.LoopListActivityBinding;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.looper.adapter.LoopListAdapter;
import com.rennevio.ui.practice.adapter.RightTagAdapter;
import com.rennevio.ui.practice.adapter.TagChipAdapter;
import com.rennevio.ui.practice.entity.CollectionEvent;
import com.rennevio.ui.practice.entity.CollectionInfo;
import com.rennevio.ui.practice.entity.Mp3History;
import com.rennevio.ui.practice.entity.Mp3HistoryEvent;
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
import com.rennevio.weight.ToastDialogV2;
import com.rennevio.weight.pupwindow.ButtonPopupwindow;
import com.rennevio.weight.pupwindow.entity.PointEntity;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.TopicStatus;
import com.branelix.rxbus.RxBus;
import com.branelix.util.sp.SPUtils;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.EventTracker;
import app.topic.TopicType;
import contract.AnswerListener;
import listener.CollectionListener;
import views.PracticeListView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Acts as the presenters' view and as their answer and collection listener, so the three
 * presenters built in onCreate report back into this activity.
 */
public class LoopListActivity extends BaseActivity implements PracticeListView, AnswerListener, CollectionListener {
    private LoopListActivityBinding binding;
    private List<QuestionOutItem> questionList;
    private List<QuestionTagV2> tags;  // 题型标签
    private List<QuestionTagV2> orderMethods; // 排序标签
    /**
     * Sent unchanged with the tag request and with every list request.
     */
    private String mediaType = "mp3";
    private String topicType;
    private QuestionListPresenter questionPresenter;
    private Map<String, List<PointEntity>> pointsByKey;  //以题型标签为key映射对应的排序标签
    private boolean hasNextPage;
    private String topicTitle;
    private String practiceTimeText;
    private int totalCount;
    private String subjectInfo;
    /**
     * Holds the SubjectHeader as its first element, so the header sits at adapter position 0 and
     * notifyItemChanged(0) redraws it.
     */
    private List subjectItems = new ArrayList<>();
    /**
     * Placeholder until onTagMainLoaded replaces it with the first type tag; it also keys
     * pointsByKey and decides which filter categories are hidden.
     */
    private String selectedTypeKey = "all";
    private LoopListAdapter questionAdapter;
    /**
     * Starting sort key, overwritten by buildPointsMap with the first sort option allowed for the
     * first type.
     */
    private String orderBy = "updated_at";
    private SubjectHeader subjectHeader;
    private ButtonPopupwindow sortPopup;
    private SlidingMenu slidingMenu;
    private RecyclerView filterRecycler;  //筛选标签列表
    private Button resetButton, sureButton;
    private List<QuestionTagMain.RightTag> filters;  //筛选标签
    private RightTagAdapter filterAdapter;
    private Map<String, String> selectedTagMap;//筛选出来选中的标签组合
    private List<String> selectedTagValues;  //筛选出来选中的标签值集合
    private QuestionIntentParam intentParam; //打开题目时传递的参数

    /**
     * Suppresses the "nothing found" toast for reloads triggered by clearing or changing
     * collections; onResume sets it back to true.
     */
    private boolean showEmptyToast = true;
    private String mode;

    private CollectionPresenter collectionPresenter;
    private ToastDialogV2 toastDialog;//清除记录弹窗
    private ModelActionPresenter recordPresenter;
    private List<QuestionTagMain.RightTag> primaryTags;  //一级筛选标签
    private List<QuestionTagMain.RightTag> secondaryTags;  //二级筛选标签
    private List<QuestionTagMain.RightTag> displayedTags; // 最后要显示的筛选标签
    private Mp3History mp3History;
    protected Subscription historySubscription;//mp3播放历史
    /**
     * Per-item status read from shared preferences in onResume and merged into each loaded page by
     * matching question number.
     */
    private ArrayList<TopicStatus> topicStatuses;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before initView, which uses topicType for the tag request and
        // topicTitle later for the header.
        topicType = this.getIntent().getStringExtra("TOPIC_TYPE");
        topicTitle = this.getIntent().getStringExtra("TOPIC_TITLE");
        binding = LoopListActivityBinding.inflate(getLayoutInflater());
        // All three presenters receive this activity as their callback target.
        questionPresenter = new QuestionListPresenter(context, this);
        collectionPresenter = new CollectionPresenter(context, this);
        recordPresenter = new ModelActionPresenter(context, this);
        setContentView(binding.getRoot());

        // initView issues the tag request; the list itself is not requested until the tags arrive
        // in onTagMainLoaded.
        initView();
    }

    void initView() {
        setLightStatusBar(this, true);

        // mode is fixed to "practice" here and passed to every tag and list request that follows.
        binding.titleBar.titleText.setText(context.getString(R.string.tv_loop_title));
        mode = "practice";

        // Asynchronous; the answer arrives in onTagMainLoaded, which sets up the adapter and
        // everything that depends on it.
        questionPresenter.fetchQuestionTags(topicType, "practice", mediaType);
        HashMap<String, String> map = new HashMap<>();
        map.put("question_type", topicType);
        // The event id depends on isEnglish; the topic type travels as the question_type
        // parameter.
        EventTracker.logEventWithParams(context, isEnglish ? "1002211" : "1002210", map);

        initRefresh();
        //题目列表
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(context));

        // The filter menu has to exist before onTagMainLoaded, because showFilterTags sets its
        // adapter on filterRecycler.
        initSlidingMenu();

        subscribeEvents();
        // Called once here and again whenever an Mp3HistoryEvent asks for a refresh.
        showHistoryBar();
        bindClicks();
    }

    /**
     * Launches loop practice for one item, reusing the intentParam built when page 1 loaded; it
     * returns silently if no non-empty first page has arrived yet. Name, number and id of the
     * tapped item are written into that shared object before it is put in the bundle.
     */
    public void openQuestion(QuestionItem questionItem) {
        Bundle bundle = new Bundle();
        if (intentParam == null) {
            return;
        }
        intentParam.setTitle(questionItem.getName());
        intentParam.setTopicNum(questionItem.getNum());
        intentParam.setTopicId(questionItem.getId());
        bundle.putSerializable("INTENT_PARAM", intentParam);
        AppNavigator.openLoopPractice(context, bundle);
    }

    /**
     * Reloads from page 1 once collections are cleared; the toast is off so an empty result shows
     * no message.
     */
    @Override
    public void onCollectionsCleared() {
        showEmptyToast = false;
        minHeight = 1;
        questionPresenter.fetchQuestionList(topicType, mode, selectedTypeKey, orderBy, selectedTagValues, null, minHeight, maxHeight, mediaType);
    }

    /**
     * Same page-1 reload as onCollectionsCleared, also without the empty-result toast.
     */
    @Override
    public void onCollectionChanged() {
        showEmptyToast = false;
        minHeight = 1;
        questionPresenter.fetchQuestionList(topicType, mode, selectedTypeKey, orderBy, selectedTagValues, null, minHeight, maxHeight, mediaType);

    }

    /**
     * 筛选
     */
    public void filterQuestions(boolean isReset, QuestionTagV2 qTag) {
        //请求列表数据
        minHeight = 1;
        // Assumes questionAdapter already exists, which happens in onTagMainLoaded. A reset clears
        // the filter highlight in the header and empties both the map and the value list, so the
        // request carries no tag filter.
        if (isReset) {
            questionAdapter.getHeader().setNeedColor(false);
            questionAdapter.notifyItemChanged(0);

            if (selectedTagValues != null) {
                selectedTagValues.clear();
            }

            if (selectedTagMap != null) {
                selectedTagMap.clear();
            }

            questionPresenter.fetchQuestionList(topicType, mode, selectedTypeKey, orderBy, selectedTagValues, null, minHeight, maxHeight, mediaType);
        } else {
            // Each chip's id was set to its category label in onTagMainLoaded, so each category
            // keeps one value in the map, and selecting another chip in the same category replaces
            // it. Example: {L1:"", L2:""} plus selected chip t1 of L1 gives {L1:"t1", L2:""}.
            if (qTag != null && selectedTagMap != null) {
                if (qTag.isSelect()) {
                    selectedTagMap.put(qTag.getId(), qTag.getTag());
                } else {
                    selectedTagMap.put(qTag.getId(), "");
                }
            }

            // The value list is rebuilt from scratch each time from the map's non-empty values;
            // for {L1:"t1", L2:""} it becomes ["t1"].
            if (selectedTagValues == null) {
                selectedTagValues = new ArrayList<>();
            } else {
                selectedTagValues.clear();
            }

            if (selectedTagMap == null) {
                return;
            }

            for (String tag : selectedTagMap.values()) {
                if (!TextUtils.isEmpty(tag)) {
                    selectedTagValues.add(tag);
                }
            }

            // The header is highlighted while at least one filter value is active.
            if (selectedTagValues != null && selectedTagValues.size() >= 1) {
                questionAdapter.getHeader().setNeedColor(true);
            } else {
                questionAdapter.getHeader().setNeedColor(false);
            }

            questionAdapter.notifyItemChanged(0);
            // Every chip change reloads page 1 right away; the sure button only closes the menu.
            questionPresenter.fetchQuestionList(topicType, mode, selectedTypeKey, orderBy, selectedTagValues, null, minHeight, maxHeight, mediaType);
        }
    }

    //初始化刷新视图
    private void initRefresh() {
        // minHeight acts as the page counter here: refresh sets it to 1 and load-more adds one to
        // it.
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshEvent) {
                minHeight = 1;
                questionPresenter.fetchQuestionList(topicType, mode, selectedTypeKey, orderBy, selectedTagValues, null, minHeight, maxHeight, mediaType);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshEvent) {
                // hasNextPage is set from current_page < total_pages in onQuestionListLoaded.
                if (hasNextPage) {
                    // Example: after page 2 of 3, hasNextPage is true, so minHeight goes from 2 to
                    // 3 and page 3 is requested.
                    minHeight += 1;
                    questionPresenter.fetchQuestionList(topicType, mode, selectedTypeKey, orderBy, selectedTagValues, null, minHeight, maxHeight, mediaType);
                } else {
                    // With no further page nothing is requested, so the spinner is stopped here,
                    // as onQuestionListLoaded would never run to stop it.
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    //初始化筛选标签
    private void initSlidingMenu() {
        slidingMenu = new SlidingMenu(this);    // 实例化滑动菜单对象
        slidingMenu.setTouchModeAbove(2);
        slidingMenu.setMode(1);      // 设置滑动菜单显示的位置
        // The menu leaves a strip of the content visible, sized by the setting_100dp dimension.
        slidingMenu.setBehindOffsetRes(R.dimen.setting_100dp);
        slidingMenu.setFadeDegree(0.3f);   //设置界面的渐变程度
        slidingMenu.attachToActivity(this, 1);
        // 为滑动菜单设置布局
        slidingMenu.setMenu(R.layout.filtrate_layout);
        //侧拉栏打开时显示 imageBack
        slidingMenu.setSecondaryOnOpenListner(new SlidingMenu.OnOpenListener() {
            @Override
            public void onOpen() {
                binding.imageMore.setVisibility(View.VISIBLE);
            }
        });
        //侧拉栏关闭时隐藏 imageBack
        slidingMenu.setOnCloseListener(new SlidingMenu.OnCloseListener() {
            @Override
            public void onClose() {
                binding.imageMore.setVisibility(View.GONE);
            }
        });
        // These views exist only after setMenu has inflated filtrate_layout, so the lookups must
        // follow it.
        filterRecycler = slidingMenu.findViewById(R.id.rv_choice);
        resetButton = slidingMenu.findViewById(R.id.btn_reset);
        sureButton = slidingMenu.findViewById(R.id.btn_sure);

        filterRecycler.setLayoutManager(new LinearLayoutManager(context));

        // Reset clears the selected flag on every chip of every category shown by filterAdapter,
        // redraws it, then reloads the unfiltered list through filterQuestions.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置筛选标签的所有选择状态
                if (filterAdapter != null && filterAdapter.getList() != null) {
                    for (QuestionTagMain.RightTag tag : filterAdapter.getList()) {
                        for (QuestionTagV2 questionTagV2 : tag.getItems()) {
                            questionTagV2.setSelect(false);
                        }
                    }
                    filterAdapter.notifyDataSetChanged();
                }
                //重置加载全部习题,重置按钮选中状态
                filterQuestions(true, null);
            }
        });

        // Filtering is already applied on each chip change, so confirming only closes the menu.
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (slidingMenu != null && slidingMenu.isMenuShowing()) {
                    slidingMenu.toggle();
                }
            }
        });
    }

    /**
     * Called for each chip toggle from the RightTagAdapter set up in showFilterTags.
     */
    public void filterSelectChanged(QuestionTagV2 qTag) {
        filterQuestions(false, qTag);
    }

    // 构建 排序标签 按题型分类
    private void buildPointsMap(List<QuestionTagV2> orderMethods, List<QuestionTagV2> dataStation) {
        if (dataStation == null || dataStation.size() <= 0) {
            return;
        }

        if (orderMethods == null || orderMethods.size() <= 0) {
            return;
        }

        // A new map replaces any earlier one, and a type tag repeated in dataStation overwrites
        // its earlier entry.
        pointsByKey = new HashMap<>();
        for (int i = 0; i < dataStation.size(); i++) {    //遍历题型

            //将该种题型的所有排序方式记录下来
            List<PointEntity> pointEntityList = new ArrayList<>();
            //支持AI排序的题型保留全部排序方式
            if (dataStation.get(i).isPrediction_ai()) {
                for (int j = 0; j < orderMethods.size(); j++) {
                    // Only the first type's default sets orderBy, because onTagMainLoaded selects
                    // tags.get(0) before the first request.
                    if (i == 0 && j == 0) {  //因为默认开始位置是0
                        orderBy = orderMethods.get(j).getTag();
                        // questionAdapter exists when this runs from onTagMainLoaded, so the
                        // header gets the label of the default sort.
                        if (questionAdapter != null) {
                            if (questionAdapter.getHeader() != null) {
                                questionAdapter.getHeader().setOrderBy(orderMethods.get(j).getLabel());
                            }
                            questionAdapter.notifyItemChanged(0);
                        }
                    }
                    pointEntityList.add(new PointEntity(orderMethods.get(j).getLabel(),
                            orderMethods.get(j).getTag(), j == 0));
                }
            } else {  //否则过滤掉排序方式中的AI排序
                boolean isFirst = true;
                for (int j = 0; j < orderMethods.size(); j++) {
                    if ("prediction_ai".equals(orderMethods.get(j).getCondition())) {
                        continue;
                    }
                    // isFirst stays true until an option survives the AI filter, so the first kept
                    // option becomes the default even when the AI option comes first.
                    if (i == 0 && isFirst) {  //因为默认开始位置是0
                        orderBy = orderMethods.get(j).getTag();
                        if (questionAdapter != null) {
                            if (questionAdapter.getHeader() != null) {
                                questionAdapter.getHeader().setOrderBy(orderMethods.get(j).getLabel());
                            }
                            questionAdapter.notifyItemChanged(0);
                        }
                    }
                    pointEntityList.add(new PointEntity(orderMethods.get(j).getLabel(),
                            orderMethods.get(j).getTag(), isFirst));
                    isFirst = false;
                }
            }
            pointsByKey.put(dataStation.get(i).getTag(), pointEntityList);
        }
    }

    // 订阅事件
    private void subscribeEvents() {
        // The subscription is stored in the inherited subscription field; onDestroy here
        // unsubscribes only historySubscription.
        subscription = RxBus.getDefault().toObservable(CollectionEvent.class).subscribe(new Action1<CollectionEvent>() {
            @Override
            public void call(CollectionEvent collectionEvent) {
                if (collectionEvent == null) {
                    return;
                }

                // Delete-all reloads page 1 quietly; a single change instead patches the matching
                // item in place without a network request.
                if (collectionEvent.isDeleteAll()) {
                    showEmptyToast = false;
                    minHeight = 1;
                    questionPresenter.fetchQuestionList(topicType, mode, selectedTypeKey, orderBy, selectedTagValues, null, minHeight, maxHeight, mediaType);
                } else {
                    if (questionAdapter == null || questionAdapter.getList() == null || questionAdapter.getList().size() <= 0) {
                        return;
                    }

                    for (int i = 0; i < questionAdapter.getList().size(); i++) {
                        if (questionAdapter.getList().get(i) instanceof QuestionOutItem) {
                            QuestionOutItem qOut = (QuestionOutItem) questionAdapter.getList().get(i);
                            // Matches by question id and stops at the first match; items that are
                            // not QuestionOutItem, such as the header, are skipped.
                            if (qOut.getQuestionItem().getId().intValue() == collectionEvent.getId()) {
                                if (collectionEvent.isCollection()) {
                                    // Any non-null collection id marks the item collected, and the
                                    // collection tag is overwritten only when the event carries a
                                    // type.
                                    qOut.getItem_addition().setCollection_id(17L);
                                    if (!TextUtils.isEmpty(collectionEvent.getType())) {
                                        qOut.getItem_addition().setCollection_tag(collectionEvent.getType());
                                    }
                                } else {
                                    // Uncollecting clears both the id and the tag.
                                    qOut.getItem_addition().setCollection_id(null);
                                    qOut.getItem_addition().setCollection_tag(null);
                                }

                                break;
                            }
                        }
                    }

                    // Redraws the whole list even if no item matched.
                    questionAdapter.notifyDataSetChanged();
                }
            }
        });
        historySubscription = RxBus.getDefault().toObservable(Mp3HistoryEvent.class).subscribe(new Action1<Mp3HistoryEvent>() {
            @Override
            public void call(Mp3HistoryEvent mp3HistoryEvent) {
                if (mp3HistoryEvent == null) {
                    return;
                }
                // true re-reads the resume bar and copies the new status onto the item with the
                // same question number; false only hides the bar.
                if (mp3HistoryEvent.isRefreshOrHide()) {
                    showHistoryBar();
                    if (questionAdapter == null || questionAdapter.getList() == null || questionAdapter.getList().size() <= 0) {
                        return;
                    }
                    for (int i = 0; i < questionAdapter.getList().size(); i++) {
                        if (questionAdapter.getList().get(i) instanceof QuestionOutItem) {
                            QuestionOutItem qOut = (QuestionOutItem) questionAdapter.getList().get(i);
                            if (qOut.getQuestionItem().getNum().intValue() == mp3HistoryEvent.getNum()) {
                                qOut.setTopicStatus(mp3HistoryEvent.getStatus());
                                break;
                            }
                        }
                    }
                    questionAdapter.notifyDataSetChanged();
                } else {
                    // Hides the bar and removes the bottom margin left for it; unlike the close
                    // button this does not add the key to unitNames, so a later showHistoryBar
                    // call can show the bar again.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
                    lp.setMargins(0, 0, 0, 0);
                    binding.refreshLayout.setLayoutParams(lp);
                    binding.relativeLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows the sort options of the current type under the header's sort control; it does nothing
     * before buildPointsMap has run or when the type has no options.
     */
    private void showSortPopup(final View anchor) {
        if (pointsByKey == null || pointsByKey.size() < 1) {
            return;
        }

        List<PointEntity> pointEntityList = pointsByKey.get(selectedTypeKey);
        if (pointEntityList == null || pointEntityList.isEmpty()) {
            return;
        }

        // The popup object is created once and reused; onPause dismisses it and onDestroy releases
        // it.
        if (sortPopup == null) {
            sortPopup = new ButtonPopupwindow();
        }
        // The popup is placed from the anchor's width and 8dp upward, with the app's green accent
        // and text size 12.
        sortPopup.showPupWindow(context, anchor, anchor.getWidth(), -DensityUtil.dp2px(8f), pointEntityList,
                context.getResources().getColor(R.color.color_green_nodark), 12, true, new ButtonPopupwindow.PupClickListener() {
                    @Override
                    public void choice(PointEntity pointEntity) {
                        // The choice applies only when the anchor is a TextView; it then stores
                        // the label in the header, the key in orderBy and reloads from page 1.
                        if (anchor instanceof TextView) {
                            questionAdapter.getHeader().setOrderBy(pointEntity.getText());
                            orderBy = pointEntity.getType();
                            minHeight = 1;
                            questionPresenter.fetchQuestionList(topicType, mode, selectedTypeKey, orderBy, selectedTagValues, null, minHeight, maxHeight, mediaType);
                        }
                    }
                });
    }

    private void bindClicks() {
        binding.titleBar.leftRelative.setOnClickListener(this::onBackClick);
        binding.relativeLayout.setOnClickListener(this::onHistoryClick);
        binding.imageView3.setOnClickListener(this::onHistoryCloseClick);
    }

    private void onBackClick(View v) {
        appManager.finishActivity(this);
    }

    //点击开始听力
    private void onHistoryClick(View v) {
        // The bar is only clickable once showHistoryBar has parsed a stored history.
        if (mp3History == null) {
            return;
        }
        bundle = new Bundle();

        // 拿到intentParam内存对象
        QuestionIntentParam intentParam = mp3History.getMp3Param();
        bundle.putSerializable("INTENT_PARAM", intentParam);
        // The IS_NEXT_START flag is what sets this launch apart from openQuestion, which sends
        // only INTENT_PARAM.
        bundle.putSerializable("IS_NEXT_START", true);
        AppNavigator.openLoopPractice(context, bundle);
    }

    //点击X 结束
    private void onHistoryCloseClick(View v) {
        // Removes the 65dp bottom margin that showHistoryBar reserves for the bar.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        binding.refreshLayout.setLayoutParams(lp);
        binding.relativeLayout.setVisibility(View.GONE);
        // Recording the user-and-topic key keeps showHistoryBar from showing the bar again for as
        // long as unitNames holds it.
        ApeApplication.unitNames.add(userInfo.getUuid() + topicType);
    }

    /**
     * Rebuilds the filter menu list for the current type. The first non-null list given is cached
     * in primaryTags or secondaryTags and reused on later calls, so a null argument shows the
     * cached list. Called with null from the header's filter button, it also opens or closes the
     * side menu.
     */
    private void showFilterTags(List<QuestionTagMain.RightTag> tags, boolean isPrimary) {
        // 创建并清空列表
        if (displayedTags == null) {
            displayedTags = new ArrayList<>();
        }
        // displayedTags is a separate list, so the removals below do not touch the cached
        // primaryTags.
        displayedTags.clear();

        if (isPrimary) {
            // 显示一级标签
            if (primaryTags == null) {
                primaryTags = tags;
            }
            displayedTags.addAll(primaryTags);
        } else {
            // 显示二级标签
            if (secondaryTags == null) {
                secondaryTags = tags;
            }
            displayedTags.addAll(secondaryTags);
        }

        // 检查displayedTags是否为null
        if (displayedTags == null) {
            return;
        }

        //过滤掉不需要的筛选
        if ("for_beginner".equals(selectedTypeKey)) {
            displayedTags.removeIf(rightTag -> "difficulty".equals(rightTag.getTag()));
        } else {
            displayedTags.removeIf(rightTag -> "fb_phase".equals(rightTag.getTag()));
        }

        // A new adapter is made on each call, so filterRecycler always shows the latest filtered
        // list; chip changes go to filterSelectChanged and action buttons to showResetDialog.
        filterAdapter = new RightTagAdapter(context, displayedTags, new TagChipAdapter.OnChipSelectListener() {
            @Override
            public void onSelect(QuestionTagV2 questionTagV2) {
                filterSelectChanged(questionTagV2);
            }
        }, new RightTagAdapter.OnActionClickListener() {
            @Override
            public void onActionClick(String type) {
                showResetDialog(type);
            }
        });
        filterRecycler.setAdapter(filterAdapter);

        // Only the call from the filter button passes null; the calls from onTagMainLoaded and
        // onTagSelected pass the list and leave the menu as it is.
        if (tags == null) {
            if (slidingMenu != null && slidingMenu.isMenuShowing()) {
                slidingMenu.showContent();
            } else {
                slidingMenu.showMenu();
            }
        }
    }

    /**
     * Confirmation dialog for two destructive actions chosen by type: "pra_delete" clears the
     * practice records, anything else cancels all collections of this topic. Title colour, message
     * and confirm text change with the type; the message names the short topic title.
     */
    private void showResetDialog(final String type) {
        toastDialog = new ToastDialogV2.Builder()
                .setContext(LoopListActivity.this)
                .setBtnStatus(274)
                .setContainsTitle(275)
                .setTitle(getString(R.string.tv_alert))
                .setTitleColor("pra_delete".equals(type) ? getResources().getColor(R.color.color_red_1) : -1)
                .setMessage(String.format(getString("pra_delete".equals(type) ? R.string.tv_clear_pra_record : R.string.tv_cancel_all_message), TopicType.getShortTopicTitle(topicType)))
                .setSecondaryBtnText(getString("pra_delete".equals(type) ? R.string.tv_reset_all_record : R.string.tv_cancel_all_collection))
                .setMainBtnText(getString(R.string.tv_close_null))
                .setSecondColor(getResources().getColor(R.color.color_red_1))
                .setMainClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The main button only closes the dialog; the secondary button runs the
                        // action.
                        if (toastDialog.isShowing()) {
                            toastDialog.dismiss();
                        }
                    }
                })
                .setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (toastDialog.isShowing()) {
                            toastDialog.dismiss();
                        }

                        // The side menu is closed before the action so the reloaded list is
                        // visible.
                        if (slidingMenu != null && slidingMenu.isMenuShowing()) {  //如果侧拉栏为打开状态,则关闭
                            slidingMenu.toggle();
                        }

                        // Results arrive through the presenter callbacks, such as
                        // onCollectionsCleared, which reload the list.
                        if ("pra_delete".equals(type)) {
                            // 清除所有记录
                            recordPresenter.removeModel(topicType);
                        } else {
                            //取消所有收藏
                            EventTracker.logEvent(context, "1002070");
                            collectionPresenter.clearCollections(topicType);
                        }
                    }
                })
                .create();

        // The dialog is not shown once the activity is finishing.
        if (!isFinishing()) {
            toastDialog.show();
        }
    }

    /**
     * Reads the last played item for this user and topic from the loop_history preferences and
     * shows the resume bar unless it was closed for that key. The stored JSON is parsed into
     * mp3History, which onHistoryClick later uses.
     */
    private void showHistoryBar() {
        if (userInfo == null) {
            return;
        }

        String mp3His = SPUtils.getDatas(context, "loop_history", Context.MODE_PRIVATE, userInfo.getUuid() + topicType);
        if (TextUtils.isEmpty(mp3His)) {
            return;
        }

        // 拿到mp3History内存对象
        mp3History = gson.fromJson(mp3His, Mp3History.class);
        if (mp3History == null) {
            return;
        }

        // While the bar shows, the list gets a 65dp bottom margin so the bar does not cover its
        // last rows.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
        if (!ApeApplication.unitNames.contains(userInfo.getUuid() + topicType)) {
            lp.setMargins(0, 0, 0, DensityUtil.dp2px(65f));
            binding.refreshLayout.setLayoutParams(lp);
            binding.relativeLayout.setVisibility(View.VISIBLE);
            // The bar text combines the stored item index and title.
            binding.emptyText.setText(String.format(getString(R.string.tv_loop_history), mp3History.getMp3Index(), mp3History.getMp3Title()));
        } else {
            lp.setMargins(0, 0, 0, 0);
            binding.refreshLayout.setLayoutParams(lp);
            binding.relativeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onQuestionListLoaded(QuestionListV2 questionListV2) {
        // Both the refresh and load-more animations are stopped, since either may have started
        // this request.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Example: current_page 2 of total_pages 3 gives true; 3 of 3 gives false.
        hasNextPage = questionListV2.getPage_info().getCurrent_page().intValue() < questionListV2.getPage_info().getTotal_pages().intValue();
        totalCount = questionListV2.getPage_info().getTotal_count();
        // The total count is formatted into the header text on every page.
        practiceTimeText = String.format(getString(R.string.tv_mp3_have), totalCount);
        questionAdapter.getHeader().setPracticeTime(practiceTimeText);

        questionList = questionListV2.getQuestions();
        if (questionList != null && questionList.size() > 0) {
            // On page 1 the intent parameter captures the current type, sort and tag filter,
            // stored as JSON or as an empty string when no filter is set, so an opened question
            // sees the list's criteria.
            if (questionListV2.getPage_info().getCurrent_page().intValue() == 1) {
                intentParam = new QuestionIntentParam(null, topicType, selectedTypeKey,
                        null, orderBy, selectedTagValues != null && selectedTagValues.size() >= 1 ? gson.toJson(selectedTagValues) : "");
                questionAdapter.resetHeader();
            }

            // Applies the statuses read in onResume, matched by question number, so each loaded
            // page shows progress saved by the practice screen.
            if (topicStatuses != null && !topicStatuses.isEmpty()) {
                for (QuestionOutItem questionOutItem : questionList) {
                    for (TopicStatus topicStatus : topicStatuses) {
                        if (questionOutItem.getQuestionItem().getNum().intValue() == topicStatus.getNum()) {
                            questionOutItem.setTopicStatus(topicStatus.getStatus());
                        }
                    }
                }
            }

            // hasNextPage is passed along with the items.
            this.questionAdapter.updateList(questionList, hasNextPage);

            if (questionAdapter != null) {
                questionAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty result keeps the current rows; only the header is reset, and the toast
            // appears unless a collection change turned it off.
            if (showEmptyToast) {
                toastUtil.shortToast(getString(R.string.tv_there_is_nothing_for));
            }
            if (questionAdapter != null) {
                this.questionAdapter.resetHeader();
                questionAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCollectionChanged(CollectionInfo collectionInfo) {
    }

    @Override
    public void onTagMainLoaded(QuestionTagMain questionTagMain) {
        if (questionTagMain != null) {
            tags = questionTagMain.getTag();
            orderMethods = questionTagMain.getOrder_method();
            filters = questionTagMain.getFilter();
            // One entry per filter category, keyed by its label and holding "" until a chip is
            // chosen.
            selectedTagMap = new HashMap<>(filters.size());

            //初始化选择标签
            for (QuestionTagMain.RightTag rightTag : filters) {
                //把同一个标签类里的标签赋予同一个id值
                for (QuestionTagV2 qTag : rightTag.getItems()) {
                    // Chips of one category share the category label as id, which filterQuestions
                    // uses as the map key.
                    qTag.setId(rightTag.getLabel());
                }
                //每类标签默认没有选中的值, key是标签类别
                selectedTagMap.put(rightTag.getLabel(), "");
            }

            //显示一级筛选标签列表
            showFilterTags(filters, true);

            // The first type tag becomes the active tab and gives selectedTypeKey and the header's
            // info text.
            tags.get(0).setSelect(true);
            selectedTypeKey = tags.get(0).getTag();
            subjectInfo = tags.get(0).getInfo();
            subjectHeader = new SubjectHeader("TYPE_PRACTICE", 0, topicTitle, practiceTimeText, subjectInfo, tags);
            subjectItems.add(subjectHeader);

            questionAdapter = new LoopListAdapter(context, subjectItems, "prediction", new LoopListAdapter.OnLoopItemListener() {
                @Override
                public void onTagSelected(QuestionTagV2 questionTagV2) {
                    // On a tab change the header text and selectedTypeKey follow the new type, and
                    // orderBy becomes the option flagged selected in that type's sort list.
                    questionAdapter.getHeader().setTopicMsg(questionTagV2.getInfo());
                    selectedTypeKey = questionTagV2.getTag();  //重置当前题型selectedTypeKey
                    if (pointsByKey != null) {  //重置当前排序orderBy
                        List<PointEntity> pointEntityList = pointsByKey.get(selectedTypeKey);
                        if (pointEntityList != null && pointEntityList.size() > 0) {
                            for (PointEntity pointEntity : pointEntityList) {
                                if (pointEntity.isSelected()) {
                                    orderBy = pointEntity.getType();
                                    if (questionAdapter != null && questionAdapter.getHeader() != null) {
                                        questionAdapter.getHeader().setOrderBy(pointEntity.getText());
                                    }
                                }
                            }
                        }
                    }
                    // Rebuilds the filter menu for the new type, which may hide beginner or
                    // difficulty categories.
                    showFilterTags(filters, true);
                    // Categories hidden for the new type lose their selection.
                    for (QuestionTagMain.RightTag rightTag : filters) {
                        // displayedTags is filled from the same filters objects, so contains finds
                        // each shown category; a hidden one has its chips unselected and its map
                        // entry cleared, and no longer filters the list.
                        if (!displayedTags.contains(rightTag)) {
                            for (QuestionTagV2 qTag : rightTag.getItems()) {
                                qTag.setSelect(false);
                            }
                            selectedTagMap.put(rightTag.getLabel(), "");
                        }
                    }
                    // selectedTagValues stays null until filterQuestions first runs; from then on
                    // it is rebuilt here from the map, and the header highlight follows whether
                    // any value remains.
                    if (selectedTagValues != null) {
                        selectedTagValues.clear();
                        for (String tag : selectedTagMap.values()) {
                            if (!TextUtils.isEmpty(tag)) {
                                selectedTagValues.add(tag);
                            }
                        }
                        questionAdapter.getHeader().setNeedColor(!selectedTagValues.isEmpty());
                    }
                    // A type change always reloads from page 1.
                    minHeight = 1;
                    //按新题型和排序请求列表
                    questionPresenter.fetchQuestionList(topicType, mode, selectedTypeKey, orderBy, selectedTagValues, null, minHeight, maxHeight, mediaType);
                }

                @Override
                public void onFilterClick(View view) {
                    // null makes showFilterTags reuse the cached primary list and toggle the side
                    // menu.
                    showFilterTags(null, true);
                }

                @Override
                public void onOrderClick(View view) {
                    showSortPopup(view);
                }
            });
            // The adapter is set before buildPointsMap so the default sort label reaches the
            // header.
            binding.recyclerList.setAdapter(questionAdapter);
            buildPointsMap(orderMethods, tags);

            // The first list request goes out only after orderBy and selectedTypeKey hold their
            // initial values.
            BaseSubscriber.openCurrentLoadingDialog();
            //拉取题目信息
            questionPresenter.fetchQuestionList(topicType, mode, selectedTypeKey, orderBy, selectedTagValues, null, minHeight, maxHeight, mediaType);
        }
    }


    @Override
    public void onDestroy() {
        // 清理RxBus订阅
        if (historySubscription != null) {
            // Only the history subscription is released here; the other fields are cleared and set
            // to null before super.onDestroy.
            historySubscription.unsubscribe();
        }

        // Each list, popup and adapter is cleared and dropped.
        if (questionList != null) {
            questionList.clear();
            questionList = null;
        }
        if (tags != null) {
            tags.clear();
            tags = null;
        }
        if (orderMethods != null) {
            orderMethods.clear();
            orderMethods = null;
        }
        if (pointsByKey != null) {
            pointsByKey.clear();
            pointsByKey = null;
        }
        if (sortPopup != null) {
            sortPopup.dismiss();
            sortPopup = null;
        }
        if (questionAdapter != null) {
            questionAdapter.clearList();
            questionAdapter = null;
        }
        if (filterAdapter != null) {
            filterAdapter.clearList();
            filterAdapter = null;
        }
        if (primaryTags != null) {
            primaryTags.clear();
            primaryTags = null;
        }
        if (secondaryTags != null) {
            secondaryTags.clear();
            secondaryTags = null;
        }
        if (displayedTags != null) {
            displayedTags.clear();
            displayedTags = null;
        }
        super.onDestroy();
    }

    /**
     * 处理返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //处理系统返回键, 点击后关闭侧拉栏
        if (keyCode == KeyEvent.KEYCODE_BACK && slidingMenu != null && slidingMenu.isMenuShowing()) {
            // While the filter menu is open, Back closes it and consumes the key instead of
            // leaving the screen.
            slidingMenu.toggle();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A sort popup left open would stay attached to a paused window, so it is dismissed here.
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, so the empty-result toast is enabled again and the
        // saved statuses are re-read for the next loaded page.
        ApeApplication.mp3Infos.clear();
        showEmptyToast = true;
        if (userInfo != null) {
            // Statuses are keyed by user id plus topic type, the same key shape used for the
            // resume bar.
            topicStatuses = SPUtils.getLoopStatus(context, userInfo.getUuid() + topicType);
        }
    }
}

/*
 * Shows a paged list of mp3 questions for one topic type, with category tabs, an ordering popup, a
 * right-side filter drawer and a bar for resuming the last played mp3. onCreate reads the
 * TOPIC_TYPE and TOPIC_TITLE extras, builds the binding and three presenters, and calls initView,
 * which only requests tags. onTagMainLoaded then builds the filter state, the SubjectAdapter with
 * its header and the order map, and sends the first list request; onQuestionListLoaded fills or
 * resets the adapter. Every list request reads the shared fields topicType, practiceMode,
 * selectedCategory, orderBy, selectedIds and minHeight, and each path that changes the query sets
 * minHeight back to 1 first. RxBus events update single rows or the history bar.
 */
package com.rennevio.ui.practice.view.activity;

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
import com.rennevio.databinding.Mp3ListActivityBinding;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.practice.adapter.RightTagAdapter;
import com.rennevio.ui.practice.adapter.SubjectAdapter;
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
import com.branelix.rxbus.RxBus;
import com.branelix.util.sp.SPUtils;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import analytics.EventTracker;
import app.topic.TopicType;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import rx.Subscription;
import rx.functions.Action1;
import contract.AnswerListener;
import listener.CollectionListener;
import views.PracticeListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mp3题目列表
 */
public class Mp3ListActivity extends BaseActivity implements PracticeListView, AnswerListener, CollectionListener {

    /**
     * Inflated in onCreate before initView runs, so every view lookup in this class assumes it is
     * already set.
     */
    public Mp3ListActivityBinding binding;
    /**
     * Created on the first showOrderPopup call and reused after that; it is dismissed in onPause
     * and released in onDestroy.
     */
    private ButtonPopupwindow popupWindow;//排序弹窗
    //题目集合
    private List<QuestionOutItem> questions;
    //边界判断
    private boolean hasMore;
    //当前考试类型
    private String topicType;
    /**
     * Comes from the TOPIC_TITLE extra and is only passed on to the SubjectHeader.
     */
    private String topicTitle;
    //当前用户练习的模式
    private String practiceMode;

    //题目类别
    private String selectedCategory = "all";

    /**
     * Sent unchanged with the tag request and with every list request.
     */
    private String mediaType = "mp3";

    //排列方式
    private String orderBy = "updated_at";
    //练习练习总数
    private int totalCount;
    //题型和难度筛选标签
    private List<QuestionTagMain.RightTag> filters;

    private List<QuestionTagV2> tags;//分类标签
    private List<QuestionTagV2> orderMethods;//排列方式
    /**
     * Rebuilt from the values of selectedTags on each filter change. A page-1 response stores it
     * as JSON in intentParam, or as "" when it is null or empty.
     */
    private List<String> selectedIds; //选中的筛选出来的标签

    //右侧标签列表
    private RightTagAdapter filterAdapter;

    //请求工具类
    private QuestionListPresenter presenter;

    /**
     * Holds the most recently built confirmation dialog; its button listeners read this field
     * rather than a local copy.
     */
    private ToastDialogV2 dialog;

    /**
     * The starting item list handed to SubjectAdapter; each onTagMainLoaded call appends one more
     * SubjectHeader to it.
     */
    private List<Object> headerItems = new ArrayList<>();

    /**
     * Stays null until onTagMainLoaded. refreshQuestions and onQuestionListLoaded call it without
     * checking for null, so they require the tags to have loaded first.
     */
    private SubjectAdapter questionAdapter;

    /**
     * When false, an empty list response resets the rows without the "nothing found" toast.
     */
    private boolean refreshing = true;

    /**
     * Built from the first category in onTagMainLoaded and reached later through
     * questionAdapter.getHeader().
     */
    private SubjectHeader subjectHeader;

    /**
     * Holds the first category's info text, which the header shows until another tab is selected.
     */
    private String subjectInfo;

    /**
     * Still null when the header is first built; each list response formats the total count into
     * it and pushes it to the header.
     */
    private String practiceCountText;

    /**
     * The right-hand drawer that holds the filter groups. Its open and close listeners show and
     * hide backImage.
     */
    private SlidingMenu slidingMenu;

    //第一组筛选项
    private List<QuestionTagMain.RightTag> typeFilters;
    //第二组筛选项
    private List<QuestionTagMain.RightTag> phaseFilters;
    //当前要显示的右侧标签集合
    private List<QuestionTagMain.RightTag> visibleFilters;
    /**
     * resetButton, sureButton and filterList are found inside the drawer layout in
     * initSlidingMenu.
     */
    private Button resetButton;
    private Button sureButton;
    private RecyclerView filterList;
    //每个筛选分类当前选中的标签
    private Map<String, String> selectedTags;

    /**
     * clearCollections is called from the clear dialog; the result arrives in
     * onCollectionsCleared.
     */
    private CollectionPresenter collectPresenter;

    /**
     * Only used to call removeModel(topicType) from the clear dialog.
     */
    private ModelActionPresenter recordPresenter;

    /**
     * Parsed from stored JSON in updateHistoryBar; onHistoryClick reopens the question parameters
     * it holds.
     */
    private Mp3History mp3History;

    /**
     * Replaced on every page-1 response. openQuestion then writes the tapped question into this
     * same object before sending it.
     */
    private QuestionIntentParam intentParam;

    //排列方式和标签所需数据格式，传给子项
    private Map<String, List<PointEntity>> pointMap;

    /**
     * Cancelled in onDestroy so history events stop reaching a destroyed page.
     */
    protected Subscription historySubscription;

    /**
     * emptyLayout acts as the history bar: tapping it reopens the last played mp3, and searchImage
     * hides the bar for this user and topic.
     */
    private void bindClickListeners() {
        binding.headerBinding.backButton.setOnClickListener(this::onBackClick);
        binding.emptyLayout.setOnClickListener(this::onHistoryClick);
        binding.searchImage.setOnClickListener(this::onHistoryClose);
    }

    //构建排列方式对应的标签关系
    private void buildPointMap(List<QuestionTagV2> tags, List<QuestionTagV2> sortOptions) {
        // If either list is null or empty, the method returns without touching pointMap, so an
        // earlier map, or null, stays in place and showOrderPopup keeps its current behaviour.
        if (sortOptions == null || sortOptions.size() <= 0 || tags == null || tags.size() <= 0)
            return;

        // A fresh map on each build, so keys from an earlier build do not survive.
        pointMap = new HashMap<>();

        // Each entry of sortOptions becomes one key, and its value is built from the tags list. At
        // the onTagMainLoaded call the categories are the keys and the order methods are the
        // entries, which is why showOrderPopup looks up selectedCategory.
        for (int sortIndex = 0; sortIndex < sortOptions.size(); ++sortIndex) {
            List<PointEntity> pointEntities = new ArrayList<>();
            // A prediction_ai key gets every entry, with the first one selected. Any other key
            // drops entries whose condition is prediction_ai and selects the first entry kept. For
            // entries [A, B(prediction_ai), C], the list is A(selected), C.
            if (sortOptions.get(sortIndex).isPrediction_ai()) {

                for (int tagIndex = 0; tagIndex < tags.size(); ++tagIndex) {
                    // Only the first key drives orderBy here, which matches onTagMainLoaded selecting
                    // tags.get(0) as the default category.
                    if (sortIndex == 0 && tagIndex == 0) {
                        // Also updates the header's order label and redraws row 0, where the
                        // adapter keeps the header.
                        orderBy = tags.get(tagIndex).getTag();
                        if (questionAdapter != null) {
                            if (questionAdapter.getHeader() != null) {
                                questionAdapter.getHeader().setOrderBy(tags.get(tagIndex).getLabel());
                            }
                            questionAdapter.notifyItemChanged(0);
                        }
                    }
                    pointEntities.add(new PointEntity(tags.get(tagIndex).getLabel(), tags.get(tagIndex).getTag(), tagIndex == 0));
                }
            } else {
                boolean isFirstSelected = true;
                for (int tagIndex = 0; tagIndex < tags.size(); ++tagIndex) {
                    if ("prediction_ai".equals(tags.get(tagIndex).getCondition()))
                        continue;

                    // isFirstSelected becomes false after the first kept entry, so orderBy follows
                    // the first non-prediction_ai entry and only for the first key.
                    if (sortIndex == 0 && isFirstSelected) {
                        orderBy = tags.get(tagIndex).getTag();
                        if (questionAdapter != null) {
                            if (questionAdapter.getHeader() != null) {
                                questionAdapter.getHeader().setOrderBy(tags.get(tagIndex).getLabel());
                            }

                            questionAdapter.notifyItemChanged(0);
                        }
                    }

                    pointEntities.add(new PointEntity(tags.get(tagIndex).getLabel(), tags.get(tagIndex).getTag(), isFirstSelected));
                    isFirstSelected = false;
                }
            }

            // A repeated key tag replaces the earlier list for that key.
            pointMap.put(sortOptions.get(sortIndex).getTag(), pointEntities);
        }
    }

    /**
     * Two subscriptions: collection changes go to the inherited subscription field, and mp3
     * history changes go to historySubscription.
     */
    private void subscribeRxBus() {
        // 订阅收藏状态变化
        subscription = RxBus.getDefault()
                .toObservable(CollectionEvent.class)
                .subscribe(new Action1<CollectionEvent>() {
                    @Override
                    public void call(CollectionEvent collectionEvent) {
                        if (collectionEvent == null)
                            return;
                        // Deleting all collections reloads from page 1 with refreshing set to
                        // false, so an empty result produces no toast.
                        if (collectionEvent.isDeleteAll()) {
                            //全部收藏删确定后的回调，会刷新整个页面
                            refreshing = false;
                            minHeight = 1;
                            presenter.fetchQuestionList(topicType, practiceMode, selectedCategory, orderBy, selectedIds, null, minHeight, maxHeight, mediaType);
                        } else {
                            // Otherwise only the row whose question id matches the event is
                            // updated. The loop stops at the first match, and the whole list is
                            // redrawn even when no row matched.
                            if (questionAdapter == null || questionAdapter.getList() == null || questionAdapter.getList().size() <= 0)
                                return;
                            for (int i = 0; i < questionAdapter.getList().size(); ++i) {
                                if (questionAdapter.getList().get(i) instanceof QuestionOutItem) {
                                    if (((QuestionOutItem) questionAdapter.getList().get(i)).getQuestionItem().getId() == collectionEvent.getId()) {
                                        if (collectionEvent.isCollection()) {
                                            ((QuestionOutItem) questionAdapter.getList().get(i)).getItem_addition().setCollection_id(17L);
                                            if (!TextUtils.isEmpty(collectionEvent.getType()))
                                                ((QuestionOutItem) questionAdapter.getList().get(i)).getItem_addition().setCollection_tag(collectionEvent.getType());
                                        } else {
                                            //重置数据
                                            ((QuestionOutItem) questionAdapter.getList().get(i)).getItem_addition().setCollection_id(null);
                                            ((QuestionOutItem) questionAdapter.getList().get(i)).getItem_addition().setCollection_tag(null);
                                        }
                                        break;
                                    }
                                }
                            }
                            questionAdapter.notifyDataSetChanged();
                        }
                    }
                });

        historySubscription = RxBus.getDefault()
                .toObservable(Mp3HistoryEvent.class)
                .subscribe(new Action1<Mp3HistoryEvent>() {
                    @Override
                    public void call(Mp3HistoryEvent mp3HistoryEvent) {
                        if (mp3HistoryEvent == null)
                            return;

                        // true rereads the stored history and shows or hides the bar; false hides
                        // the bar and removes the 65dp bottom margin that updateHistoryBar adds.
                        if (mp3HistoryEvent.isRefreshOrHide()) {
                            //刷新或显示历史记录
                            updateHistoryBar();
                        } else {
                            //隐藏历史记录
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
                            // The margin is removed so the list fills the space the bar used.
                            params.setMargins(0, 0, 0, 0);
                            binding.refreshLayout.setLayoutParams(params);
                            binding.emptyLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    //初始化右侧筛选抽屉
    private void initSlidingMenu() {
        //实例化滑动菜单对象
        slidingMenu = new SlidingMenu(this);
        // 关闭手势滑出菜单
        slidingMenu.setTouchModeAbove(2);
        // The drawer opens from the right, and the behind offset leaves part of the list visible
        // beside it.
        slidingMenu.setMode(SlidingMenu.RIGHT);
        slidingMenu.setBehindOffsetRes(R.dimen.setting_100dp);
        // 设置渐入渐出效果的值
        slidingMenu.setFadeDegree(0.30f);
        // 菜单页面View附加到容器中
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        // The menu layout must be set before the findViewById calls below, because those views
        // live inside it.
        slidingMenu.setMenu(R.layout.filtrate_layout);
        slidingMenu.setSecondaryOnOpenListner(new SlidingMenu.OnOpenListener() {
            @Override
            public void onOpen() {
                binding.backImage.setVisibility(View.VISIBLE);
            }
        });

        slidingMenu.setOnCloseListener(new SlidingMenu.OnCloseListener() {
            @Override
            public void onClose() {
                binding.backImage.setVisibility(View.GONE);
            }
        });

        // These views belong to the drawer, not to the binding, so they can only be found after
        // setMenu.
        filterList = slidingMenu.findViewById(R.id.rv_choice);
        resetButton = slidingMenu.findViewById(R.id.btn_reset);
        sureButton = slidingMenu.findViewById(R.id.btn_sure);
        filterList.setLayoutManager(new LinearLayoutManager(context));

        // Reset clears the selection on every chip in the visible groups, then
        // refreshQuestions(true, null) empties selectedTags and selectedIds and reloads page 1
        // unfiltered.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filterAdapter != null && filterAdapter.getList() != null) {
                    for (QuestionTagMain.RightTag tag : filterAdapter.getList()) {
                        for (QuestionTagV2 item : tag.getItems()) {
                            item.setSelect(false);
                        }
                    }
                    filterAdapter.notifyDataSetChanged();
                }
                refreshQuestions(true, null);
            }
        });

        // Confirm only closes the drawer; each chip tap has already started its own reload through
        // refreshQuestions.
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (slidingMenu != null && slidingMenu.isMenuShowing())
                    slidingMenu.toggle();
            }
        });
    }

    //刷新与加载更多
    private void initRefreshLoad() {
        // Both gestures call the same fetch with the current query fields and differ only in the
        // minHeight they send.
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // minHeight restarts at 1 on refresh and grows by one per load-more. onQuestionListLoaded
                // clears the list only when the response reports page 1.
                minHeight = 1;
                presenter.fetchQuestionList(topicType, practiceMode, selectedCategory, orderBy, selectedIds, null, minHeight, maxHeight, mediaType);

            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // hasMore is set by the last response. When it is false, the spinner is stopped
                // and no request is made.
                if (hasMore) {
                    minHeight += 1;
                    presenter.fetchQuestionList(topicType, practiceMode, selectedCategory, orderBy, selectedIds, null, minHeight, maxHeight, mediaType);

                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /*
     *  private
     * */

    private void onBackClick(View view) {
        // The page is closed through the inherited app manager rather than by calling finish
        // directly.
        finishPage();
    }

    /**
     * Does nothing until updateHistoryBar has parsed a record. Otherwise it sends the stored
     * parameters under the same INTENT_PARAM key that openQuestion uses.
     */
    private void onHistoryClick(View view) {
        if (mp3History == null)
            return;

        bundle = new Bundle();
        QuestionIntentParam param = mp3History.getMp3Param();
        bundle.putSerializable("INTENT_PARAM", param);
        AppNavigator.openMp3Question(context, bundle);
    }

    /**
     * Hides the bar and adds uuid+topicType to ApeApplication.practiceNames. While that key
     * remains in the set, updateHistoryBar keeps the bar hidden; without a logged-in user nothing
     * is added.
     */
    private void onHistoryClose(View view) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        binding.refreshLayout.setLayoutParams(params);
        binding.emptyLayout.setVisibility(View.GONE);
        if (userInfo != null)
            ApeApplication.practiceNames.add(userInfo.getUuid() + topicType);
    }

    /**
     * 展示排列方式弹窗
     *
     * @param anchorView 弹窗锚点视图
     */
    private void showOrderPopup(View anchorView) {
        // The popup lists the order options built for the current category. With no map or no
        // entries for selectedCategory, no popup is shown.
        if (pointMap == null || pointMap.size() < 1)
            return;
        List<PointEntity> entities = pointMap.get(selectedCategory);
        if (entities == null || entities.isEmpty())
            return;

        if (null == popupWindow) {
            popupWindow = new ButtonPopupwindow();
        }
        // The popup is anchored to the tapped view, offset by its width and lifted by 8dp, and
        // uses green for the selected colour.
        popupWindow.showPupWindow(context, anchorView, anchorView.getWidth(), -DensityUtil.dp2px(8), entities, context.getResources().getColor(R.color.color_green_nodark), 12, true, new ButtonPopupwindow.PupClickListener() {

            @Override
            public void choice(PointEntity pointEntity) {
                // Only a TextView anchor changes the order: the header label and orderBy take the
                // chosen entry, and the list reloads from page 1 with the current filters.
                if (anchorView instanceof TextView) {
                    questionAdapter.getHeader().setOrderBy(pointEntity.getText());
                    orderBy = pointEntity.getType();
                    minHeight = 1;
                    presenter.fetchQuestionList(topicType, practiceMode, selectedCategory, orderBy, selectedIds, null, minHeight, maxHeight, mediaType);

                }
            }
        });
    }

    /**
     * needRaise picks the group set: true uses typeFilters, false uses phaseFilters. Each set is
     * cached from the first non-null list it receives, and later lists are ignored. visibleFilters
     * is a filtered copy of that set.
     */
    private void refreshFilterList(List<QuestionTagMain.RightTag> list, boolean needRaise) {
        if (visibleFilters == null) {
            visibleFilters = new ArrayList<>();
        }
        // Clearing first keeps groups from a previous category out of the drawer.
        visibleFilters.clear();

        if (needRaise) {
            if (typeFilters == null)
                typeFilters = list;

            visibleFilters.addAll(typeFilters);
        } else {
            if (phaseFilters == null)
                phaseFilters = list;
            visibleFilters.addAll(phaseFilters);
        }

        if (visibleFilters == null)
            return;

        // The for_beginner category hides the difficulty group, and every other category hides the
        // fb_phase group. removeIf acts on the copy, so the cached set still has both.
        if ("for_beginner".equals(selectedCategory)) {
            visibleFilters.removeIf(tag -> "difficulty".equals(tag.getTag()));
        } else {
            visibleFilters.removeIf(tag -> "fb_phase".equals(tag.getTag()));
        }

        // A new adapter is built on each call. A chip tap reloads with that chip's selection, and
        // a group's action button opens the clear dialog for its tag.
        filterAdapter = new RightTagAdapter(context, visibleFilters, new TagChipAdapter.OnChipSelectListener() {
            @Override
            public void onSelect(QuestionTagV2 tag) {
                refreshQuestions(false, tag);
            }
        }, new RightTagAdapter.OnActionClickListener() {
            @Override
            public void onActionClick(String tag) {
                Mp3ListActivity.this.showClearDialog(tag);
            }
        });
        filterList.setAdapter(filterAdapter);
        // A non-null list means a data refresh, which leaves the drawer as it is. A null list
        // comes from the filter button and toggles the drawer: close it if open, otherwise open
        // it.
        if (list != null)
            return;

        if (this.slidingMenu != null && slidingMenu.isMenuShowing())
            this.slidingMenu.showContent();
        else
            this.slidingMenu.showMenu();
    }

    /**
     * type "pra_delete" chooses the reset-practice-record texts with a red title; any other type
     * chooses the cancel-all-collections texts. Both messages include the short topic title.
     */
    private void showClearDialog(String type) {
        dialog = new ToastDialogV2.Builder().
                setContext(this)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setTitle(getString(R.string.tv_alert))
                .setTitleColor("pra_delete".equals(type) ? getResources().getColor(R.color.color_red_1) : -1)
                .setMessage(
                        String.format(
                                getString("pra_delete".equals(type) ? R.string.tv_clear_pra_record : R.string.tv_cancel_all_message),
                                TopicType.getShortTopicTitle(topicType)
                        )
                )
                .setSecondaryBtnText(getString("pra_delete".equals(type) ? R.string.tv_reset_all_record : R.string.tv_cancel_all_collection))
                .setMainBtnText(getString(R.string.tv_close_null))
                .setSecondColor(getResources().getColor(R.color.color_red_1))
                .setMainClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The main button only closes the dialog.
                        if (dialog.isShowing())
                            dialog.dismiss();
                    }
                })
                .setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The secondary button closes the dialog and the drawer, then asks the
                        // matching presenter to clear records or collections for this topic.
                        if (dialog.isShowing())
                            dialog.dismiss();
                        if (slidingMenu != null && slidingMenu.isMenuShowing())
                            slidingMenu.toggle();
                        //查看是否清除的是练习记录
                        if ("pra_delete".equals(type)) {
                            //清除练习记录
                            recordPresenter.removeModel(topicType);
                        } else {
                            //清除收藏记录
                            EventTracker.onEvent(context, "1002070");
                            collectPresenter.clearCollections(topicType);
                        }
                    }
                })
                .create();
        // Not shown while the activity is finishing, since a window cannot be added then.
        if (!isFinishing())
            dialog.show();
    }

    /**
     * Only tags are requested here; the first list request waits for onTagMainLoaded. initSlidingMenu
     * must run before any refreshFilterList call, because it assigns filterList. practiceMode
     * stays "practice" for every request.
     */
    private void initView() {
        setLightStatusBar(this, true);
        binding.headerBinding.titleText.setText(getString(R.string.tv_apeuni_mp3));
        // Sets the list's layout manager; the adapter is only attached in onTagMainLoaded.
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(context));
        practiceMode = "practice";
        // The answer arrives in onTagMainLoaded, which then sends the first list request.
        presenter.fetchQuestionTags(topicType, "practice", mediaType);
        initRefreshLoad();
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(context));

        // bindClickListeners and initSlidingMenu only wire views; subscribeRxBus registers for
        // events that can arrive at any time after this.
        bindClickListeners();
        initSlidingMenu();
        subscribeRxBus();
        //加载播放历史记录
        updateHistoryBar();
    }

    private void finishPage() {
        // Closes the page through the inherited app manager.
        appManager.finishActivity(this);
    }

    //展示历史记录
    private void updateHistoryBar() {
        // The record is read from SPUtils under "mp3_history" with the key uuid+topicType. With no
        // user, or an empty value, nothing changes.
        if (userInfo == null)
            return;
        String mp3history = SPUtils.getDatas(context, "mp3_history", 0, userInfo.getUuid() + topicType);
        if (!TextUtils.isEmpty(mp3history)) {
            mp3History = gson.fromJson(mp3history, Mp3History.class);
            if (mp3History == null)
                return;

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.refreshLayout.getLayoutParams();

            // The bar is shown, and the list gets a 65dp bottom margin so rows are not hidden
            // under it, unless the user closed it earlier for this key.
            if (!ApeApplication.practiceNames.contains(userInfo.getUuid() + topicType)) {
                params.setMargins(0, 0, 0, DensityUtil.dp2px(65));
                binding.refreshLayout.setLayoutParams(params);
                binding.emptyLayout.setVisibility(View.VISIBLE);
                // The bar text shows the stored mp3 index and title.
                binding.titleText.setText(String.format(getString(R.string.tv_mp3_history), mp3History.getMp3Index(), mp3History.getMp3Title()));

            } else {
                params.setMargins(0, 0, 0, 0);
                binding.refreshLayout.setLayoutParams(params);
                binding.emptyLayout.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onCollectionsCleared() {
        // Called after collections are cleared. It reloads page 1 with refreshing false, so an
        // empty list shows no toast.
        refreshing = false;
        minHeight = 1;
        presenter.fetchQuestionList(topicType, practiceMode, selectedCategory, orderBy, selectedIds, null, minHeight, maxHeight, mediaType);
    }

    /*
     * Callbacks
     * */

    @Override
    public void onCollectionChanged(CollectionInfo info) {

    }

    /**
     * Needs intentParam from a page-1 response and does nothing before that. It writes the
     * question's name, number and id into that shared object, so only the last tapped question's
     * values remain in it.
     */
    public void openQuestion(QuestionItem questionInfo) {

        Bundle bundle = new Bundle();
        if (intentParam == null)
            return;
        else {
            intentParam.setTitle(questionInfo.getName());
            intentParam.setTopicNum(questionInfo.getNum());
            intentParam.setTopicId(questionInfo.getId());
        }

        bundle.putSerializable("INTENT_PARAM", intentParam);
        AppNavigator.openMp3Question(context, bundle);
    }

    @Override
    public void onCollectionChanged() {
        // Reloads page 1 with the same query and refreshing false, like onCollectionsCleared.
        refreshing = false;
        minHeight = 1;
        presenter.fetchQuestionList(topicType, practiceMode, selectedCategory, orderBy, selectedIds, null, minHeight, maxHeight, mediaType);
    }

    //按筛选项重新加载题目，mustRefresh为true时清空所有筛选
    public void refreshQuestions(boolean mustRefresh, QuestionTagV2 item) {
        // selectedTags is keyed by category label (set as each chip's id in onTagMainLoaded), so each
        // category contributes at most one tag. Selecting a chip overwrites its category's value,
        // and deselecting stores "", which the loop below skips. selectedIds is rebuilt in HashMap
        // order, and every path restarts at page 1.
        minHeight = 1;
        // Clears every filter and removes the header's active-filter colour, then reloads. The
        // return skips rebuilding selectedIds.
        if (mustRefresh) {
            questionAdapter.getHeader().setNeedColor(false);
            questionAdapter.notifyItemChanged(0);
            if (selectedIds != null)
                selectedIds.clear();
            if (selectedTags != null)
                selectedTags.clear();
            presenter.fetchQuestionList(topicType, practiceMode, selectedCategory, orderBy, selectedIds, null, minHeight, maxHeight, mediaType);
            return;
        } else {
            //记录已选项
            if (item != null && selectedTags != null) {
                // getId() holds the category label set in onTagMainLoaded, so selecting a chip
                // overwrites any chip picked earlier in that group.
                if (item.isSelect())
                    selectedTags.put(item.getId(), item.getTag());
                else
                    selectedTags.put(item.getId(), "");
            }
        }

        // Cleared in place when it exists, so any reference to the same list sees the new
        // contents.
        if (null == selectedIds)
            selectedIds = new ArrayList<>();
        else
            selectedIds.clear();

        //id列表中永远只存储筛选项的tag参数
        if (selectedTags == null)
            return;

        for (String temp : selectedTags.values()) {
            if (TextUtils.isEmpty(temp))
                continue;

            selectedIds.add(temp);
        }

        // The header is coloured while at least one filter tag is active.
        if (null == selectedIds || selectedIds.size() < 1)
            questionAdapter.getHeader().setNeedColor(false);
        else
            questionAdapter.getHeader().setNeedColor(true);

        questionAdapter.notifyItemChanged(0);

        presenter.fetchQuestionList(topicType, practiceMode, selectedCategory, orderBy, selectedIds, null, minHeight, maxHeight, mediaType);
    }

    @Override
    public void onQuestionListLoaded(QuestionListV2 body) {
        // Both spinners stop, whichever gesture started the request.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        // For example, current_page 2 of total_pages 3 leaves hasMore true; page 3 of 3 sets it
        // false, and load-more stops asking.
        hasMore = body.getPage_info().getCurrent_page() < body.getPage_info().getTotal_pages();
        totalCount = body.getPage_info().getTotal_count();
        // The total count goes into the header text on every page, not only page 1.
        practiceCountText = String.format(getString(R.string.tv_mp3_have), totalCount);
        questionAdapter.getHeader().setPracticeTime(practiceCountText);
        questions = body.getQuestions();

        if (questions != null && questions.size() > 0) {
            // A page-1 response records the category, order and filters that openQuestion will
            // pass on, and clears the old rows; later pages append.
            if (body.getPage_info().getCurrent_page() == 1) {
                //第一页时记录打开题目所需的参数并清空旧数据
                intentParam = new QuestionIntentParam(null, topicType, selectedCategory, null, orderBy, selectedIds == null || selectedIds.size() < 1 ? "" : gson.toJson(selectedIds));
                questionAdapter.resetList();
            }
            // hasMore is also given to the adapter along with the new rows.
            questionAdapter.updateList(questions, hasMore);
            if (questionAdapter != null)
                questionAdapter.notifyDataSetChanged();
        } else {
            // refreshing is false after silent reloads (full collection delete, onCollectionsCleared),
            // which suppresses this toast; onResume sets it back to true.
            if (refreshing) {
                toastUtils.shortToast(getString(R.string.tv_there_is_nothing_for));
            }
            // An empty response clears the rows on any page, including a load-more page.
            if (questionAdapter != null) {
                //重置数据
                questionAdapter.resetList();
                questionAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A null result leaves the page without an adapter. Otherwise filters must be non-null and
     * tags must have at least one entry, since both are used without checks.
     */
    @Override
    public void onTagMainLoaded(QuestionTagMain data) {
        //刷新筛选标签列表、排列方式
        if (data != null) {
            tags = data.getTag();
            orderMethods = data.getOrder_method();
            filters = data.getFilter();
            selectedTags = new HashMap<>(filters.size());
            for (QuestionTagMain.RightTag category : filters) {
                //这里设置一次标签属性，使标签对象上携带上级分类的名称
                for (QuestionTagV2 tag : category.getItems()) {
                    // Each chip carries its group's label as its id; refreshQuestions uses that id
                    // as the selectedTags key.
                    tag.setId(category.getLabel());
                }
                //刚初始化的选中项都为空
                selectedTags.put(category.getLabel(), "");
            }
            // The first call caches these groups as typeFilters; later calls keep the cached set.
            refreshFilterList(filters, true);

            // The first category is selected by default and becomes the category for the first
            // request.
            tags.get(0).setSelect(true);
            selectedCategory = tags.get(0).getTag();

            subjectInfo = tags.get(0).getInfo();
            //展示分类标签
            subjectHeader = new SubjectHeader("TYPE_PRACTICE", 0, topicTitle, practiceCountText, subjectInfo, tags);
            // headerItems is never cleared, so another tag response would add a second header.
            headerItems.add(subjectHeader);
            //创建单属性类别adapter
            questionAdapter = new SubjectAdapter(context, headerItems, "prediction", new SubjectAdapter.SubjectClickListener() {
                @Override
                public void onTagSelected(QuestionTagV2 item) {
                    questionAdapter.getHeader().setTopicMsg(item.getInfo());
                    selectedCategory = item.getTag();
                    //更换选中的标签后，排列方式切换为该分类下选中的排列方式
                    if (pointMap != null) {
                        List<PointEntity> list = pointMap.get(selectedCategory);
                        if (list != null && list.size() > 0) {
                            for (PointEntity entity : list) {
                                if (entity.isSelected()) {
                                    orderBy = entity.getType();
                                    if (questionAdapter != null && questionAdapter.getHeader() != null) {
                                        questionAdapter.getHeader().setOrderBy(entity.getText());
                                    }
                                }
                            }
                        }
                    }

                    //重新加载右侧筛选项
                    refreshFilterList(filters, true);
                    minHeight = 1;
                    presenter.fetchQuestionList(topicType, practiceMode, selectedCategory, orderBy, selectedIds, null, minHeight, maxHeight, mediaType);
                }

                @Override
                public void onFilterClick(View view) {
                    // A null list tells refreshFilterList to toggle the drawer instead of only
                    // refreshing it.
                    refreshFilterList(null, true);
                }

                @Override
                public void onOrderClick(View view) {
                    showOrderPopup(view);
                }
            });
            binding.listRecycler.setAdapter(questionAdapter);

            // Run after the adapter exists, so the first key's default order can update the header
            // label.
            buildPointMap(orderMethods, tags);
            // Shows the loading dialog for the first list request.
            BaseSubscriber.openCurrentLoadingDialog();
            presenter.fetchQuestionList(topicType, practiceMode, selectedCategory, orderBy, selectedIds, null, minHeight, maxHeight, mediaType);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before initView, which sends topicType with the first request.
        topicType = getIntent().getStringExtra("TOPIC_TYPE");
        topicTitle = getIntent().getStringExtra("TOPIC_TITLE");

        binding = Mp3ListActivityBinding.inflate(getLayoutInflater());
        // Each presenter reports back to this activity through the interfaces it implements.
        presenter = new QuestionListPresenter(context, this);
        collectPresenter = new CollectionPresenter(context, this);
        recordPresenter = new ModelActionPresenter(context, this);
        // The content is set before initView, because initView attaches the sliding menu to the
        // activity content and uses the bound views.
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    public void onDestroy() {
        //取消历史记录订阅
        if (historySubscription != null)
            historySubscription.unsubscribe();
        // Lists and adapters are emptied and set to null before super.onDestroy, and the popup is
        // dismissed.
        if (questions != null) {
            questions.clear();
            questions = null;
        }
        if (tags != null) {
            tags.clear();
            tags = null;
        }
        if (orderMethods != null) {
            orderMethods.clear();
            orderMethods = null;
        }
        if (pointMap != null) {
            pointMap.clear();
            pointMap = null;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (questionAdapter != null) {
            questionAdapter.clearList();
            questionAdapter = null;
        }
        if (filterAdapter != null) {
            filterAdapter.clearList();
            filterAdapter = null;
        }
        if (typeFilters != null) {
            typeFilters.clear();
            typeFilters = null;
        }
        if (phaseFilters != null) {
            phaseFilters.clear();
            phaseFilters = null;
        }
        if (visibleFilters != null) {
            visibleFilters.clear();
            visibleFilters = null;
        }
        super.onDestroy();
    }

    /**
     * While slidingMenu.isMenuShowing() is true, any key press goes to the menu and is consumed, so Back does
     * not finish the page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The drawer is only closed here; the key press goes no further.
        if (this.slidingMenu != null && this.slidingMenu.isMenuShowing()) {
            this.slidingMenu.toggle();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A showing order popup is closed when the page pauses.
        if (this.popupWindow != null && this.popupWindow.isShowing())
            this.popupWindow.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set back to true so user-started reloads that return nothing show the toast again.
        this.refreshing = true;
    }
}

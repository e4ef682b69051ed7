/*
 * Shows a paged list of practice questions for the topic passed in the "TOPIC_TYPE" and
 * "TOPIC_TITLE" extras, with a header tag bar, a sort popup and a right-hand sliding filter menu.
 * onCreate builds the presenters and initViews requests the topic's tags; onTagMainLoaded then
 * creates the list adapter, the filter groups and the per-tag sort options, and fetches the first
 * page, which onQuestionListLoaded renders. Every fetch passes the same shared state: page,
 * orderTag, orderBy and selectedIds. Sort choices, filter chips, tag switches, refresh gestures
 * and collection changes update that state and fetch again, resetting page to 1 except on
 * load-more. Collection events from RxBus either patch a single row in place or reload the list.
 */
package com.rennevio.ui.looper.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.databinding.StreamListActivityBinding;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.practice.adapter.RightTagAdapter;
import com.rennevio.ui.practice.adapter.TagChipAdapter;
import com.rennevio.ui.practice.entity.CollectionEvent;
import com.rennevio.ui.practice.entity.CollectionInfo;
import com.rennevio.ui.practice.entity.Mp3History;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.ui.practice.entity.QuestionItem;
import com.rennevio.ui.practice.entity.QuestionItemAdditon;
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
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import analytics.EventTracker;
import app.topic.TopicType;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

import contract.AnswerListener;
import listener.CollectionListener;
import views.PracticeListView;

public class StreamListActivity extends BaseActivity implements PracticeListView, AnswerListener, CollectionListener {

    private StreamListActivityBinding binding;
    private com.rennevio.ui.looper.adapter.StreamListAdapter listAdapter;
    private String topicType;
    private String topicTitle;
    private String practiceTimeText;
    /**
     * Raw list holding only the SubjectHeader built in onTagMainLoaded; it becomes the adapter's
     * initial content.
     */
    private List headerList = new ArrayList<>();
    /**
     * subjectHeader 列表header对象
     **/
    private SubjectHeader subjectHeader;
    protected rx.Subscription subscription5;
    /**
     * Sort key sent with every fetch; buildPointsMap replaces this default with the first usable
     * order method of the first tag.
     */
    private String orderBy = "updated_at";
    private String mode;
    /**
     * pointsByTag 排序规则选择的点
     **/
    private Map<String, List<PointEntity>> pointsByTag;
    private ButtonPopupwindow popupWindow;
    /**
     * Set by onQuestionListLoaded; load-more only increments page while it is true.
     */
    private boolean hasMore;
    private int totalCount;
    private List<QuestionOutItem> questionList;
    /**
     * Tag key of the header tag that is currently selected. It keys pointsByTag, picks which
     * filter group is hidden, and stays "all" until onTagMainLoaded picks the first tag.
     */
    private String orderTag = "all";
    /**
     * Built only when page 1 returns questions; openQuestion does nothing while it is null.
     */
    private QuestionIntentParam intentParam;
    /**
     * Never assigned in this class, so every presenter call passes null.
     */
    private String subTopic = null;

    private List<QuestionTagV2> tags;
    private List<QuestionTagV2> orderMethods;
    private List<QuestionTagMain.RightTag> filters;
    /**
     * 侧滑栏右边布局各个过滤
     **/
    private com.rennevio.ui.practice.adapter.RightTagAdapter tagAdapter;
    /**
     * choiceRecycler 侧滑栏的RecyclerView
     **/
    private RecyclerView choiceRecycler;
    private Button resetButton;
    private Button confirmButton;
    /**
     * slidingMenu 侧滑栏的主布局
     **/
    private SlidingMenu slidingMenu;

    private String subjectName;
    private QuestionListPresenter listPresenter;
    private CollectionPresenter collectPresenter;
    /**
     * When false, an empty result shows no toast. Collection-driven reloads clear it, and onResume
     * sets it again.
     */
    private boolean shouldToast = true;
    private Mp3History mp3History;
    private ModelActionPresenter recordPresenter;

    /**
     * 有被选中的table对这个的点击状态
     **/
    private List<String> selectedIds;

    /**
     * Key is a filter group label, copied onto each option's id in onTagMainLoaded; value is the
     * selected option's tag, or "" for none. This allows at most one selection per group.
     */
    private Map<String, String> selectedTagMap;

    /**
     * 正在显示的右边过滤筛选的tags
     **/
    private List<QuestionTagMain.RightTag> shownRightTags;

    /**
     * Cached by the first showFilterList call with shouldDefaultValue false; later calls with
     * false reuse it.
     */
    private List<QuestionTagMain.RightTag> otherRightTags;

    /**
     * 默认的右边筛选
     **/
    private List<QuestionTagMain.RightTag> defaultRightTags;
    /**
     * 确认弹出框
     **/
    private ToastDialogV2 confirmDialog;

    private void onBackClick(View view) {
        // Finishes through appManager rather than calling finish() directly.
        appManager.finishActivity(this);
    }

    /**
     * 排序规则的下拉
     */
    private void showOrderPopup(View anchor) {
        // Does nothing until buildPointsMap has filled the map, or when the current orderTag has
        // no points.
        if (pointsByTag == null || pointsByTag.size() < 1) {
            return;
        }
        List<PointEntity> currentPoints = pointsByTag.get(orderTag);
        if (currentPoints == null || currentPoints.isEmpty()) return;

        if (popupWindow == null) {
            popupWindow = new ButtonPopupwindow();
        }

        // Anchored to the clicked view and as wide as it, shifted up by 8dp.
        popupWindow.showPupWindow(context, anchor, anchor.getWidth(),
                -DensityUtil.dp2px(8.0f),
                currentPoints, context.getResources().getColor(R.color.color_green_nodark),
                12, true, new ButtonPopupwindow.PupClickListener() {
                    @Override
                    public void choice(PointEntity entity) {
                        // Only a TextView anchor reacts. The header shows the point's text, while
                        // orderBy takes its type as the request key.
                        if (anchor instanceof TextView) {
                            listAdapter.getHeader().setOrderBy(entity.getText());
                            orderBy = entity.getType();
                            page = 1;
                            listPresenter.fetchQuestionList(topicType, mode, orderTag, orderBy, selectedIds, null, page, maxHeight, subTopic);
                        }
                    }
                });
    }

    private void showFilterList(List<QuestionTagMain.RightTag> filters, boolean shouldDefaultValue) {
        // The first call for each branch caches the list it is given, and later calls ignore their
        // argument and reuse the cache. That is why onFiltrateClick can pass null and still get
        // the default groups.
        if (shownRightTags == null) shownRightTags = new ArrayList<>();
        shownRightTags.clear();
        if (shouldDefaultValue) {
            if (defaultRightTags == null) defaultRightTags = filters;
            shownRightTags.addAll(defaultRightTags);
        } else {
            if (otherRightTags == null) otherRightTags = filters;
            shownRightTags.addAll(otherRightTags);
        }
        if (shownRightTags == null) return;
        // Removal works on shownRightTags, a separate list, so the cached lists keep both groups.
        // Switching between "for_beginner" and another tag therefore brings back the hidden group:
        // "difficulty" is hidden for beginners and "fb_phase" otherwise.
        if ("for_beginner".equals(orderTag)) {
            shownRightTags.removeIf(item -> "difficulty".equals(item.getTag()));
        } else {
            shownRightTags.removeIf(item -> "fb_phase".equals(item.getTag()));
        }
        // A new adapter is built on every call. Each chip tap goes straight to applyFilter, and
        // action buttons open the confirm dialog.
        tagAdapter = new RightTagAdapter(context, shownRightTags, new TagChipAdapter.OnChipSelectListener() {
            @Override
            public void onSelect(QuestionTagV2 tag) {
                applyFilter(false, tag);
            }
        }, new RightTagAdapter.OnActionClickListener() {
            @Override
            public void onActionClick(String actionTag) {
                showConfirmDialog(actionTag);
            }
        });
        choiceRecycler.setAdapter(tagAdapter);
        // A null argument means the header's filter button was pressed, so the menu is toggled.
        // Calls made after a data load or a tag change leave the menu where it is.
        if (filters == null) {
            if (slidingMenu != null && slidingMenu.isMenuShowing()) {
                slidingMenu.showContent();
                return;
            }
            slidingMenu.showMenu();
        }
    }

    /**
     * An actionTag of "pra_delete" asks to reset practice records, with a red title; any other tag
     * asks to clear collections. The topic's short title is formatted into the message either way.
     */
    private void showConfirmDialog(String actionTag) {
        confirmDialog = new ToastDialogV2.Builder()
                .setContext(this)
                .setBtnStatus(274)
                .setContainsTitle(275)
                .setTitle(getString(R.string.tv_alert))
                .setTitleColor("pra_delete".equals(actionTag) ? getResources().getColor(R.color.color_red_1) : -1)
                .setMessage(String.format("pra_delete".equals(actionTag) ? getString(R.string.tv_clear_pra_record) : getString(R.string.tv_cancel_all_message), TopicType.getShortTopicTitle(topicType)))
                .setSecondaryBtnText("pra_delete".equals(actionTag) ? getString(R.string.tv_reset_all_record) : getString(R.string.tv_cancel_all_collection))
                .setMainBtnText(getString(R.string.tv_close_null))
                .setSecondColor(getResources().getColor(R.color.color_red_1))
                .setMainClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The main button only closes the dialog.
                        if (confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                        }
                    }
                })
                .setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The secondary button confirms the action: it closes the dialog, closes
                        // the sliding menu if open, then starts the removal. The list reloads
                        // later through the presenter callbacks.
                        if (confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                        }
                        if (slidingMenu != null && slidingMenu.isMenuShowing()) {
                            slidingMenu.toggle();
                        }
                        if ("pra_delete".equals(actionTag)) {
                            recordPresenter.removeModel(topicType);
                        } else {
                            EventTracker.onEvent(context, "1002070");
                            collectPresenter.clearCollections(topicType);
                        }
                    }
                })
                .create();
        // Skips showing once the activity is finishing.
        if (!isFinishing())
            confirmDialog.show();
    }

    /**
     * 构建排序规则的下拉选择内容
     */
    private void buildPointsMap(List<QuestionTagV2> orderMethods, List<QuestionTagV2> tags) {
        // If either list is null or empty, pointsByTag is left as it was (null on first load), so
        // the sort popup stays inert.
        if (tags == null || tags.size() <= 0 || orderMethods == null || orderMethods.size() <= 0)
            return;
        pointsByTag = new HashMap<>();
        // Each tag gets its own list of sort points. The first point of each list is marked
        // selected. Example: for methods [A (condition "prediction_ai"), B, C], an AI tag gets A*,
        // B, C and any other tag gets B*, C.
        for (int i = 0; i < tags.size(); i++) {
            List<PointEntity> points = new ArrayList<>();
            if (tags.get(i).isPrediction_ai()) {
                for (int j = 0; j < orderMethods.size(); j++) {
                    // For the first tag only, the first method also becomes the live orderBy and
                    // header label; header row 0 is redrawn so the label shows.
                    if (i == 0 && j == 0) {
                        orderBy = orderMethods.get(j).getTag();
                        if (listAdapter != null) {
                            if (listAdapter.getHeader() != null) {
                                listAdapter.getHeader().setOrderBy(orderMethods.get(j).getLabel());
                            }
                            listAdapter.notifyItemChanged(0);
                        }
                    }
                    PointEntity point = new PointEntity(orderMethods.get(j).getLabel(), orderMethods.get(j).getTag(), j == 0);
                    points.add(point);
                }
            } else {
                boolean isFirst = true;
                for (int j = 0; j < orderMethods.size(); j++) {
                    // Non-AI tags skip methods whose condition is "prediction_ai". isFirst marks
                    // the first method kept rather than index 0.
                    if ("prediction_ai".equals(orderMethods.get(j).getCondition())) continue;
                    if (i == 0 && isFirst) {
                        orderBy = orderMethods.get(j).getTag();
                        if (listAdapter != null) {
                            if (listAdapter.getHeader() != null) {
                                listAdapter.getHeader().setOrderBy(orderMethods.get(j).getLabel());
                            }
                            listAdapter.notifyItemChanged(0);
                        }
                    }
                    PointEntity point = new PointEntity(orderMethods.get(j).getLabel(), orderMethods.get(j).getTag(), isFirst);
                    points.add(point);
                    isFirst = false;
                }
            }
            // Tags sharing a tag key overwrite each other's entry.
            pointsByTag.put(tags.get(i).getTag(), points);
        }
    }

    private void subscribeCollectionEvents() {
        // Stored in the inherited subscription field.
        subscription = RxBus.getDefault().toObservable(CollectionEvent.class).subscribe(new Action1<CollectionEvent>() {
            @Override
            public void call(CollectionEvent event) {
                if (event == null) return;
                // A delete-all event reloads page 1 without the empty-result toast.
                if (event.isDeleteAll()) {
                    shouldToast = false;
                    page = 1;
                    listPresenter.fetchQuestionList(topicType, mode, orderTag, orderBy, selectedIds, null, page, maxHeight, subTopic);
                    return;
                }
                if (listAdapter == null || listAdapter.getList() == null || listAdapter.getList().size() <= 0)
                    return;
                // Scans only QuestionOutItem rows, skipping the header, and stops at the first row
                // whose question id equals the event id.
                for (int i = 0; i < listAdapter.getList().size(); i++) {
                    if (listAdapter.getList().get(i) instanceof QuestionOutItem) {
                        QuestionOutItem item = (QuestionOutItem) listAdapter.getList().get(i);
                        if (item.getQuestionItem().getId().intValue() == event.getId()) {
                            // An uncollect event clears both collection fields. A collect event
                            // sets a fixed non-null id and, when the event carries a type, the
                            // collection tag.
                            if (!event.isCollection()) {
                                item.getItem_addition().setCollection_id(null);
                                item.getItem_addition().setCollection_tag(null);
                                break;
                            } else {
                                QuestionItemAdditon item_addition = item.getItem_addition();
                                item_addition.setCollection_id(17L);
                                if (!TextUtils.isEmpty(event.getType())) {
                                    item.getItem_addition().setCollection_tag(event.getType());
                                }
                                break;
                            }
                        }
                    }
                }
                // Runs whether or not any row matched.
                listAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initSlidingMenu() {
        slidingMenu = new SlidingMenu(this);
        // The lookups below need the menu layout set first, since the views are searched inside
        // the menu.
        slidingMenu.setTouchModeAbove(2);
        slidingMenu.setMode(1);
        slidingMenu.setBehindOffsetRes(R.dimen.setting_100dp);
        slidingMenu.setFadeDegree(0.3f);
        slidingMenu.attachToActivity(this, 1);
        slidingMenu.setMenu(R.layout.filtrate_layout);

        // imageFirst is shown while the menu is open and hidden when it closes.
        slidingMenu.setSecondaryOnOpenListner(new SlidingMenu.OnOpenListener() {
            @Override
            public void onOpen() {
                binding.imageFirst.setVisibility(View.VISIBLE);
            }
        });
        slidingMenu.setOnCloseListener(new SlidingMenu.OnCloseListener() {
            @Override
            public void onClose() {
                binding.imageFirst.setVisibility(View.GONE);
            }
        });

        choiceRecycler = slidingMenu.findViewById(R.id.rv_choice);
        resetButton = slidingMenu.findViewById(R.id.btn_reset);
        confirmButton = slidingMenu.findViewById(R.id.btn_sure);
        choiceRecycler.setLayoutManager(new LinearLayoutManager(context));
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the select flag on every option of the groups on show. applyFilter(true)
                // then empties selectedIds and selectedTagMap and reloads.
                if (tagAdapter != null && tagAdapter.getList() != null) {
                    for (QuestionTagMain.RightTag item : tagAdapter.getList()) {
                        List<QuestionTagV2> opts = item.getItems();
                        for (QuestionTagV2 opt : opts) {
                            opt.setSelect(false);
                        }
                    }
                    tagAdapter.notifyDataSetChanged();
                }
                applyFilter(true, null);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the menu. Selections were already applied as each chip was tapped.
                if (slidingMenu != null && slidingMenu.isMenuShowing()) {
                    slidingMenu.toggle();
                }
            }
        });
    }

    private void initRefresh() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshEvent) {
                // Pull-to-refresh always restarts from page 1 with the current sort and filters.
                page = 1;
                listPresenter.fetchQuestionList(topicType, mode, orderTag, orderBy, selectedIds, null, page, maxHeight, subTopic);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshEvent) {
                // With no further pages, the footer is finished at once instead of issuing a
                // request.
                if (hasMore) {
                    page += 1;
                    listPresenter.fetchQuestionList(topicType, mode, orderTag, orderBy, selectedIds, null, page, maxHeight, subTopic);
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * The tags request is issued before initSlidingMenu runs. onTagMainLoaded needs choiceRecycler
     * and slidingMenu, so the response must arrive after this method returns.
     */
    void initViews() {
        setLightStatusBar(this, true);
        binding.baseHeader.titleText.setText(context.getString(R.string.tv_loop_start_title));
        binding.baseHeader.leftRelative.setOnClickListener(this::onBackClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mode = "practice";
        listPresenter.fetchQuestionTags(topicType, mode, subTopic);
        initRefresh();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        initSlidingMenu();
        subscribeCollectionEvents();
    }

    @Override
    public void onCollectionChanged() {
        shouldToast = false;
        page = 1;
        listPresenter.fetchQuestionList(topicType, mode, orderTag, orderBy, selectedIds, null, page, maxHeight, subTopic);
    }

    /**
     * Reuses the intentParam captured with the last first page, overwriting its title, number and
     * id for this item. Every opened question shares that one object.
     */
    public void openQuestion(QuestionItem item) {
        Bundle bundle = new Bundle();
        if (intentParam == null) {
            return;
        }
        intentParam.setTitle(item.getName());
        intentParam.setTopicNum(item.getNum());
        intentParam.setTopicId(item.getId());
        bundle.putSerializable("INTENT_PARAM", intentParam);
        AppNavigator.openQuestionDetail(context, bundle);
    }

    @Override
    public void onCollectionsCleared() {
        shouldToast = false;
        page = 1;
        listPresenter.fetchQuestionList(topicType, mode, orderTag, orderBy, selectedIds, null, page, maxHeight, subTopic);
    }

    /**
     * 收藏的回调
     *
     * @param model 收藏的model
     */
    @Override
    public void onCollectionChanged(CollectionInfo model) {

    }

    @Override
    public void onQuestionListLoaded(QuestionListV2 model) {
        // Both indicators are finished because either a refresh or a load-more may have made this
        // request.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Example: current page 2 of 3 gives hasMore true; page 3 of 3 gives false and stops
        // load-more.
        hasMore = model.getPage_info().getCurrent_page() < model.getPage_info().getTotal_pages();
        totalCount = model.getPage_info().getTotal_count();
        practiceTimeText = String.format(getString(R.string.tv_mp3_have), totalCount);
        listAdapter.getHeader().setPracticeTime(practiceTimeText);
        questionList = model.getQuestions();
        if (questionList != null && questionList.size() > 0) {
            // Only page 1 rebuilds intentParam. It captures the topic, orderTag, orderBy and
            // selectedIds as JSON, or an empty string when nothing is selected, and it resets the
            // header.
            if (model.getPage_info().getCurrent_page() == 1) {
                intentParam = new QuestionIntentParam(null, topicType, orderTag, null, orderBy, (selectedIds != null && selectedIds.size() >= 1) ? gson.toJson(selectedIds) : "");
                listAdapter.resetHeader();
            }
            listAdapter.updateList(questionList, hasMore);
            if (listAdapter != null) listAdapter.notifyDataSetChanged();
        } else {
            // An empty result, on any page, resets the header. The toast is skipped after
            // collection-driven reloads.
            if (shouldToast) {
                toastUtils.shortToast(getString(R.string.tv_there_is_nothing_for));
            }
            if (listAdapter != null) {
                listAdapter.resetHeader();
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onTagMainLoaded(QuestionTagMain data) {
        if (data != null) {
            tags = data.getTag();
            orderMethods = data.getOrder_method();
            filters = data.getFilter();
            selectedTagMap = new HashMap<>(filters.size());
            // Each option's id is set to its group label, so applyFilter can key selectedTagMap by
            // group. Every group starts with "" (nothing selected).
            for (QuestionTagMain.RightTag item : filters) {
                List<QuestionTagV2> opts = item.getItems();
                for (QuestionTagV2 opt : opts) {
                    opt.setId(item.getLabel());
                }
                selectedTagMap.put(item.getLabel(), "");
            }
            // This first call caches filters as the default groups reused by later showFilterList
            // calls.
            showFilterList(filters, true);
            tags.get(0).setSelect(true);
            orderTag = tags.get(0).getTag();
            subjectName = tags.get(0).getInfo();
            // practiceTimeText is still null on the first load; onQuestionListLoaded fills it in.
            subjectHeader = new SubjectHeader("TYPE_PRACTICE", 0, topicTitle, practiceTimeText, subjectName, tags);
            headerList.add(subjectHeader);
            listAdapter = new com.rennevio.ui.looper.adapter.StreamListAdapter(context, headerList, "prediction", new com.rennevio.ui.looper.adapter.StreamListAdapter.HeaderActionListener() {
                @Override
                public void onTagSelected(QuestionTagV2 tag) {
                    // On a tag switch, orderBy is restored from the point already selected in that
                    // tag's list. The filter groups are rebuilt for the new orderTag, and page 1
                    // is fetched; selectedIds carries over.
                    listAdapter.getHeader().setTopicMsg(tag.getInfo());
                    orderTag = tag.getTag();
                    if (pointsByTag != null) {
                        List<PointEntity> curPoints = pointsByTag.get(orderTag);
                        if (curPoints != null && curPoints.size() > 0) {
                            for (PointEntity entity : curPoints) {
                                if (entity.isSelected()) {
                                    orderBy = entity.getType();
                                    if (listAdapter != null && listAdapter.getHeader() != null) {
                                        listAdapter.getHeader().setOrderBy(entity.getText());
                                    }
                                }
                            }
                        }
                    }
                    showFilterList(filters, true);
                    page = 1;
                    listPresenter.fetchQuestionList(topicType, mode, orderTag, orderBy, selectedIds, null, page, maxHeight, subTopic);
                }

                @Override
                public void onFiltrateClick(View view) {
                    showFilterList(null, true);
                }

                @Override
                public void onOrderByClick(View view) {
                    showOrderPopup(view);
                }
            });
            binding.recyclerView.setAdapter(listAdapter);
            // Runs after listAdapter is assigned, so the first tag's sort label can reach the
            // header.
            buildPointsMap(orderMethods, tags);
            BaseSubscriber.openCurrentLoadingDialog();
            listPresenter.fetchQuestionList(topicType, mode, orderTag, orderBy, selectedIds, null, page, maxHeight, subTopic);
        }
    }

    /**
     * Each call restarts from page 1. Needs listAdapter, which exists only after onTagMainLoaded.
     */
    public void applyFilter(boolean isReset, QuestionTagV2 tag) {
        page = 1;
        if (isReset) {
            listAdapter.getHeader().setNeedColor(false);
            listAdapter.notifyItemChanged(0);
            if (selectedIds != null) selectedIds.clear();
            if (selectedTagMap != null) selectedTagMap.clear();
            listPresenter.fetchQuestionList(topicType, mode, orderTag, orderBy, selectedIds, null, page, maxHeight, subTopic);
            return;
        }
        if (tag != null) {
            if (selectedTagMap != null) {
                // Setting a group overwrites its previous value, and deselecting stores "", so
                // each group contributes at most one id.
                if (tag.isSelect()) {
                    selectedTagMap.put(tag.getId(), tag.getTag());
                } else {
                    selectedTagMap.put(tag.getId(), "");
                }
            }
        }

        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
        } else {
            selectedIds.clear();
        }
        if (selectedTagMap == null) return;
        // selectedIds is rebuilt from the non-empty values. Example: {"Level":"hard", "Type":""}
        // gives ["hard"]. HashMap order decides the list order.
        Collection<String> tags = selectedTagMap.values();
        for (String item : tags) {
            if (!TextUtils.isEmpty(item)) selectedIds.add(item);
        }
        // Any active filter sets the header's color flag; row 0 is redrawn to show it.
        if (selectedIds != null && selectedIds.size() >= 1) {
            listAdapter.getHeader().setNeedColor(true);
        } else {
            listAdapter.getHeader().setNeedColor(false);
        }
        listAdapter.notifyItemChanged(0);
        listPresenter.fetchQuestionList(topicType, mode, orderTag, orderBy, selectedIds, null, page, maxHeight, subTopic);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topicType = getIntent().getStringExtra("TOPIC_TYPE");
        topicTitle = getIntent().getStringExtra("TOPIC_TITLE");
        // Binding and presenters must exist before initViews, which uses both.
        binding = StreamListActivityBinding.inflate(getLayoutInflater());
        listPresenter = new QuestionListPresenter(context, this);
        collectPresenter = new CollectionPresenter(context, this);
        recordPresenter = new ModelActionPresenter(context, this);
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void onDestroy() {
        // Releases the cached lists, adapters and popup before the base class tears down.
        if (subscription5 != null) {
            subscription5.unsubscribe();
        }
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
        if (pointsByTag != null) {
            pointsByTag.clear();
            pointsByTag = null;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (listAdapter != null) {
            listAdapter.clearList();
            listAdapter = null;
        }
        if (tagAdapter != null) {
            tagAdapter.clearList();
            tagAdapter = null;
        }
        if (defaultRightTags != null) {
            defaultRightTags.clear();
            defaultRightTags = null;
        }
        if (otherRightTags != null) {
            otherRightTags.clear();
            otherRightTags = null;
        }
        if (shownRightTags != null) {
            shownRightTags.clear();
            shownRightTags = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While slidingMenu.isMenuShowing() holds, back closes it and never reaches the base
        // class.
        if (keyCode == KeyEvent.KEYCODE_BACK && slidingMenu != null && slidingMenu.isMenuShowing()) {
            slidingMenu.toggle();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes an open sort popup when the activity pauses.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns the empty-result toast back on after any quiet reload done while away.
        shouldToast = true;
    }
}

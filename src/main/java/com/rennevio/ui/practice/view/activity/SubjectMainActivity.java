/*
 * Shows a practice list screen with one page, or two when the machine page is requested, in a
 * ViewPager kept in step with two segment tab layouts, plus a slide-in filter panel of tag groups.
 * Intent extras choose the pages and are passed to each PracticeListFragment. Filter data arrives
 * as an RxBus FiltrateEvent, which rebuilds the tag adapter. Chip picks and resets go to
 * currentFragment, the page on screen. The filter's action buttons open a confirm dialog that
 * clears collections or practice records through the two presenters, and presenter callbacks
 * refresh the current page.
 */
package com.rennevio.ui.practice.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.databinding.SubjectMainActivityBinding;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseFragmentActivity;
import com.rennevio.ui.practice.adapter.RightTagAdapter;
import com.rennevio.ui.practice.adapter.TagChipAdapter;
import com.rennevio.ui.practice.entity.CollectionInfo;
import com.rennevio.ui.practice.entity.FiltrateEvent;
import com.rennevio.ui.practice.entity.QuestionTagMain;
import com.rennevio.ui.practice.entity.QuestionTagV2;
import com.rennevio.ui.practice.presenter.CollectionPresenter;
import com.rennevio.ui.practice.presenter.ModelActionPresenter;
import com.rennevio.ui.practice.view.fragment.PracticeListFragment;
import com.rennevio.utils.language.AppLanguageUtils;
import com.rennevio.weight.ToastDialogV2;
import com.rennevio.weight.pupwindow.entity.PointEntity;
import com.branelix.rxbus.RxBus;
import com.branelix.util.Utils;
import com.flyco.tablayout.SegmentTabLayout;

import analytics.EventTracker;
import contract.AnswerListener;
import listener.CollectionListener;
import rx.functions.Action1;
import com.flyco.tablayout.listener.OnTabSelectListener;
import app.topic.TopicType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the AnswerListener and CollectionListener handed to both presenters in onCreate, so
 * their results come back to the callbacks below.
 */
public class SubjectMainActivity extends BaseFragmentActivity implements AnswerListener, CollectionListener {

    /**
     * Filled in initViews from a string array resource. Each entry decides which fragment is made
     * and also serves as the page title.
     */
    private String[] tabTitles = null;
    private String topicType, topicTitle, learnType;
    private CollectionPresenter presenter;
    private SubjectMainActivityBinding binding;
    /**
     * Boolean intent extra; when it is absent or false, only the practice page is built.
     */
    public static final String EXTRA_SHOW_MACHINE = "SHOW_MACHINE";
    private List<Fragment> fragments;
    /**
     * Updated on every tab or page selection. Every entry in fragments is a PracticeListFragment,
     * so the casts below hold.
     */
    public PracticeListFragment currentFragment;
    private int imageType;
    private RightTagAdapter tagAdapter;
    /**
     * practiceTags and machineTags keep the first non-null list received for each kind and are
     * never replaced by later events. currentTags is the reused list handed to the adapter.
     */
    private List<QuestionTagMain.RightTag> practiceTags, machineTags, currentTags;
    private ToastDialogV2 dialog;
    /**
     * point and selectedTag are stored by the public setters and read only by launchPractice.
     */
    private PointEntity point;
    private QuestionTagV2 selectedTag;
    private List<QuestionTagV2> selecteds;
    private boolean showMachine;
    private ModelActionPresenter recordPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showMachine = getIntent().getBooleanExtra(EXTRA_SHOW_MACHINE, false);
        topicType = getIntent().getStringExtra("TOPIC_TYPE");
        topicTitle = getIntent().getStringExtra("TOPIC_TITLE");
        learnType = getIntent().getStringExtra("LEARN_TYPE");
        // The key is spelled "IMGE_TYPE" here and in launchPractice, so both must match.
        // R.drawable.ic_ra_svg is used when the extra is missing.
        imageType = getIntent().getIntExtra("IMGE_TYPE", R.drawable.ic_ra_svg);
        // The binding and both presenters must exist before initViews runs, because initViews and
        // the listeners it sets read them.
        binding = SubjectMainActivityBinding.inflate(getLayoutInflater());
        presenter = new CollectionPresenter(activityContext, this);
        recordPresenter = new ModelActionPresenter(activityContext, this);
        setContentView(binding.getRoot());
        initViews();
        setClickListeners();
    }

    private void setClickListeners() {
        // viewDivider opens the learn screen, and layoutContent behaves as a back button.
        binding.viewDivider.setOnClickListener(this::openLearnPage);
        binding.layoutContent.setOnClickListener(this::onBackClick);
    }

    /**
     * Reads the activity's fragments and tabTitles on each call rather than copying them, so the
     * count and titles follow those lists.
     */
    private class SubjectPagerAdapter extends FragmentPagerAdapter {
        public SubjectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * 设置tabLayout和viewPager
     */
    private void setupTabs(SegmentTabLayout tabLayout) {
        binding.viewPager.setAdapter(new SubjectPagerAdapter(getSupportFragmentManager()));
        // Tab data is only set when the machine page exists; otherwise initViews hides both tab
        // strips.
        if (showMachine) {
            tabLayout.setTabData(tabTitles);
        }
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Page 0 is the first title (practice), shown with a green header and the top
                // strip. Any other page is shown with blue and the bottom strip.
                if (position == 0) {
                    if (binding.layoutTop != null) {
                        binding.layoutTop.setBackgroundColor(activityContext.getColor(R.color.color_green));
                    }
                    binding.tabLayoutTop.setVisibility(View.VISIBLE);
                    binding.tabLayoutBottom.setVisibility(View.GONE);
                } else {
                    if (binding.layoutTop != null) {
                        binding.layoutTop.setBackgroundColor(activityContext.getColor(R.color.color_blue));
                    }
                    binding.tabLayoutTop.setVisibility(View.GONE);
                    binding.tabLayoutBottom.setVisibility(View.VISIBLE);
                }
                // A tap moves the pager here, and a swipe moves the tab in onPageSelected, so the
                // two stay in step in either direction.
                binding.viewPager.setCurrentItem(position);
                if (fragments != null) {
                    currentFragment = (PracticeListFragment) fragments.get(position);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    if (binding.layoutTop != null) {
                        binding.layoutTop.setBackgroundColor(activityContext.getColor(R.color.color_green));
                    }
                    binding.tabLayoutTop.setVisibility(View.VISIBLE);
                    binding.tabLayoutBottom.setVisibility(View.GONE);
                } else {
                    if (binding.layoutTop != null) {
                        binding.layoutTop.setBackgroundColor(activityContext.getColor(R.color.color_blue));
                    }
                    binding.tabLayoutTop.setVisibility(View.GONE);
                    binding.tabLayoutBottom.setVisibility(View.VISIBLE);
                }
                tabLayout.setCurrentTab(position);
                if (fragments != null) {
                    currentFragment = (PracticeListFragment) fragments.get(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.viewPager.setCurrentItem(0);
        // Assumes at least one fragment was built; an empty list would throw here.
        currentFragment = (PracticeListFragment) fragments.get(0);
    }

    private void subscribeFiltrate() {
        // Stored in the inherited subscription field. Each FiltrateEvent rebuilds the filter list
        // from the event's tags, kind and topic tag.
        subscription = RxBus.getDefault().toObservable(FiltrateEvent.class)
                .subscribe(new Action1<FiltrateEvent>() {
                    @Override
                    public void call(FiltrateEvent filtrateEvent) {
                        setupTagAdapter(filtrateEvent.getCurrentTags(), filtrateEvent.isPractice(), filtrateEvent.getTag());
                    }
                });
    }

    private void setupFilterListeners() {
        binding.includedHeader.viewOutside.setOnClickListener(this::hideFilterPanel);
        // Tag groups are laid out as a vertical list.
        binding.includedHeader.rvTags.setLayoutManager(new LinearLayoutManager(activityContext));
        binding.includedHeader.tvReset.setOnClickListener(this::onResetClick);
        binding.includedHeader.tvConfirm.setOnClickListener(this::onFilterCloseClick);
    }

    private void openLearnPage(View v) {
        // A fresh bundle is built on each click, so no extras from an earlier navigation carry
        // over.
        extraBundle = new Bundle();
        extraBundle.putSerializable("LEARN_TYPE", learnType);
        extraBundle.putSerializable("SELECT_TYPE", topicType);
        AppNavigator.toLearnActivity(activityContext, extraBundle);
    }

    /**
     * Back first closes an open filter panel; only a second press finishes the activity through
     * appManager.
     */
    private void onBackClick(View v) {
        if (binding.includedHeader.layoutFilter.getVisibility() == View.VISIBLE) {
            binding.includedHeader.layoutFilter.setVisibility(View.GONE);
        } else {
            appManager.finishActivity(this);
        }
    }

    private void hideFilterPanel(View v) {
        binding.includedHeader.layoutFilter.setVisibility(View.GONE);
    }

    /**
     * Unselects every item in every group of the adapter, then sends the fragment true with no
     * item. The panel stays open afterwards.
     */
    private void onResetClick(View v) {
        // reset all tag selections
        if (tagAdapter != null && tagAdapter.getList() != null) {
            for (QuestionTagMain.RightTag rightTag : tagAdapter.getList()) {
                for (QuestionTagV2 item : rightTag.getItems()) {
                    item.setSelect(false);
                }
            }
            tagAdapter.notifyDataSetChanged();
        }
        // notify the current fragment
        PracticeListFragment fragment = currentFragment;
        if (fragment != null) {
            fragment.onFilterTagChanged(true, null);
        }
    }

    private void onFilterCloseClick(View v) {
        binding.includedHeader.layoutFilter.setVisibility(View.GONE);
    }

    /**
     * 设置筛选条件
     */
    private void setupTagAdapter(List<QuestionTagMain.RightTag> tags, boolean isPractice, String tag) {
        if (currentTags == null) {
            currentTags = new ArrayList<>();
        }
        currentTags.clear();
        if (isPractice) {
            if (practiceTags == null) {
                practiceTags = tags;
            }
            if (practiceTags != null) {
                currentTags.addAll(practiceTags);
            }
        } else {
            if (machineTags == null) {
                machineTags = tags;
            }
            if (machineTags != null) {
                currentTags.addAll(machineTags);
            }
        }
        // currentTags was assigned above and cannot be null at this point.
        if (currentTags == null) {
            return;
        }
        // 针对For Beginner题型，移除“难度”筛选项；反之移除fb_phase
        if ("for_beginner".equals(tag)) {
            currentTags.removeIf(v -> "difficulty".equals(v.getTag()));
        } else {
            currentTags.removeIf(v -> "fb_phase".equals(v.getTag()));
        }

        // A new adapter is built on every call, with listeners that capture the current isPractice
        // state only through currentFragment and topicType.
        tagAdapter = new RightTagAdapter(
                activityContext,
                currentTags,
                new TagChipAdapter.OnChipSelectListener() {
                    @Override
                    public void onSelect(QuestionTagV2 item) {
                        //处理父页面逻辑
                        if (currentFragment != null) {
                            HashMap<String, String> map = new HashMap<>();
                            // The locale parameter is "en" only when the app locale is exactly
                            // "en". For example, "en-US" or an empty locale both log "zh-CN".
                            map.put("locale", !TextUtils.isEmpty(AppLanguageUtils.getLocale(Utils.context)) && AppLanguageUtils.getLocale(Utils.context).equals("en") ? "en" : "zh-CN");
                            if ("kind_incomplete".equals(item.getTag())) {
                                EventTracker.onEventWithParams(activityContext, "1002063", map);
                            } else if ("kind_complete".equals(item.getTag())) {
                                EventTracker.onEventWithParams(activityContext, "1002064", map);
                            }
                            // The label event is sent only when the item has just become selected,
                            // not when it is deselected.
                            if (item.isSelect()) {
                                HashMap<String, String> itemMap = new HashMap<>();
                                itemMap.put("ButtonType", item.getLabel());//选中的筛选标签
                                if (isEnglishLocale)
                                    EventTracker.onEventWithParams(activityContext, "1002103", itemMap);
                                else EventTracker.onEventWithParams(activityContext, "1002102", itemMap);
                            }
                            currentFragment.onFilterTagChanged(false, item);
                        }
                    }
                },
                new RightTagAdapter.OnActionClickListener() {
                    @Override
                    public void onActionClick(String type) {
                        // Only "pra_delete" logs an event here, but every action type goes on to
                        // open the confirm dialog.
                        if ("pra_delete".equals(type)) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("ItemType", topicType);//题型
                            if (isEnglishLocale)
                                EventTracker.onEventWithParams(activityContext, "1002099", map);
                            else EventTracker.onEventWithParams(activityContext, "1002098", map);
                        }
                        buildConfirmDialog(type);
                    }
                },
                topicType);


        binding.includedHeader.rvTags.setAdapter(tagAdapter);
        // An event whose tag list is null toggles the panel open or closed. An event that carries
        // a list only refreshes its content.
        if (tags == null) {
            if (binding.includedHeader.layoutFilter.getVisibility() == View.VISIBLE) {
                binding.includedHeader.layoutFilter.setVisibility(View.GONE);
            } else {
                binding.includedHeader.layoutFilter.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 构建确认重置/清除收藏弹窗
     */
    private void buildConfirmDialog(String type) {
        dialog = new ToastDialogV2.Builder()
                .setContext(SubjectMainActivity.this)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setTitle(getString(R.string.tv_alert))
                .setTitleColor(!"pra_delete".equals(type) ? Color.WHITE : getResources().getColor(R.color.color_red_1))
                .setMessage(String.format(!"pra_delete".equals(type) ? getString(R.string.tv_cancel_all_message) : getString(R.string.tv_clear_pra_record), TopicType.getShortTopicTitle(topicType)))
                .setSecondaryBtnText(!"pra_delete".equals(type) ? getString(R.string.tv_cancel_all_collection) : getString(R.string.tv_reset_all_record))
                .setMainBtnText(getString(R.string.tv_close_null))
                .setSecondColor(getResources().getColor(R.color.color_red_1))
                .setMainClickListener(v -> {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                })
                .setSecondaryClickListener(v -> {
                    // The secondary button dismisses the dialog and closes the filter panel before
                    // starting the clear. Results come back through onCollectionsCleared or the
                    // listener callbacks.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    binding.includedHeader.layoutFilter.setVisibility(View.GONE);
                    if (!"pra_delete".equals(type)) {
                        EventTracker.onEvent(activityContext, "1002070");//底部取消全部收藏按钮
                        presenter.clearCollections(topicType);
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("ItemType", topicType);//题型
                        if (isEnglishLocale)
                            EventTracker.onEventWithParams(activityContext, "1002101", map);
                        else EventTracker.onEventWithParams(activityContext, "1002100", map);
                        recordPresenter.removeModel(topicType);
                    }
                })
                .create();
        // The dialog is not shown once the activity is finishing, since it would have no window to
        // attach to.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Only these four topic types log a page event, picking one of two ids by language. Any other
     * type logs nothing.
     */
    private void trackPageEvent(String type) {
        switch (type) {
            case "respond_situations":
                if (isEnglishLocale)
                    EventTracker.onEvent(activityContext, "1002139");
                else EventTracker.onEvent(activityContext, "1002138");
                break;
            case "core_swts":
                if (isEnglishLocale)
                    EventTracker.onEvent(activityContext, "1002143");
                else EventTracker.onEvent(activityContext, "1002142");
                break;
            case "core_ssts":
                if (isEnglishLocale)
                    EventTracker.onEvent(activityContext, "1002145");
                else EventTracker.onEvent(activityContext, "1002144");
                break;
            case "write_emails":
                if (isEnglishLocale)
                    EventTracker.onEvent(activityContext, "1002141");
                else EventTracker.onEvent(activityContext, "1002140");
                break;
        }
    }


    /**
     * Single-item collection changes are ignored here; only the no-argument variant refreshes the
     * page.
     */
    @Override
    public void onCollectionChanged(CollectionInfo collectionInfo) {

    }

    @Override
    public void onCollectionsCleared() {
        // currentFragment is set by setupTabs during onCreate, so it is non-null by the time
        // presenter callbacks arrive.
        currentFragment.onFilterTagChanged(false, null);
    }

    @Override
    public void onCollectionChanged() {
        currentFragment.onFilterTagChanged(false, null);
    }

    /**
     * The order matters: titles must be read before fragments are built, fragments must exist
     * before setupTabs reads fragments.get(0), and the filter list must be ready before events
     * arrive.
     */
    void initViews() {
        if (binding.layoutTop != null) {
            binding.layoutTop.setBackgroundResource(R.color.color_green);
        }
        applyStatusBarPadding(binding.layoutTop);
        // 底部导航栏适配
        applyNavigationBarMargin(binding.viewPager);
        applyNavigationBarMargin(binding.includedHeader.tvReset);
        applyNavigationBarMargin(binding.includedHeader.tvConfirm);
        // With no machine page, the tab strips are made INVISIBLE rather than GONE, so they still
        // take up space in the layout.
        if (!showMachine) {
            tabTitles = getResources().getStringArray(R.array.practice_only);
            binding.tabLayoutTop.setVisibility(View.INVISIBLE);
            binding.tabLayoutBottom.setVisibility(View.INVISIBLE);
        } else {
            tabTitles = getResources().getStringArray(R.array.practice_machine);
        }
        fragments = new ArrayList<>();
        // A title that matches neither the practice label nor the machine label gets no page, so
        // fragments can be shorter than tabTitles.
        for (String string : tabTitles) {
            if (getString(R.string.tv_type_practice).equals(string)) {
                fragments.add(PracticeListFragment.newInstance(topicType, learnType, topicTitle, imageType, "TYPE_PRACTICE"));
            } else if (getString(R.string.tv_type_machine).equals(string)) {
                fragments.add(PracticeListFragment.newInstance(topicType, learnType, topicTitle, imageType, "TYPE_MACHINE"));
            }
        }
        setupTabs(binding.tabLayoutTop);
        setupTabs(binding.tabLayoutBottom);
        setupFilterListeners();
        subscribeFiltrate();
        if (!TextUtils.isEmpty(topicType)) {
            trackPageEvent(topicType);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tag lists are cleared in place as well as dropped, so the list objects received from
        // events are emptied too.
        if (binding.viewPager != null) binding.viewPager.removeAllViews();
        tabTitles = null;
        if (tagAdapter != null) {
            tagAdapter.clearList();
            tagAdapter = null;
        }
        if (practiceTags != null) {
            practiceTags.clear();
            practiceTags = null;
        }
        if (machineTags != null) {
            machineTags.clear();
            machineTags = null;
        }
        if (currentTags != null) {
            currentTags.clear();
            currentTags = null;
        }
    }

    /**
     * Any key, not only back, closes a visible filter panel and is consumed. Otherwise the key
     * goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (binding.includedHeader.layoutFilter.getVisibility() == View.VISIBLE) {
            binding.includedHeader.layoutFilter.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setPoint(PointEntity point) {
        this.point = point;
    }

    public void setSelectedTag(QuestionTagV2 selectedTag) {
        this.selectedTag = selectedTag;
    }

    /**
     * Without the machine page, opens the practice screen. It passes the topic extras, the current
     * fragment's selectedTag and selectedOrder, and a copy of practiceTags as the filter.
     */
    public void launchPractice() {
        if (!showMachine) {
            ArrayList<QuestionTagMain.RightTag> param = new ArrayList<>();
            param.addAll(practiceTags);
            extraBundle = new Bundle();
            extraBundle.putSerializable("TOPIC_TYPE", topicType);
            extraBundle.putSerializable("TOPIC_TITLE", topicTitle);
            extraBundle.putSerializable("LEARN_TYPE", learnType);
            extraBundle.putSerializable("IMGE_TYPE", imageType);
            extraBundle.putSerializable("PARAM_TAG", currentFragment.selectedTag);
            extraBundle.putSerializable("PARAM_ORDER", currentFragment.selectedOrder);
            extraBundle.putSerializable("PARAM_FILTER", param);
            AppNavigator.toPracticeActivity(activityContext, extraBundle);
        } else {
            // Moving to page 1 lets the page listeners from setupTabs repoint currentFragment
            // before onTopTagSelected is called below.
            binding.viewPager.setCurrentItem(1);
            binding.viewPager.getAdapter().notifyDataSetChanged();
            if (machineTags != null && machineTags.size() > 0) {
                selecteds = new ArrayList<>();
                // Copies selections from practice groups to machine groups, matching groups by
                // label and items by tag, and stops at the first match. Example: if a practice
                // group "Kind" has "kind_complete" selected, the machine "Kind" item with that tag
                // becomes selected and is added to selecteds.
                for (QuestionTagMain.RightTag data : machineTags) {
                    for (QuestionTagMain.RightTag topic : practiceTags) {
                        if (topic.getLabel().equals(data.getLabel())) {
                            for (QuestionTagV2 item : data.getItems()) {
                                for (QuestionTagV2 select : topic.getItems()) {
                                    if (select.getTag().equals(item.getTag())) {
                                        item.setSelect(select.isSelect());
                                        if (item.isSelect())
                                            selecteds.add(item);
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                    }
                    // In a group tagged "kind", "kind_incomplete" is always forced on. The
                    // contains check keeps it from being added twice when it was already copied as
                    // selected.
                    if ("kind".equals(data.getTag()) && data.getItems() != null && data.getItems().size() > 0) {
                        for (QuestionTagV2 item : data.getItems()) {
                            if ("kind_incomplete".equals(item.getTag())) {
                                item.setSelect(true);
                                if (!selecteds.contains(item))
                                    selecteds.add(item);
                            }
                        }
                    }
                }
                currentFragment.onTopTagSelected(selecteds, point, selectedTag);
            }
            // Rebuilds the filter with the machine tags and a null tag, so the "fb_phase" group is
            // hidden. The panel is toggled only if machineTags is still null.
            setupTagAdapter(machineTags, false, null);
        }
    }
}

/*
 * Runs a login-gated learning centre screen with tabbed pages. initData checks the stored user and
 * builds one fragment for each recognised title in the learning string array. It binds two tab
 * rows to the same ViewPager: the second row appears as a pinned header once the first scrolls
 * under the toolbar, and each row's tab clicks move the other. AdvicePresenter is asked for advice
 * and answers through showAdvice. setStatus records an access status that decides whether the
 * bottom card shows and what tapping it does, and both of these read currentFragment, which
 * follows the selected page.
 */
package com.rennevio.ui.analysis.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.databinding.LearnCenterActivityBinding;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.analysis.entity.AIadvice;
import com.rennevio.ui.analysis.presenter.AdvicePresenter;
import com.rennevio.ui.analysis.view.fragment.GoalFragment;
import com.rennevio.ui.analysis.view.fragment.GoalScoreFragment;
import com.rennevio.ui.analysis.view.fragment.HistoryFragment;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.base.BaseFragmentActivity;
import com.rennevio.utils.DensityUtil;
import com.rennevio.utils.ScreenUtil;
import com.branelix.util.sp.SPUtils;

import analytics.EventTracker;

import view.LearningCenterView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import stats.StatsAgent;

import java.util.ArrayList;
import java.util.List;

public class LearningCenterActivity extends BaseFragmentActivity implements LearningCenterView {

    /**
     * Intent extra keys read in initData; the two boolean flags default to false and CURRENT_TYPE
     * defaults to tab 0.
     */
    public static final String TYPE_SHOW_DATE = "TYPE_SHOW_DATE";
    public static final String TYPE_SHOW_SELECT = "TYPE_SHOW_SELECT";
    public static final String CURRENT_TYPE = "CURRENT_TYPE";

    private String[] mTitles;
    /**
     * Requested starting tab from the intent; any value not below the fragment count falls back to
     * 0.
     */
    private int currentType;
    private AIadvice advice;
    private AdvicePresenter presenter;
    private List<Fragment> fragments;
    /**
     * Fragment of the selected page, set in initData and on every page change; setStatus and
     * onStatusAction only act when it is the goal-score page.
     */
    private Fragment currentFragment;
    /**
     * Last non-empty status given to setStatus; while empty, tapping the card does nothing.
     */
    private String accessStatus;

    public boolean showDate;
    public boolean showSelect;
    public LearnCenterActivityBinding binding;

    private void onCloseClick(View view) {
        appManager.finishActivity(this);
    }

    /**
     * Handles a tap on the bottom card by the stored status. "no_goal" asks the goal-score page,
     * if it is current, to open its score popup, and "not_vip" logs an event and opens the VIP
     * centre; "normal", empty or unknown statuses do nothing.
     */
    private void onStatusAction() {
        if (TextUtils.isEmpty(accessStatus)) {
            return;
        }

        if (accessStatus.equals("no_goal")) {
            if (currentFragment instanceof GoalScoreFragment) {
                ((GoalScoreFragment) currentFragment).showScorePopup();
            }
        } else if (accessStatus.equals("not_vip")) {
            EventTracker.track(activityContext, "vip.enter", "not_vip", "study_centre_vip");
            AppNavigator.toVipCenter(activityContext);
        }

    }

    /**
     * Called from onCreate after initData, so the binding is already inflated; the tab container
     * opens advice and the bottom card runs the status action.
     */
    private void setClickListeners() {
        binding.tabContainer.setOnClickListener(this::onAdviceClick);
        binding.includedToolbar.backButton.setOnClickListener(this::onCloseClick);
        binding.learnCenterCard.setOnClickListener(this::onStatusButtonClick);
    }

    private void initData() {
        // userInfo is the inherited field; a missing or logged-out user is sent to login and the
        // screen closes before anything else is built.
        userInfo = SPUtils.getUserInfo(activityContext);
        if (null == userInfo || !userInfo.isLogin()) {
            // 没有登录
            AppNavigator.toLogin(activityContext, null);
            appManager.finishActivity(this);
            return;
        }
        StatsAgent.onEvent(activityContext, "1002011");
        Intent intent = getIntent();
        showDate = intent.getBooleanExtra(TYPE_SHOW_DATE, false);
        showSelect = intent.getBooleanExtra(TYPE_SHOW_SELECT, false);
        currentType = intent.getIntExtra(CURRENT_TYPE, 0);

        binding.includedToolbar.titleLayout.setBackgroundResource(R.color.color_white);
        applyStatusBarMarginAndIcons(binding.includedToolbar.titleRoot, true);
        applyNavigationBarMargin(binding.learnCenterCard);
        binding.includedToolbar.titleText.setText(getString(R.string.tv_learn_center));

        presenter = new AdvicePresenter(activityContext, this);
        fragments = new ArrayList<>();
        mTitles = getResources().getStringArray(R.array.learning);

        // position counts every title, including ones that match no fragment, so the index handed
        // to a fragment is its title's index; only the three recognised titles add entries to
        // fragments.
        int position = 0;
        for (String title : mTitles) {
            if (getString(R.string.tv_accuracy_title).equals(title)) {
                fragments.add(GoalScoreFragment.Companion.newInstance(position));
            } else if (getString(R.string.tv_learn_record).equals(title)) {
                fragments.add(HistoryFragment.newInstance(position));
            } else if (getString(R.string.tv_score_and_goal).equals(title)) {
                fragments.add(GoalFragment.newInstance(position));
            }
            position++;
        }
        // The result comes back through showAdvice, which fills the second and third text views.
        presenter.loadAdvice();
        // Both tab rows share one pager and one fragment list; the cast holds because fragments
        // was created as an ArrayList.
        binding.firstTabLayout.setViewPager(binding.contentViewPager, mTitles, this, (ArrayList<Fragment>) fragments);
        binding.secondTabLayout.setViewPager(binding.contentViewPager, mTitles, this, (ArrayList<Fragment>) fragments);
        // Clamp the requested tab: with three fragments a CURRENT_TYPE of 5 falls back to tab 0,
        // while 2 is kept.
        binding.firstTabLayout.setCurrentTab(currentType < fragments.size() ? currentType : 0);
        binding.secondTabLayout.setCurrentTab(currentType < fragments.size() ? currentType : 0);
        currentFragment = fragments.get(currentType < fragments.size() ? currentType : 0);

        // A limit equal to the page count keeps every page alive rather than recreating pages as
        // the user swipes.
        binding.contentViewPager.setOffscreenPageLimit(fragments.size());

        // While ApeApplication.isOnline is set, tab index 2 on both rows gets a dot, which hideMsg
        // clears when that tab is selected.
        if (ApeApplication.isOnline) {
            binding.firstTabLayout.showDot(2);
            binding.secondTabLayout.showDot(2);
        }

        initTabListeners();
    }

    private void initTabListeners() {
        binding.contentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // fragments is null after onDestroy, so this guard stops a late page event from
                // failing.
                if (fragments != null) {
                    currentFragment = fragments.get(position);
                }
                // currentFragment is updated first because setStatus checks it; page 0 re-applies
                // the stored status to the card, and every other page hides the card.
                if (position == 0) {
                    setStatus(accessStatus);
                } else {
                    binding.learnCenterCard.setVisibility(View.GONE);
                }
                // Resize the pager to the chosen page and clear that tab's dot on both rows.
                binding.contentViewPager.updateHeight(position);
                binding.firstTabLayout.hideMsg(position);
                binding.secondTabLayout.hideMsg(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Size the pager for the starting page, using the same clamp as initData.
        binding.contentViewPager.updateHeight(currentType < fragments.size() ? currentType : 0);
        //滚动监听
        binding.contentScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Compare the first tab row's on-screen top with the toolbar edge, dp2px(45) plus
                // the status bar height. For example, if that edge is 200 px and the row sits at y
                // 180, the row has scrolled under the toolbar: the pinned second row shows, and it
                // and the title bar are raised by dp2px(10) so they draw above the content.
                int[] ints = new int[2];
                binding.firstTabLayout.getLocationOnScreen(ints);

                int y = ints[1];
                int statusBarHeight = ScreenUtil.getStatusBarHeightByResources(activityContext);
                if (y < DensityUtil.dp2px(45) + statusBarHeight) {
                    binding.secondTabLayout.setVisibility(View.VISIBLE);
                    binding.includedToolbar.titleLayout.setTranslationZ(DensityUtil.dp2px(10));
                    binding.secondTabLayout.setTranslationZ(DensityUtil.dp2px(10));
                } else {
                    // Back below the edge, the title bar drops back and the pinned row is hidden.
                    binding.includedToolbar.titleLayout.setTranslationZ(0);
                    binding.secondTabLayout.setVisibility(View.GONE);
                }
            }
        });
        // Each row's listener moves the other row to the same tab and clears that tab's dot on
        // both, so the two rows stay in step.
        binding.firstTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.secondTabLayout.setCurrentTab(position);
                binding.firstTabLayout.hideMsg(position);
                binding.secondTabLayout.hideMsg(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        binding.secondTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.firstTabLayout.setCurrentTab(position);
                binding.firstTabLayout.hideMsg(position);
                binding.secondTabLayout.hideMsg(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void onAdviceClick(View view) {
        openAdvice();
    }

    private void onStatusButtonClick(View view) {
        onStatusAction();
    }


    /**
     * Logs an event, then opens the advice page with PAGE_TYPE set to TYPE_ADVICE in the bundle.
     */
    private void openAdvice() {
        StatsAgent.onEvent(activityContext, "1002012");
        Bundle bundle = new Bundle();
        bundle.putSerializable("PAGE_TYPE", "TYPE_ADVICE");
        AppNavigator.toAdvice(activityContext, bundle);
    }

    /**
     * Empty statuses are ignored and leave the previous status and card as they were. For
     * "not_vip" and "no_goal" the card shows only while the goal-score page is current, and its
     * texts are set to the matching prompt. "normal" hides the card, and any other value is stored
     * but changes nothing on screen.
     */
    public void setStatus(String status) {
        if (TextUtils.isEmpty(status)) {
            return;
        }
        accessStatus = status;
        switch (status) {
            case "normal":
                binding.learnCenterCard.setVisibility(View.GONE);
                break;
            case "not_vip":
                if (currentFragment instanceof GoalScoreFragment) {
                    binding.learnCenterCard.setVisibility(View.VISIBLE);
                }else{
                    binding.learnCenterCard.setVisibility(View.GONE);
                }
                binding.fourthText.setText(activityContext.getString(R.string.tv_buy_vip_to_see_acc));
                binding.firstText.setText(activityContext.getString(R.string.tv_click_to_buy));
                break;
            case "no_goal":
                if (currentFragment instanceof GoalScoreFragment) {
                    binding.learnCenterCard.setVisibility(View.VISIBLE);
                }else{
                    binding.learnCenterCard.setVisibility(View.GONE);
                }
                binding.fourthText.setText(activityContext.getString(R.string.tv_input_goal_to_see_acc));
                binding.firstText.setText(activityContext.getString(R.string.tv_click_to_input));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initData and setClickListeners, which both use it.
        binding = LearnCenterActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        setClickListeners();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drop the advice and empty the fragment list; the page listener checks fragments for null
        // after this.
        if (null != advice) {
            advice = null;
        }
        if (null != fragments) {
            fragments.clear();
            fragments = null;
        }
    }

    @Override
    public void showAdvice(AIadvice advice) {
        // A null advice keeps whatever text is already shown.
        if (null != advice) {
            this.advice = advice;
            binding.secondText.setText(this.advice.getTitle());
            binding.thirdText.setText(this.advice.getContent());
        }
    }
}

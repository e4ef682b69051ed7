/*
 * Hosts the practice screen: two header tabs choose the exam type, and a pager holds one fragment
 * per practice section. initViews sends users who are not logged in to login and closes. Otherwise
 * it builds the presenter, reads the section titles and the start tab from the intent, and runs
 * setupTabs. Tapping the header tab of the other exam type opens a chooser popup, and a new choice
 * goes to the presenter as an exam_type update. onRefresh then saves the type in the cached user,
 * posts an ExamEvent and rebuilds the tabs from scratch.
 */
package com.rennevio.ui.practice.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rennevio.R;
import com.rennevio.databinding.PracticeActivityBinding;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseFragmentActivity;
import com.rennevio.ui.home.entity.ExamEvent;
import com.rennevio.ui.home.presenter.ProfileUpdatePresenter;
import com.rennevio.ui.learning.entity.LearnItem;
import com.rennevio.ui.practice.adapter.ViewPagerFragmentAdapter;
import com.rennevio.ui.practice.view.fragment.ReadingPracticeFragment;
import com.rennevio.ui.practice.view.fragment.SpeakingFragment;
import com.rennevio.ui.practice.view.fragment.WritingFragment;
import com.rennevio.ui.practice.view.fragment.PracticeTopicFragment;
import com.rennevio.weight.pupwindow.ChoiceTestTypePopupWindow;
import com.branelix.base.UserInfo;
import com.branelix.rxbus.RxBus;
import com.branelix.util.Utils;
import com.branelix.util.sp.SPUtils;
import com.google.gson.Gson;

import analytics.EventTracker;
import app.view.RefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PracticeMainActivity extends BaseFragmentActivity implements RefreshView {
    public static final String CURRENT_TAB_EXTRA = "current_tab";
    /**
     * Default exam type, kept when the stored user config has none.
     */
    public String examType = "pte_a";
    private ProfileUpdatePresenter presenter;
    private ViewPagerFragmentAdapter pagerAdapter;
    private PracticeActivityBinding binding;
    private int currentTab = 0;
    private List<Fragment> fragments;
    private String[] tabTitles;
    private ChoiceTestTypePopupWindow examPopup;

    private void onCloseClicked(View view) {
        appManager.finishActivity(this);
    }

    private void trackCoreTab() {
        // Logs an event whose id depends on the locale; the chooser opens only if the current type
        // is not already pte_core.
        if (isEnglishLocale) {
            EventTracker.trackEvent(activityContext, "1002135");
        } else {
            EventTracker.trackEvent(activityContext, "1002134");
        }
        if (!"pte_core".equals(examType)) {
            showExamTypePopup();
        }
    }

    private void setupTabs() {
        // Reads the stored exam type and highlights the matching header tab. "pte_a" highlights
        // titleText and any other non-empty type highlights subtitleText. A missing config or
        // empty type highlights titleText and leaves examType unchanged.
        if (userInfo.getConfig() != null && !TextUtils.isEmpty(userInfo.getConfig().getExam_type())) {
            examType = userInfo.getConfig().getExam_type();
            if ("pte_a".equals(userInfo.getConfig().getExam_type())) {
                binding.titleText.setBackgroundResource(R.drawable.tv_bg_green_circle_24);
                binding.titleText.setTextColor(activityContext.getResources().getColor(R.color.color_white_nodark));
                binding.subtitleText.setBackground(null);
                binding.subtitleText.setTextColor(activityContext.getResources().getColor(R.color.color_gray_11_nodark));
            } else {
                binding.titleText.setBackground(null);
                binding.titleText.setTextColor(activityContext.getResources().getColor(R.color.color_gray_11_nodark));
                binding.subtitleText.setBackgroundResource(R.drawable.tv_bg_green_circle_24);
                binding.subtitleText.setTextColor(activityContext.getResources().getColor(R.color.color_white_nodark));
            }
        } else {
            binding.titleText.setBackgroundResource(R.drawable.tv_bg_green_circle_24);
            binding.titleText.setTextColor(activityContext.getResources().getColor(R.color.color_white_nodark));
            binding.subtitleText.setBackground(null);
            binding.subtitleText.setTextColor(activityContext.getResources().getColor(R.color.color_gray_11_nodark));
        }
        // Builds one fragment per title by matching it against the section string resources; a
        // title that matches none of them adds no fragment.
        for (String tab : tabTitles) {
            if (getString(R.string.tv_spoken_no_null).equals(tab)) {
                fragments.add(SpeakingFragment.newInstance());
                continue;
            }
            if (getString(R.string.tv_writing_no_null).equals(tab)) {
                fragments.add(WritingFragment.newInstance());
                continue;
            }
            if (getString(R.string.tv_reading_no_null).equals(tab)) {
                fragments.add(ReadingPracticeFragment.newInstance());
                continue;
            }
            if (getString(R.string.tv_listening_no_null).equals(tab)) {
                fragments.add(PracticeTopicFragment.newInstance());
            }
        }
        // A limit of three keeps up to three pages on each side of the current one alive, so
        // switching sections does not recreate them.
        binding.viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.slidingTabLayout.setViewPager(binding.viewPager);
        // currentTab comes from the intent on the first build and is reset to 0 by onRefresh.
        binding.slidingTabLayout.setCurrentTab(currentTab);
        binding.slidingTabLayout.notifyDataSetChanged();
    }

    private void bindListeners() {
        binding.firstLayout.setOnClickListener(view -> onCloseClicked(view));
        binding.titleText.setOnClickListener(view -> onPteTabClicked(view));
        binding.subtitleText.setOnClickListener(view -> onCoreTabClicked(view));
    }

    private void onPteTabClicked(View view) {
        trackPteTab();
    }

    private void onCoreTabClicked(View view) {
        trackCoreTab();
    }

    private void trackPteTab() {
        if (isEnglishLocale) {
            EventTracker.trackEvent(activityContext, "1002135");
        } else {
            EventTracker.trackEvent(activityContext, "1002134");
        }
        if (!"pte_a".equals(examType)) {
            showExamTypePopup();
        }
    }

    private void initViews() {
        applyStatusBarPadding(binding.secondLayout);
        applyNavigationBarMargin(binding.viewPager);
        userInfo = SPUtils.getUserInfo(activityContext);
        // Returning here skips the presenter and tabs, so no fragments are set up for a logged-out
        // user.
        if (userInfo == null || !userInfo.isLogin()) {
            AppNavigator.openLogin(activityContext, null);
            appManager.finishActivity(this);
            return;
        }
        presenter = new ProfileUpdatePresenter(activityContext, this);
        fragments = new ArrayList<>();
        tabTitles = getResources().getStringArray(R.array.practice_tab);
        currentTab = getIntent().getIntExtra(CURRENT_TAB_EXTRA, 0);
        setupTabs();
    }

    public void showExamTypePopup() {
        // The popup is built lazily; choiceType clears the field, so the next tap builds a new
        // one.
        if (examPopup == null) {
            examPopup = new ChoiceTestTypePopupWindow(activityContext, new ChoiceTestTypePopupWindow.OnExamTypeClickListener() {
                @Override
                public void choiceType(@NonNull String examType) {
                    examPopup = null;
                    // Picking the type already in use changes nothing; with "pte_a" current,
                    // choosing "pte_a" returns before the presenter is called.
                    if (PracticeMainActivity.this.examType.equals(examType)) {
                        return;
                    }
                    PracticeMainActivity.this.examType = examType;
                    presenter.updateField("exam_type", examType);
                }
            });
        }
        examPopup.showPopup(binding.firstLayout);
    }

    public void openLink(String link) {
        extraBundle = new Bundle();
        // The link opens in the in-app web view as a blog item with id -1.
        extraBundle.putSerializable("WEB_INFO", new LearnItem(link, "blog", -1));
        AppNavigator.openWebView(activityContext, extraBundle);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PracticeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        bindListeners();
    }

    @Override
    public void onRefresh() {
        // Everything setupTabs built is dropped first, because setupTabs appends to fragments and
        // creates a new adapter.
        fragments.clear();
        pagerAdapter.clear();
        pagerAdapter.notifyDataSetChanged();
        binding.viewPager.removeAllViews();
        currentTab = 0;
        // The chosen type is written into the cached user's config, creating a Config if there is
        // none. The user is then saved as JSON under "user_key", so setupTabs and later reads see
        // the new type.
        UserInfo cachedUser = this.userInfo;
        if (cachedUser != null) {
            if (cachedUser.getConfig() != null) {
                cachedUser.getConfig().setExam_type(examType);
            } else {
                UserInfo.Config config = new UserInfo().new Config();
                config.setExam_type(examType);
                cachedUser.setConfig(config);
            }
            Map<String, String> map = new HashMap<>();
            map.put("user_key", new Gson().toJson(cachedUser));
            SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, map);
        }
        RxBus.getDefault().post(new ExamEvent());
        setupTabs();
    }
}

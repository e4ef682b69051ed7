/*
 * Shows downloadable resources in two tabs, one MachineDownloadFragment for predictions and one
 * for templates. The stored user is checked first: without a logged-in user the screen opens login
 * and finishes. The tab shown first comes from an int extra.
 */
package com.rennevio.ui.practice.view.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rennevio.R;
import com.rennevio.databinding.MachineDownloadActivityBinding;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseFragmentActivity;
import com.rennevio.ui.practice.view.fragment.MachineDownloadFragment;
import com.branelix.util.sp.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MachineDownLoadActivity extends BaseFragmentActivity {

    /**
     * Holds the tab index; 0 selects predictions and 1 selects templates, matching the order the
     * fragments are added. It defaults to 0 when absent.
     */
    public static final String SELECT_TYPE_EXTRA = "INTENT_SELECT_TYPE";
    private MachineDownloadActivityBinding binding;
    private List<Fragment> fragments;
    private String[] tabTitles;
    private int selectedTab;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MachineDownloadActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void closeActivity() {
        appManager.finishActivity(this);
    }

    private void initView() {
        applyStatusBarMargin(binding.includeHeader.bottomDivider);
        userInfo = SPUtils.getUserInfo(activityContext);
        // The early return skips all view setup once the activity is finishing, including when no
        // user is stored.
        if (userInfo == null || !userInfo.isLogin()) {
            AppNavigator.toLogin(activityContext, null);
            appManager.finishActivity(this);
            return;
        }
        binding.includeHeader.centerText.setText(getString(R.string.tv_down_load_resource));
        selectedTab = getIntent().getIntExtra(SELECT_TYPE_EXTRA, 0);
        tabTitles = getResources().getStringArray(R.array.machine_download);
        binding.includeHeader.backIcon.setOnClickListener(view -> {
            closeActivity();
        });
        fragments = new ArrayList<>();
        fragments.add(MachineDownloadFragment.newInstance("TYPE_PREDICTIONS"));
        fragments.add(MachineDownloadFragment.newInstance("TYPE_TEMPLATES"));
        // Titles from the machine_download array pair with the fragments by index. The cast holds
        // because fragments is created as an ArrayList just above.
        binding.tabLayout.setViewPager(binding.viewPager, tabTitles, this, (ArrayList<Fragment>) fragments);
        // Runs after setViewPager, so the tabs exist before one is selected.
        binding.tabLayout.setCurrentTab(selectedTab);
    }
}

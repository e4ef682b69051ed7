/*
 * Screen with two pages, practice and machine, each a fragment built by PracticeFragmentFactory
 * from the launching intent's extras, shown in a ViewPager and switched by one of two segmented
 * tab bars. AndroidAnnotations injects the views and calls setupViews once the layout is inflated;
 * setupViews reads the extras, builds the fragment list, then wires each tab bar to the pager. Tab
 * taps and page swipes both run the same recoloring: page 0 shows the practice bar in green, any
 * other page shows the machine bar in blue. Back finishes the screen and search opens the search
 * screen with the current types.
 */
package com.rennevio.ui.practice.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseFragmentActivity;
import com.rennevio.ui.practice.view.fragment.PracticeFragmentFactory;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.gre_main_activity)
public class GreMainActivity extends BaseFragmentActivity {

    @ViewById
    SegmentTabLayout practiceTabLayout, machineTabLayout;
    @ViewById
    ViewPager viewPager;
    @ViewById
    LinearLayout topLayout;
    @ViewById
    View topView;
    private String topicType;
    private String topicTitle;
    private String learnType;
    private int imageType;
    private String[] tabTitles;
    private List<Fragment> fragments;

    @AfterViews
    void setupViews() {
        topLayout.setBackgroundResource(R.color.color_green);
        topicType = getIntent().getStringExtra("TOPIC_TYPE");
        topicTitle = getIntent().getStringExtra("TOPIC_TITLE");
        learnType = getIntent().getStringExtra("LEARN_TYPE");
        // Falls back to the ic_ra_svg drawable when the caller supplies no int under this key.
        imageType = getIntent().getIntExtra("IMGE_TYPE", R.drawable.ic_ra_svg);
        // The order of this array fixes the page order: index 0 is practice and index 1 is
        // machine, which the position == 0 checks in the listeners rely on.
        tabTitles = new String[]{getString(R.string.tv_type_practice),  getString(R.string.tv_type_machine)};
        // 设置Fragment
        fragments = new ArrayList<>();
        // Matching each title against the same string resources adds fragments in tabTitles order,
        // keeping fragments index-aligned with the titles that TabPagerAdapter returns.
        for (String tab : tabTitles) {
            if (getString(R.string.tv_type_practice).equals(tab)) {
                fragments.add(PracticeFragmentFactory.newInstance(topicType, learnType, topicTitle, imageType,"TYPE_PRACTICE"));
            } else if (getString(R.string.tv_type_machine).equals(tab)) {
                fragments.add(PracticeFragmentFactory.newInstance(topicType, learnType, topicTitle, imageType,"TYPE_MACHINE"));
            }
        }
        // Each call sets a new adapter on the shared pager and adds another page listener, so
        // after both calls the pager holds the second adapter and two page listeners each keep
        // their own tab bar in step.
        setupTabLayout(practiceTabLayout);
        setupTabLayout(machineTabLayout);
    }

    /**
     * The search branch forwards learnType and topicType under the keys LEARN_TYPE and
     * SELECT_TYPE.
     */
    @Click({R.id.rl_left, R.id.ll_search})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.ll_search:
                bundle = new Bundle();
                bundle.putSerializable("LEARN_TYPE", learnType);
                bundle.putSerializable("SELECT_TYPE",topicType);
                AppNavigator.openSearch(context, bundle);
                break;
        }
    }

    private void setupTabLayout(SegmentTabLayout tabLayout) {

        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        tabLayout.setTabData(tabTitles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                // Position 0 is the practice page: only its tab bar stays visible and the status
                // strip and top area turn green; every other position shows the machine bar in
                // blue.
                if (position == 0) {
                    setViewColor(topView, R.color.color_green);
                    practiceTabLayout.setVisibility(View.VISIBLE);
                    machineTabLayout.setVisibility(View.GONE);
                    topLayout.setBackgroundResource(R.color.color_green);
                } else {
                    setViewColor(topView, R.color.color_blue);
                    practiceTabLayout.setVisibility(View.GONE);
                    machineTabLayout.setVisibility(View.VISIBLE);
                    topLayout.setBackgroundResource(R.color.color_blue);
                }
                // Moves the pager to the tapped tab; if the page actually changes, onPageSelected
                // below fires and applies the same colors again.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }

        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    setViewColor(topView, R.color.color_green);
                    practiceTabLayout.setVisibility(View.VISIBLE);
                    machineTabLayout.setVisibility(View.GONE);
                    topLayout.setBackgroundResource(R.color.color_green);
                } else {
                    setViewColor(topView, R.color.color_blue);
                    practiceTabLayout.setVisibility(View.GONE);
                    machineTabLayout.setVisibility(View.VISIBLE);
                    topLayout.setBackgroundResource(R.color.color_blue);
                }
                // Keeps this tab bar's highlighted segment in step with swipes, so tapping and
                // swiping end in the same visual state.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the practice page.
        viewPager.setCurrentItem(0);
    }

    /**
     * Serves the prebuilt fragments by index instead of creating new ones, so fragments must be
     * filled before an adapter is set on the pager.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, clearing the pager's child views and dropping the title
        // array.
        viewPager.removeAllViews();
        tabTitles = null;
    }

}

package com.rennevio.ui.home.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.course.presenter.SassViewModel;
import com.rennevio.ui.course.view.fragment.CourseMainFragment;
import com.rennevio.ui.home.ShiftModeUtils;
import com.rennevio.ui.home.view.fragment.HomeFragment;
import com.rennevio.ui.home.view.fragment.HomeMeFragment;
import com.rennevio.ui.message.presenter.MessageListPresenter;
import com.rennevio.ui.message.view.activity.MessageListActivity;
import com.branelix.util.sp.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * 主页：底部三个标签（首页、课程、我的）
 * The main screen. HomeActivity_ sets activity_main, binds the views below and calls init(). The
 * bottom tabs show the home dashboard, the courses and the "Me" page; the tab fragments share
 * this activity's SassViewModel (the teacher's message count).
 */
public class HomeActivity extends BaseActivity {
    BottomNavigationView bnvHome;
    ImageView ivUnread;
    View vTop;
    FrameLayout flHome;
    TextView tvHomework;
    LinearLayout llHome;

    private HomeFragment homeFragment;
    private CourseMainFragment courseMainFragment;
    private HomeMeFragment homeMeFragment;
    private Fragment currentFragment;
    private SassViewModel viewModel;
    /**
     * Set when the start page opened this screen: only then may the home tab pop up its ad.
     */
    private boolean autoLoad;

    void init() {
        setStatusBarColor(vTop, R.color.color_white);
        autoLoad = getIntent().getBooleanExtra("FROM_START_PAGE", false);
        viewModel = new ViewModelProvider(this).get(SassViewModel.class);
        ivUnread.setOnClickListener(v -> startActivity(new Intent(context, MessageListActivity.class)));
        ShiftModeUtils.disableShiftMode(bnvHome);
        bnvHome.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        homeFragment = new HomeFragment();
        courseMainFragment = CourseMainFragment.Companion.newInstance();
        homeMeFragment = new HomeMeFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_home, homeFragment).add(R.id.fl_home, courseMainFragment)
                .hide(courseMainFragment).add(R.id.fl_home, homeMeFragment).hide(homeMeFragment).commitNow();
        currentFragment = homeFragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        userInfo = SPUtils.getUserInfo(context);
        // The homework shortcut is for students whose class gives homework.
        boolean hasHomework = userInfo != null && userInfo.getStudent_profile() != null && userInfo.isHomework_available();
        if (llHome != null) {
            llHome.setVisibility(hasHomework ? View.VISIBLE : View.GONE);
        }
        if (viewModel != null) {
            viewModel.fetchMsgCount();
        }
        // the unread messages for the Me tab's badge (with no loading dialog over home)
        if (userInfo != null && userInfo.isLogin()) {
            new MessageListPresenter(getApplicationContext(), null).loadUnreadCount();
        }
    }

    /**
     * Shows the tab's fragment and hides the others (all three are added at the start), then resumes
     * it, as its own onResume refreshes what it shows only while it is the current tab.
     */
    private void showTab(@IdRes int itemId) {
        Fragment target = itemId == R.id.item_course ? courseMainFragment : itemId == R.id.item_mine ? homeMeFragment : homeFragment;
        if (target == currentFragment) return;
        getSupportFragmentManager().beginTransaction().hide(currentFragment).show(target).commitNow();
        currentFragment = target;
        target.onResume();
    }

    /**
     * Selects a bottom tab as if the user had tapped it.
     */
    public void selectNavItem(@IdRes int itemId) {
        bnvHome.setSelectedItemId(itemId);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public boolean getAutoLoad() {
        return autoLoad;
    }

    /**
     * The "verify your email or phone" prompt of the tabs: opens the verification the account
     * needs, or login when no one is signed in.
     */
    public void openVerification() {
        userInfo = SPUtils.getUserInfo(context);
        if (userInfo == null) {
            AppNavigator.openLogin(context, null);
        } else if (userInfo.getSetup() != null && userInfo.getSetup().isPhone_verification()) {
            AppNavigator.toVerifyPhone(context);
        } else {
            AppNavigator.toBindEmail(context);
        }
    }

    /**
     * Entering the teacher's portal reads its messages, so their count is cleared.
     */
    public void refreshViewModel() {
        viewModel.clearMsgCount();
    }

    /**
     * The homework shortcut: the courses tab on its homework page.
     */
    void onHomeClick() {
        selectNavItem(R.id.item_course);
        courseMainFragment.selectHomeworkTab();
    }
}

/*
 * Shows the user's paid classes as a paged, pull-to-refresh list. The inherited minHeight field
 * acts as the current page number and maxHeight as the page size, which setupViews sets to 20.
 * Each load passes both to MyCoursePresenter.loadMyCourses, and the result or failure comes back
 * through onCourseChanged. A pull-to-refresh or a CourseRefresh event on RxBus resets to page 1,
 * while load-more advances a page only while hasMore is true. onCourseChanged then replaces the
 * adapter, appends through updateList, shows the empty view, or rolls the page back after a
 * failure.
 */
package com.rennevio.ui.course.view.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rennevio.R;
import com.rennevio.databinding.CourseListActivityBinding2;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.course.adapter.CourseClassAdapter;
import com.rennevio.ui.home.entity.CourseDetail;
import com.rennevio.ui.course.entity.CourseRefresh;
import com.rennevio.ui.course.entity.MyCourse;
import com.rennevio.ui.course.presenter.MyCoursePresenter;
import com.rennevio.utils.CheckUtils;
import com.branelix.rxbus.RxBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import course.callback.MyCourseCallback;

public class MyCourseListActivity extends BaseActivity implements MyCourseCallback {

    private CourseListActivityBinding2 binding;
    private MyCoursePresenter presenter;

    private List<CourseDetail> paidClasses;
    /**
     * Set from the most recent response and read by the load-more listener.
     */
    private boolean hasMore;
    private CourseClassAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CourseListActivityBinding2.inflate(getLayoutInflater());
        presenter = new MyCoursePresenter(context, this);
        setContentView(binding.getRoot());
        setupViews();// 设置view
        setupListeners();// 监听
        subscribeCourseRefresh();//课程刷新
        // setupViews runs before this line, so maxHeight is already 20 when the first request goes
        // out.
        presenter.loadMyCourses(minHeight, maxHeight);//课程更新
    }

    private void subscribeCourseRefresh() {
        // Every CourseRefresh event posted on the bus reloads page 1; the subscription is stored
        // in the inherited subscription field.
        subscription = RxBus.getDefault()
                .toObservable(CourseRefresh.class)
                .subscribe(courseRefresh -> {
                    onCourseRefresh(courseRefresh);
                });
    }

    /**
     * 课程刷新
     */
    private void onCourseRefresh(CourseRefresh update) {
        if (update != null) {
            minHeight = 1;
            // Page 1 replaces the adapter in onCourseChanged, so the whole list is rebuilt.
            presenter.loadMyCourses(minHeight, maxHeight);
        }
    }

    /**
     * 设置监听
     */
    private void setupListeners() {
        binding.baseRecycler.refreshLayout.setEnableLoadMore(true);
        binding.baseRecycler.refreshLayout.setEnableRefresh(true);
        binding.baseRecycler.refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                minHeight = 1;
                presenter.loadMyCourses(minHeight, maxHeight);
            }
        });
        binding.baseRecycler.refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no further pages, the load-more indicator is closed at once instead of
                // waiting for a response that never comes.
                if (hasMore) {
                    minHeight++;
                    presenter.loadMyCourses(minHeight, maxHeight);
                } else {
                    binding.baseRecycler.refreshLayout.finishLoadMore();
                }

            }
        });
    }

    /**
     * 设置view
     */
    private void setupViews() {
        applyStatusBarPadding(binding.baseList.leftLayout, true);
        applyBottomInset(binding.baseRecycler.recyclerView);
        // The search icon is shown only to users holding the teacher, admin, staff or editor role.
        // With no user info or no roles it stays hidden.
        if (userInfo != null && userInfo.getRoles() != null && userInfo.getRoles().size() > 0) {
            boolean isTeacherOrStaff = userInfo.getRoles().contains("teacher")
                    || userInfo.getRoles().contains("admin")
                    || userInfo.getRoles().contains("staff")
                    || userInfo.getRoles().contains("editor");
            binding.baseList.rightIcon.setVisibility(isTeacherOrStaff ? View.VISIBLE : View.GONE);
        } else {
            binding.baseList.rightIcon.setVisibility(View.GONE);
        }
        binding.baseList.rightIcon.setImageResource(R.drawable.ic_search_black);
        // Page size for every loadMyCourses call from this screen.
        maxHeight = 20;//每页数量
        binding.baseList.titleText.setText(getString(R.string.tv_course_title));
        binding.baseRecycler.textView.setText(getString(R.string.tv_you_have_no_course));

        binding.baseList.leftRelative.setOnClickListener(this::onBackClicked);
        binding.baseList.rightRelative.setOnClickListener(this::onSearchClicked);
        // Tablets get a grid of 3 columns in landscape and 2 in portrait. Any other orientation
        // value sets no layout manager here.
        if (CheckUtils.isTablet(context)) {// 适配平板
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.baseRecycler.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                binding.baseRecycler.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            }
        } else {
            binding.baseRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    @Override
    public void onCourseChanged(MyCourse myCourse) {
        /**
         * 显示列表视图
         */
        binding.baseRecycler.refreshLayout.finishRefresh();
        binding.baseRecycler.refreshLayout.finishLoadMore();
        if (myCourse != null) {
            // For example, current_page 2 of total_pages 3 gives true, and 3 of 3 gives false,
            // which stops further load-more requests.
            hasMore = myCourse.getPage_info().getCurrent_page() < myCourse.getPage_info().getTotal_pages();
            paidClasses = myCourse.getPaid_classes();
            if (paidClasses != null && paidClasses.size() > 0) {
                binding.baseRecycler.linearLayout.setVisibility(View.GONE);
                // A page-1 response replaces the adapter, so a refresh drops earlier rows. Later
                // pages go to updateList together with hasMore, or build an adapter if none exists.
                if (myCourse.getPage_info().getCurrent_page() == 1 || adapter == null) {
                    adapter = new CourseClassAdapter(context, paidClasses);
                    binding.baseRecycler.recyclerView.setAdapter(adapter);
                } else {
                    adapter.updateList(paidClasses, hasMore);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                // An empty page shows the empty view only when there is no list yet or this is
                // page 1. On page 1 any existing adapter is then cleared and released, and the next
                // page-1 response builds a new one.
                if (adapter == null || minHeight == 1) {
                    binding.baseRecycler.linearLayout.setVisibility(View.VISIBLE);
                }

                // Only a refresh, or page 1, that comes back empty clears the list. An empty later
                // page leaves the rows already shown.
                if (adapter != null && minHeight == 1) {
                    adapter.clearList();
                    adapter.notifyDataSetChanged();
                    adapter = null;
                }

            }
        } else {
            // A failure undoes the increment made by load-more, so the next attempt asks for the
            // same page. For example, a failed page 3 sets the counter back to 2. Page 1 is never
            // lowered.
            if (minHeight > 1) {
                minHeight--;
            }
            // Shown on every failure, even when rows are already listed.
            binding.baseRecycler.linearLayout.setVisibility(View.VISIBLE);
        }


    }

    private void onBackClicked(View view) {
        // Closes this screen through the inherited appManager.
        appManager.finishActivity(this);
    }

    private void onSearchClicked(View view) {
        AppNavigator.openSearch(context, null);
    }

    /**
     * 释放资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the adapter's rows and drops the references to the adapter and the course list
        // when the screen is destroyed.
        if (adapter != null) {
            adapter.clearList();
            adapter = null;
        }
        if (paidClasses != null) {
            paidClasses.clear();
            paidClasses = null;
        }

    }
}

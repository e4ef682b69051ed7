/*
 * Shows the recorded videos of one course in a pull-to-refresh list that pages through replies
 * from PaidClassVideoPresenter. init reads the course name and id from the launching intent,
 * builds the presenter and asks for the first page. The refresh and load-more listeners change the
 * inherited minHeight page counter and call the presenter again. Each reply comes back through
 * onVideoListUpdated, which stops both spinners, stores hasMore, and either builds a new adapter
 * for page 1 or passes a later page to the existing adapter. The search icon opens the course
 * search screen for the same course id.
 */
package com.rennevio.ui.course.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.CourseNavigator;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.course.adapter.MyCourseRecordAdapter;
import com.rennevio.ui.course.entity.MyVideoListEntity;
import com.rennevio.ui.course.presenter.PaidClassVideoPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import course.callback.VideoListCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@EActivity(R.layout.my_course_list_activity)
public class MyCourseRecordListActivity extends BaseActivity implements VideoListCallback {
    /**
     * Intent extra keys read in init; the id must be put as an int, because a missing or
     * differently typed extra falls back to -1.
     */
    public static final String COURSE_ID_KEY = "INTENT_COURSE_ID";
    public static final String COURSE_NAME_KEY = "INTENT_COURSE_NAME";

    @ViewById
    SmartRefreshLayout refreshLayout;
    @ViewById
    RecyclerView recyclerView;
    @ViewById
    TextView titleView, emptyTextView;
    @ViewById
    LinearLayout emptyLayout;
    @ViewById
    ImageView rightIcon;

    private String courseName;
    private int courseId;
    private MyCourseRecordAdapter adapter;
    private PaidClassVideoPresenter presenter;
    /**
     * Holds only the items of the latest reply; each reply replaces this reference.
     */
    private List<MyVideoListEntity.MyVideoInfo> recordings;
    /**
     * True when the last reply's current page is below its total pages; the load-more listener
     * checks it before asking for another page.
     */
    private boolean hasMore;


    @AfterViews
    void init() {
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.drawable.ic_search);
        // maxHeight stays 20 and is the second argument of every load; minHeight is not set here,
        // so the first request uses the value it inherits.
        this.maxHeight = 20;

        courseName = getIntent().getStringExtra(COURSE_NAME_KEY);
        // -1 when the extra is absent.
        courseId = getIntent().getIntExtra(COURSE_ID_KEY, -1);
        titleView.setText(courseName);
        emptyTextView.setText(getString(R.string.tv_you_have_no_courses));
        presenter = new PaidClassVideoPresenter(context, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        initListeners();

        presenter.loadPaidClassVideos(minHeight, maxHeight, courseId);
    }

    private void initListeners() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to 1 so the reply rebuilds the adapter instead of appending.
                // onVideoListUpdated branches on the page the server reports.
                MyCourseRecordListActivity.this.minHeight = 1;
                presenter.loadPaidClassVideos(minHeight, maxHeight, courseId);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                if (hasMore) {
                    // Advance the page counter before the request, e.g. from 2 to 3, so the
                    // presenter fetches the next page.
                    MyCourseRecordListActivity.this.minHeight = MyCourseRecordListActivity.this.minHeight + 1;
                    presenter.loadPaidClassVideos(minHeight, maxHeight, courseId);
                } else {
                    // With no more pages the spinner stops at once, with no request and no change
                    // to minHeight.
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onVideoListUpdated(MyVideoListEntity recordListEntity) {
        // Stop both indicators whichever gesture started the load, so neither keeps spinning after
        // the reply.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // For example current page 2 of 3 gives true, while page 3 of 3 gives false, so the next
        // pull-up only closes the spinner.
        hasMore = recordListEntity.getPage_info().getCurrent_page() < recordListEntity.getPage_info().getTotal_pages();

        recordings = recordListEntity.getClass_recordings();

        if (recordings != null && recordings.size() > 0) {
            emptyLayout.setVisibility(View.GONE);

            // Page 1 replaces the adapter and its list wholesale; any later page goes to
            // updateList together with hasMore.
            if (recordListEntity.getPage_info().getCurrent_page() == 1) {
                adapter = new MyCourseRecordAdapter(context, recordings);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.updateList(recordings, hasMore);
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // The empty layout shows only when no adapter exists yet or the local page is 1. When
            // the local page is 1 an existing adapter is cleared and dropped, so the next non-empty
            // page 1 builds a fresh one.
            if (adapter == null || minHeight == 1) {
                emptyLayout.setVisibility(View.VISIBLE);
            }

            if (adapter != null && minHeight == 1) {
                adapter.clearList();
                adapter.notifyDataSetChanged();
                adapter = null;
            }
        }
    }

    @Click(R.id.rl_left)
    void onBackClick() {
        appManager.finishActivity(this);
    }

    @Click(R.id.rl_right)
    void openCourseRecords() {
        // The search screen gets the course id under the key COURSE_ID, in a fresh bundle kept in
        // the inherited savedBundle field.
        savedBundle = new Bundle();
        savedBundle.putInt("COURSE_ID", courseId);
        CourseNavigator.openCourseSearch(context, savedBundle);
    }
}

/*
 * Shows a paged, pull-to-refresh list of study records. initView asks RecordPresenter for the
 * first page, and showRecords receives each page: page 1 builds a new RecordListAdapter and later
 * pages go to updateList. The inherited minHeight field serves as the page counter, reset to 1 on
 * refresh and raised by one on load-more, and maxHeight is fixed at 7 as the second request
 * argument. hasMore, taken from the page info, decides whether load-more requests anything.
 */
package com.rennevio.ui.analysis.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rennevio.R;
import com.rennevio.databinding.LearnHistoryActivityBinding;
import com.rennevio.ui.analysis.adapter.RecordListAdapter;
import com.rennevio.ui.analysis.entity.RecordDetail;
import com.rennevio.ui.analysis.entity.RecordList;
import com.rennevio.ui.analysis.presenter.RecordPresenter;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.home.entity.StudyData;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import view.LearningHistoryView;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class LearningHistoryActivity extends BaseActivity implements LearningHistoryView {

    /**
     * True while the last response's current page is below its total pages.
     */
    private boolean hasMore;
    private RecordPresenter presenter;
    private RecordListAdapter adapter;
    private List<RecordDetail> records;
    private LearnHistoryActivityBinding binding;

    private void onCloseClick(View view) {
        appManager.finishActivity(this);
    }

    private void initRefresh() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                minHeight = 1;
                presenter.loadRecords(minHeight, maxHeight);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no further pages the load-more spinner is just stopped, so the counter
                // stays on the last page.
                if (hasMore) {
                    minHeight++;
                    presenter.loadRecords(minHeight, maxHeight);
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void initView() {
        applyStatusBarPadding(binding.topBar.titleLayout, true);
        // maxHeight is set before the first load, while minHeight keeps its inherited value for
        // that first request.
        maxHeight = 7;
        binding.topBar.titleText.setText(R.string.tv_history_record);
        binding.emptyText.setText(R.string.tv_history_null);
        binding.topBar.backButton.setOnClickListener(this::onCloseClick);
        binding.emptyImage.setImageResource(R.drawable.ic_history_nulll);
        presenter = new RecordPresenter(context, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        presenter.loadRecords(minHeight, maxHeight);
        initRefresh();
    }

    private void releaseResources() {
        if (null != adapter) {
            adapter.clearList();
            adapter = null;
        }
        if (null != records) {
            records.clear();
            records = null;
        }
    }

    /**
     * Required by LearningHistoryView; this screen shows no study data, so the body is empty.
     */
    @Override
    public void showStudyData(StudyData data) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LearnHistoryActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public void showRecords(RecordList list) {
        // Both indicators are stopped because a page may answer either a refresh or a load-more.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // For example, page 2 of 3 gives true and hides the no-more text, while page 3 of 3 gives
        // false and shows it.
        hasMore = list.getPage_info().getCurrent_page() < list.getPage_info().getTotal_pages();
        this.records = list.getRecords();
        binding.noMoreText.setVisibility(hasMore ? View.GONE : View.VISIBLE);
        if (null != records && records.size() > 0) {
            // Page 1 replaces the adapter so a refresh starts a fresh list; later pages go through
            // updateList on the existing adapter.
            if (list.getPage_info().getCurrent_page() == 1) {
                adapter = new RecordListAdapter(context, records);
                binding.recyclerView.setAdapter(adapter);
            } else {
                adapter.updateList(records, hasMore);
            }
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // An empty answer shows the empty layout only while the counter is 1; the adapter, if
            // any, is cleared either way.
            if (minHeight == 1) {
                binding.emptyLayout.setVisibility(View.VISIBLE);
            }
            if (null != adapter) {
                adapter.clearList();
                adapter.notifyDataSetChanged();
            }
        }
    }
}

package com.rennevio.ui.practice.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.practice.adapter.PracticeListAdapter;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.ui.practice.entity.QuestionItem;
import com.rennevio.ui.practice.entity.QuestionListV2;
import com.rennevio.ui.practice.entity.QuestionTagMain;
import com.rennevio.ui.practice.entity.QuestionTagV2;
import com.rennevio.ui.practice.presenter.QuestionListPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import views.PracticeListView;

/**
 * The predicted questions of one type (layout sub_machine_activity, views bound by
 * SubMachineActivity_): a paged list whose items open the question.
 */
public class SubMachineActivity extends BaseActivity implements PracticeListView {

    LinearLayout mAlTitle;
    View mVTop;
    ImageView mIvTitle;
    ImageView mIvRight;
    RecyclerView mRvList;
    SmartRefreshLayout mSrlRefresh;

    private String topicType;
    private QuestionListPresenter presenter;
    private PracticeListAdapter adapter;
    private final List<Object> items = new ArrayList<>();
    private int page = 1;
    private boolean hasMore;

    /**
     * Runs once SubMachineActivity_ has bound the views.
     */
    void init() {
        topicType = getIntent().getStringExtra("TOPIC_TYPE");
        presenter = new QuestionListPresenter(context, this);
        mRvList.setLayoutManager(new LinearLayoutManager(context));
        mSrlRefresh.setOnRefreshListener(layout -> load(1));
        mSrlRefresh.setOnLoadMoreListener(layout -> {
            if (hasMore) {
                load(page + 1);
            } else {
                mSrlRefresh.finishLoadMore();
            }
        });
        load(1);
    }

    private void load(int page) {
        this.page = page;
        presenter.loadQuestionList(topicType, "prediction", "all", null, page, maxHeight);
    }

    void clickTitleButton(View view) {
        if (view.getId() == R.id.rl_left) {
            appManager.finishActivity(this);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("TOPIC_TYPE", topicType);
            AppNavigator.toSearch(context, bundle);
        }
    }

    public void openQuestion(QuestionItem item, boolean preview) {
        QuestionIntentParam param = new QuestionIntentParam(null, topicType, "all", null, "updated_at", null,
                item.getNum(), item.getId(), item.getName());
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_PARAM", param);
        bundle.putSerializable("TOPIC_MODE", "prediction");
        AppNavigator.openPracticeDetail(context, bundle);
    }

    @Override
    public void onQuestionListLoaded(QuestionListV2 list) {
        mSrlRefresh.finishRefresh();
        mSrlRefresh.finishLoadMore();
        if (page == 1) {
            items.clear();
        }
        if (list.getQuestions() != null) {
            items.addAll(list.getQuestions());
        }
        hasMore = list.getPage_info() != null && list.getPage_info().getCurrent_page() < list.getPage_info().getTotal_pages();
        if (adapter == null) {
            adapter = new PracticeListAdapter(context, items, true, "prediction", new PracticeListAdapter.HeaderActionListener() {
                @Override
                public void onTagSelected(QuestionTagV2 selectedTag) {
                }

                @Override
                public void onLearnClick() {
                }

                @Override
                public void onOrderClick(View view) {
                }

                @Override
                public void onFilterClick(View view) {
                }
            });
            mRvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTagMainLoaded(QuestionTagMain tags) {
    }
}

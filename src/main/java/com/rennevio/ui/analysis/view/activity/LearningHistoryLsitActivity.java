/*
 * Shows the practice history for one record date and question type, both read from the intent in
 * onCreate. HistoryPresenter is created before initView because initView at once asks it for the
 * date's summary and the first page of items. Answers come back through showHistoryDetail and
 * showHistoryList. Paging uses the inherited minHeight as the page counter, reset on refresh and
 * raised on load-more while hasMore holds. The question type is also mapped to a broad category,
 * type, which TopicAdapter receives when a first page is shown.
 */
package com.rennevio.ui.analysis.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.device.QuestionTypeHelper;

import com.rennevio.R;
import com.rennevio.databinding.LearnHistoryListActivityBinding;
import com.rennevio.ui.analysis.adapter.TopicAdapter;
import com.rennevio.ui.analysis.entity.HistoryDetail;
import com.rennevio.ui.analysis.entity.HistoryEntity;
import com.rennevio.ui.analysis.entity.HistoryList;
import com.rennevio.ui.analysis.presenter.HistoryPresenter;
import com.rennevio.ui.base.BaseActivity;
import com.branelix.util.date.DateUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import view.LearningHistoryListView;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class LearningHistoryLsitActivity extends BaseActivity implements LearningHistoryListView {

    /**
     * Intent extra keys for the record date and question type that this screen filters by.
     */
    public static final String RECORD_DATE = "RECORD_DATE";
    public static final String QUESTION_TYPE = "QUESTION_TYPE";
    /**
     * Category chosen in initView from questionType: voice, listen, write or read; an unlisted
     * question type leaves it null.
     */
    private String type;
    private boolean hasMore;
    private HistoryPresenter presenter;
    private TopicAdapter adapter;
    private List<HistoryList> records;
    private LearnHistoryListActivityBinding binding;
    private String recordDate;
    private String questionType;

    private void onCloseClick(View view) {
        appManager.finishActivity(this);
    }

    private void initRefresh() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads both the summary and page 1, while load-more only fetches the
                // next list page.
                minHeight = 1;
                presenter.loadHistoryDetail(recordDate, questionType);
                presenter.loadHistoryList(recordDate, questionType, minHeight, maxHeight);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (hasMore) {
                    minHeight++;
                    presenter.loadHistoryList(recordDate, questionType, minHeight, maxHeight);
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void initView() {
        applyStatusBarPadding(binding.titleBar.titleLayout, true);
        applyBottomInset(binding.rightCard);

        binding.titleBar.titleText.setText(R.string.tv_learn_record);
        binding.titleBar.backButton.setOnClickListener(this::onCloseClick);
        // The icon and heading come from the question type alone, before any data arrives.
        binding.coverImage.setImageResource(QuestionTypeHelper.getIcon(questionType));
        binding.dateText.setText(QuestionTypeHelper.getTopicTitle(questionType));
        binding.historyList.setLayoutManager(new LinearLayoutManager(context));
        presenter.loadHistoryDetail(recordDate, questionType);
        presenter.loadHistoryList(recordDate, questionType, minHeight, maxHeight);
        initRefresh();
        // Several question type codes share one category: for example "wfds" and "ssts" both give
        // type_listen, and "essays" gives type_write. type is assigned after the requests are
        // issued, and TopicAdapter reads it when a first page reaches showHistoryList.
        switch (questionType) {
            case "answer_questions":
            case "read_alouds":
            case "describe_images":
            case "repeat_sentences":
            case "retell_lectures":
            case "ptea_respond_situations": //口语
            case "summarize_group_discussions":
            case "respond_situations":
                type = "type_voice";
                break;
            case "wfds": //听力
            case "hiws":
            case "l_fib":
            case "l_hcs":
            case "l_mcm":
            case "l_mcs":
            case "l_smw":
            case "core_ssts":
            case "ssts":
                type = "type_listen";
                break;
            case "write_emails":  //写作
            case "essays":
            case "core_swts":
            case "swts":
                type = "type_write";
                break;
            case "r_mcm":
            case "r_mcs":
            case "fib_rd":
            case "fib_wr":
            case "ro": //阅读
                type = "type_read";
                break;
            default:
                break;


        }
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

    @Override
    public void showHistoryList(HistoryEntity list) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // hasMore is true while the current page is below the total; with page 1 of 1, later
        // load-more calls just stop the spinner.
        hasMore = list.getPage_info().getCurrent_page() < list.getPage_info().getTotal_pages();
        this.records = list.getRecords();
        // A non-empty page swaps the top panel for the list card. Page 1 builds a new adapter with
        // the category and question type, and later pages are handed to updateList.
        if (null != records && records.size() > 0) {
            binding.rightCard.setVisibility(View.VISIBLE);
            binding.topPanel.setVisibility(View.GONE);

            if (list.getPage_info().getCurrent_page() == 1) {
                adapter = new TopicAdapter(context, records, type, questionType);
                binding.historyList.setAdapter(adapter);
            } else {
                adapter.updateList(records, hasMore);
            }
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // Any empty answer, on the first page or a later one, hides the list card, shows the
            // top panel and clears the adapter if one exists.
            binding.rightCard.setVisibility(View.GONE);
            binding.topPanel.setVisibility(View.VISIBLE);
            if (null != adapter) {
                adapter.clearList();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showHistoryDetail(HistoryDetail historyDetail) {
        if (null != historyDetail) {
            // getDate() is multiplied by 1000L to give the millisecond value timeStampToDateStr
            // takes, in long arithmetic so a value in the billions cannot overflow int.
            binding.titleText.setText(String.format(getString(R.string.tv_time_date), DateUtils.timeStampToDateStr(historyDetail.getDate() * 1000L, DateUtils.FORMAT_LONG_YYYY_MM__DD, true)));
            // Counts show "0" when null and are capped for display: 42 stays "42", and 12000
            // becomes "9999+".
            binding.countText.setText(historyDetail.getQuestions_count() == null ? "0" : (historyDetail.getQuestions_count() > 9999 ? "9999+" : historyDetail.getQuestions_count() + ""));
            binding.timeText.setText(historyDetail.getPractices_count() == null ? "0" : (historyDetail.getPractices_count() > 9999 ? "9999+" : historyDetail.getPractices_count() + ""));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before initView, which needs questionType for the icon, the title
        // and the category switch.
        recordDate = getIntent().getStringExtra(RECORD_DATE);
        questionType = this.getIntent().getStringExtra(QUESTION_TYPE);
        binding = LearnHistoryListActivityBinding.inflate(getLayoutInflater());
        // The presenter must exist before initView, which calls it directly.
        presenter = new HistoryPresenter(context, this);
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onDestroy() {
        // Release runs after super.onDestroy: the adapter's list is cleared and the last page's
        // records are emptied.
        super.onDestroy();
        releaseResources();
    }
}

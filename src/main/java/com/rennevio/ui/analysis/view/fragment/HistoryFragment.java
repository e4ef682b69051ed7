/*
 * Shows today's practice topics, earlier study records and the user's practice totals, with links
 * to the full records screen. onCreateView binds the views and asks a RecordPresenter for records
 * and study data. The results arrive through the LearningHistoryView methods showRecords and
 * showStudyData. showRecords splits the records into today's topics and earlier days, fills two
 * recyclers, and switches between layouts with and without data. The show/hide control swaps the
 * topic adapter between the first three topics and the full list, using the lists that showRecords
 * kept in fields.
 */
package com.rennevio.ui.analysis.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rennevio.R;
import com.rennevio.ui.AppRouter;
import com.rennevio.ui.analysis.adapter.RecordListAdapter;
import com.rennevio.ui.analysis.adapter.RecordTopicAdapter;
import com.rennevio.ui.analysis.entity.RecordDetail;
import com.rennevio.ui.analysis.entity.RecordList;
import com.rennevio.ui.analysis.presenter.RecordPresenter;
import com.rennevio.ui.analysis.view.activity.LearningCenterActivity;
import com.rennevio.ui.base.BaseFragment;
import com.rennevio.ui.home.entity.StudyData;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.viewpager.CustomViewPager;
import com.branelix.util.date.DateUtils;

import analytics.EventTracker;

import view.LearningHistoryView;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseFragment implements View.OnClickListener, LearningHistoryView {

    public static final String fragmentNumKey = "FRAGMNT_NUM";
    private View rootView;
    private CustomViewPager viewPager;
    private int position;
    private RecordPresenter studyPresenter;
    private TextView dateText;
    private TextView countText;
    private TextView showHideText;
    private RecycleViewScroll historyRecycler;
    private RecycleViewScroll moreHistoryRecycler;
    /**
     * Starts false and flips on each toggle click; while false a click shows the three-topic
     * preview, while true it restores the full list.
     */
    private boolean topicsExpanded;
    private RecordTopicAdapter topicAdapter;
    private RecordListAdapter historyAdapter;
    private TextView moreHistoryText;
    private TextView showMoreText;
    private CardView recordCard;
    private LinearLayout todayNullLayout;
    private LinearLayout todayDataLayout;
    private RelativeLayout historyLayout;
    private RelativeLayout showHideLayout;

    /**
     * Records from days other than today, shown in the lower list.
     */
    private List<RecordDetail> records;
    /**
     * Full copy of today's topics, used to restore the list after the preview.
     */
    private List<RecordDetail.RecordTopic> allTopics;
    /**
     * First three of today's topics; built only when today has more than three.
     */
    private List<RecordDetail.RecordTopic> previewTopics;
    /**
     * Separate list with the same items as allTopics; this is the list the topic adapter is first
     * built on.
     */
    private List<RecordDetail.RecordTopic> todayTopics;
    /**
     * Short-form date of today's record, passed to the topic adapter.
     */
    private String todayDate;

    private TextView daysText;
    private TextView totalCountText;
    private TextView todayCountText;

    public static HistoryFragment newInstance(int position) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(fragmentNumKey, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Empties both adapters and the held lists, then drops the references; todayTopics and
     * todayDate are left as they are.
     */
    private void releaseData() {
        if (historyAdapter != null) {
            historyAdapter.clearList();
            historyAdapter = null;
        }
        if (topicAdapter != null) {
            topicAdapter.clearList();
            topicAdapter = null;
        }
        if (records != null) {
            records.clear();
            records = null;
        }

        if (allTopics != null) {
            allTopics.clear();
            allTopics = null;
        }

        if (previewTopics != null) {
            previewTopics.clear();
            previewTopics = null;
        }
    }

    /**
     * 初始化所有view
     * 并且给需要的view设置监听
     */
    void initViews() {
        dateText = rootView.findViewById(R.id.tv_date);
        countText = rootView.findViewById(R.id.tv_count);
        showHideText = rootView.findViewById(R.id.tv_show_hide);
        historyRecycler = rootView.findViewById(R.id.rv_history);
        moreHistoryRecycler = rootView.findViewById(R.id.rv_more_history);
        moreHistoryText = rootView.findViewById(R.id.tv_more_history);
        showMoreText = rootView.findViewById(R.id.tv_show_more);
        todayNullLayout = rootView.findViewById(R.id.ll_today_null);
        todayDataLayout = rootView.findViewById(R.id.ll_today_data);
        historyLayout = rootView.findViewById(R.id.rl_history);
        showHideLayout = rootView.findViewById(R.id.rl_show_hide);
        recordCard = rootView.findViewById(R.id.cv_record);
        daysText = rootView.findViewById(R.id.tv_days);
        totalCountText = rootView.findViewById(R.id.tv_total_count);
        todayCountText = rootView.findViewById(R.id.tv_today_count);

        // Each recycler gets its own LinearLayoutManager, since a layout manager cannot serve two
        // RecyclerViews.
        historyRecycler.setLayoutManager(new LinearLayoutManager(context));
        moreHistoryRecycler.setLayoutManager(new LinearLayoutManager(context));

        showHideText.setOnClickListener(this);
        moreHistoryText.setOnClickListener(this);
        showMoreText.setOnClickListener(this);
    }

    @Override
    public void showStudyData(StudyData data) {
        // Null counts show "0"; null data leaves all three texts unchanged.
        if (data != null) {
            todayCountText.setText(data.getPractices_count() == null ? "0" : data.getPractices_count() + "");
            totalCountText.setText(data.getTotal_practices_count() == null ? "0" : data.getTotal_practices_count() + "");
            daysText.setText(data.getTotal_keep_days() == null ? "0" : data.getTotal_keep_days() + "");
        }
    }

    @Override
    public void onClick(View v) {
        // Example: today has five topics, so the list starts full; the first click shows topics 0
        // to 2 with the down arrow and sets the flag, and the next shows all five with the up
        // arrow and clears it.
        if (R.id.tv_show_hide == v.getId() || R.id.rl_show_hide == v.getId()) {
            if (topicsExpanded) {
                if (topicAdapter != null) {
                    topicAdapter.clearList();
                    topicAdapter.updateList(allTopics);
                }
                showHideText.setText(R.string.tv_hide);
                showHideText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_green_up, 0);
            } else {
                if (topicAdapter != null) {
                    topicAdapter.clearList();
                    topicAdapter.updateList(previewTopics);
                }
                showHideText.setText(R.string.tv_share_more);
                showHideText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_green_down, 0);
            }

            topicsExpanded = !topicsExpanded;
            // The adapter is told about the change after its list has been swapped.
            topicAdapter.notifyDataSetChanged();
        } else if (R.id.tv_more_history == v.getId()) {
            // The two links log different event codes but open the same records screen.
            EventTracker.onEvent(context, "1002015");
            AppRouter.openStudyRecords(context);
        } else if (R.id.tv_show_more == v.getId()) {
            EventTracker.onEvent(context, "1002016");
            AppRouter.openStudyRecords(context);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.learn_history_fragment, container, false);
        position = getArguments().getInt(fragmentNumKey);
        if (context instanceof LearningCenterActivity) {
            viewPager = ((LearningCenterActivity) context).binding.contentViewPager;
        }
        viewPager.setViewPosition(rootView, position);
        studyPresenter = new RecordPresenter(context, this);

        // Views are bound before either load, because the result callbacks write into them.
        initViews();
        studyPresenter.loadRecords(firstPage, 3);
        studyPresenter.loadStudyData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseData();
    }

    @Override
    public void showRecords(RecordList recordList) {
        // A null or empty record list leaves the screen unchanged.
        if (recordList != null && recordList.getRecords() != null && recordList.getRecords().size() > 0) {
            // Earlier records are rebuilt from scratch on each call.
            records = null;
            for (RecordDetail record : recordList.getRecords()) {
                // Example: five records, one of them today with four topics, give allTopics and
                // todayTopics four items each, previewTopics three items and records four items.
                if (record.isIs_today()) {
                    // Record dates are in seconds and are multiplied by 1000L to get milliseconds
                    // as a long.
                    todayDate = DateUtils.timeStampToDateStr(record.getDate() * 1000L, DateUtils.FORMAT_SHORT, true);
                    dateText.setText(DateUtils.timeStampToDateStr(record.getDate() * 1000L, DateUtils.FORMAT_LONG_YYYY_MM__DD, true));
                    countText.setText(String.format(context.getString(R.string.tv_practice_questions), record.getQuestions_count()));

                    allTopics = new ArrayList<>();
                    todayTopics = new ArrayList<>();
                    allTopics.addAll(record.getDetail());
                    todayTopics.addAll(record.getDetail());
                    // With three or fewer topics no preview is built and this method leaves the
                    // toggle's visibility as it is.
                    if (record.getDetail().size() > 3) {
                        showHideText.setVisibility(View.VISIBLE);
                        previewTopics = new ArrayList<>();
                        previewTopics.add(record.getDetail().get(0));
                        previewTopics.add(record.getDetail().get(1));
                        previewTopics.add(record.getDetail().get(2));
                    }
                } else {
                    // Earlier records are collected afresh for each list that is shown.
                    if (records == null) {
                        records = new ArrayList<>();
                    }
                    records.add(record);
                }
            }

            // todayTopics is only assigned in the today branch, so this test reflects the latest
            // today record this fragment has seen.
            if (todayTopics != null && todayTopics.size() > 0) {
                todayNullLayout.setVisibility(View.GONE);
                todayDataLayout.setVisibility(View.VISIBLE);
                topicAdapter = new RecordTopicAdapter(context, todayTopics, todayDate, true);
                historyRecycler.setAdapter(topicAdapter);
            } else {
                todayDataLayout.setVisibility(View.GONE);
                todayNullLayout.setVisibility(View.VISIBLE);
            }

            // When there are earlier records, the empty-state card is hidden and the list and both
            // links are shown; otherwise the card is shown and the links are hidden.
            if (records != null && records.size() > 0) {
                recordCard.setVisibility(View.GONE);
                moreHistoryText.setVisibility(View.VISIBLE);
                showMoreText.setVisibility(View.VISIBLE);
                historyAdapter = new RecordListAdapter(context, records);
                moreHistoryRecycler.setAdapter(historyAdapter);
            } else {
                moreHistoryText.setVisibility(View.GONE);
                showMoreText.setVisibility(View.GONE);
                recordCard.setVisibility(View.VISIBLE);
            }
        }
    }
}

/*
 * Shows the question types practised in one record, each row with an icon and title looked up from
 * the type and a practised count. Tapping a row logs an analytics event, with one of two event
 * codes chosen by trackAsPractice. It then opens the question-type screen through AppRouter with
 * the type and the record date in a Bundle.
 */
package com.rennevio.ui.analysis.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import analytics.EventTracker;
import app.device.QuestionTypeHelper;

import com.rennevio.R;
import com.rennevio.ui.AppRouter;
import com.rennevio.ui.analysis.entity.RecordDetail;
import com.rennevio.ui.base.BaseRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

public class RecordTopicAdapter extends BaseRecyclerAdapter<RecordDetail.RecordTopic> {

    /**
     * Date text put unchanged into the RECORD_DATE bundle entry.
     */
    private String recordDate;
    private boolean trackAsPractice;

    /**
     * Defaults trackAsPractice to false, so taps log the second event code.
     */
    public RecordTopicAdapter(Context context, List<RecordDetail.RecordTopic> topicList, String date) {
        this(context, topicList, date, false);
    }

    public RecordTopicAdapter(Context context, List<RecordDetail.RecordTopic> topicList, String date, boolean trackAsPractice) {
        super(context, topicList);
        this.recordDate = date;
        this.trackAsPractice = trackAsPractice;
    }

    /**
     * The clicked view is unused; only the topic and the stored date go on.
     */
    private void onTopicClicked(final RecordDetail.RecordTopic recordTopic, View v){
        openPractice(recordTopic, recordDate);
    }

    private void openPractice(RecordDetail.RecordTopic recordTopic, String recordDate){
        HashMap<String, String> itemTypMap = new HashMap<>();
        itemTypMap.put("ItemType", recordTopic.getQuestion_type());
        // trackAsPractice only switches which event code is logged; navigation is the same either
        // way.
        if (trackAsPractice) {
            EventTracker.onEvent(context, "1002013", itemTypMap);
        } else {
            EventTracker.onEvent(context, "1002014", itemTypMap);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("QUESTION_TYPE", recordTopic.getQuestion_type());
        bundle.putSerializable("RECORD_DATE", recordDate);
        AppRouter.openQuestionType(context, bundle);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicViewHolder(LayoutInflater.from(context).inflate(R.layout.learn_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null || !(holder instanceof TopicViewHolder)){
            return;
        }
        final RecordDetail.RecordTopic recordTopic = list.get(position);
        // A null entry leaves the row as last bound, including its click listener.
        if (recordTopic != null){
            TopicViewHolder viewHolder = (TopicViewHolder) holder;
            viewHolder.iconView.setImageResource(QuestionTypeHelper.getIcon(recordTopic.getQuestion_type()));
            viewHolder.nameView.setText(QuestionTypeHelper.getTopicTitle(recordTopic.getQuestion_type()));
            viewHolder.timesView.setText(String.format(context.getString(R.string.tv_have_practiced_count), recordTopic.getQuestions_count()));
            // The lambda captures this position's topic, so a recycled row opens the topic now
            // bound to it.
            holder.itemView.setOnClickListener(v -> onTopicClicked(recordTopic, v));
        }
    }

    class TopicViewHolder extends RecyclerView.ViewHolder{

        private ImageView iconView;
        private TextView nameView;
        private TextView timesView;

        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_head);
            nameView = itemView.findViewById(R.id.tv_name);
            timesView = itemView.findViewById(R.id.tv_times);
        }
    }
}

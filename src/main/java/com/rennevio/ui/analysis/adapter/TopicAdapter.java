/*
 * Lists the topics of one exam type and module as rows showing a numbered tag, the topic name and
 * a capped practice count. onBindViewHolder fills each TopicHolder from its HistoryList entry and
 * attaches a click listener. The click builds a QuestionIntentParam from the constructor's exam
 * type and module name plus the topic's number, id and name, then opens the question list.
 * applyTagBackground gives the number tag a rounded grey background.
 */
package com.rennevio.ui.analysis.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.analysis.entity.HistoryList;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.practice.entity.QuestionIntentParam;

import java.util.List;

public class TopicAdapter extends BaseRecyclerAdapter<HistoryList> {
    /**
     * Both values are fixed at construction and passed unchanged into every QuestionIntentParam
     * this adapter builds.
     */
    private String moduleName;
    private String examType;

    public TopicAdapter(Context context, List<HistoryList> list, String exam_type, String moduleName) {
        super(context, list);
        this.examType = exam_type;
        this.moduleName = moduleName;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so onCreateViewHolder ignores viewType.
        return 0;
    }

    class TopicHolder extends RecyclerView.ViewHolder {

        private TextView numText, topicText, timesText;

        public TopicHolder(@NonNull View itemView) {
            super(itemView);
            numText = itemView.findViewById(R.id.tv_num);
            topicText = itemView.findViewById(R.id.tv_topic);
            timesText = itemView.findViewById(R.id.tv_times);
        }

        public TextView getNumText() {
            return numText;
        }

        public TextView getTimesText() {
            return timesText;
        }

        public TextView getTopicText() {
            return topicText;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicHolder(LayoutInflater.from(context).inflate(R.layout.learn_topic_item, parent, false));
    }

    private void onTopicClick(HistoryList history, View view) {
        openTopicQuestions(history);
    }

    /**
     * The mode "all", sort "updated_at" and the two nulls are the same for every topic. Only the
     * exam type, module, topic number, id and name change. getNum and getId are narrowed to int
     * through intValue.
     */
    private void openTopicQuestions(HistoryList history) {
        Bundle bundle = new Bundle();
        QuestionIntentParam intentParam = new QuestionIntentParam(examType, moduleName,
                "all", null, "updated_at", null,
                history.getNum().intValue(), history.getId().intValue(), history.getName_without_num());
        bundle.putSerializable("INTENT_PARAM", intentParam);
        AppNavigator.openQuestionList(context, bundle);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        if (holder instanceof TopicHolder) {
            HistoryList history = list.get(position);
            // A null entry skips both the text and the listener, so a recycled holder keeps the
            // previous row's content and click. A null count shows "0" and anything above 9999
            // shows "9999+". For example, 12000 shows "9999+" and 9999 shows "9999".
            if (history != null) {
                ((TopicHolder) holder).getTopicText().setText(history.getName_without_num());
                ((TopicHolder) holder).getTimesText().setText(history.getPractices_count() == null ? "0" :
                        (history.getPractices_count().intValue() > 9999 ? "9999+" : (history.getPractices_count() + "")));
                ((TopicHolder) holder).getNumText().setText("#" + history.getNum());
                applyTagBackground(((TopicHolder) holder).getNumText(), "#cccccc");
                // Each bind replaces the listener, so a recycled row always opens the topic it
                // currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTopicClick(history, v);
                    }
                });
            }
        }
    }

    private void applyTagBackground(TextView textView, String tag) {
        // A leading # is added when missing, so "cccccc" and "#cccccc" both parse to the same
        // colour.
        String colorStr = tag.startsWith("#") ? tag : "#" + tag;

        GradientDrawable background = new GradientDrawable();
        // The eight values are the x and y radius of each of the four corners in turn, in pixels
        // rather than dp.
        background.setCornerRadii(new float[]{5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f});

        // Color.parseColor throws IllegalArgumentException for text it cannot read. The catch
        // leaves the view's existing background in place.
        try {
            int color = Color.parseColor(colorStr);
            background.setColor(color);
            textView.setBackground(background);
        } catch (IllegalArgumentException e) {
            // an unparsable colour keeps the current background
        }
    }
}

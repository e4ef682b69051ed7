/*
 * Lists practice records, each row showing the record's date, its question count and a nested
 * topic list drawn by RecordTopicAdapter. A record's hide flag decides whether the nested list
 * gets the short list or the full detail. Tapping the toggle flips that flag on the RecordDetail
 * itself and rebinds the whole outer list, so expanded state lives in the data rather than in the
 * views.
 */
package com.rennevio.ui.analysis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.analysis.entity.RecordDetail;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.weight.RecycleViewScroll;
import com.branelix.util.date.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordListAdapter extends BaseRecyclerAdapter<RecordDetail> {

    public RecordListAdapter(Context context, List<RecordDetail> recordList) {
        super(context, recordList);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(context).inflate(R.layout.learn_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null || !(holder instanceof RecordViewHolder)){
            return;
        }
        RecordDetail recordDetail = list.get(position);
        if (recordDetail != null){
            List<RecordDetail.RecordTopic> topicList = new ArrayList<>();
            RecordViewHolder viewHolder = (RecordViewHolder) holder;
            // The 1000L factor keeps the product in long arithmetic, so a large getDate() value
            // cannot overflow int before formatting.
            viewHolder.dateView.setText(DateUtils.timeStampToDateStr(recordDetail.getDate() * 1000L, DateUtils.FORMAT_LONG_YYYY_MM__DD, true));
            viewHolder.countView.setText(String.format(context.getString(R.string.tv_practice_questions), recordDetail.getQuestions_count()));
            // A fresh layout manager and a fresh RecordTopicAdapter are built on every bind, so
            // nothing from a previously bound record carries over into the nested list.
            viewHolder.listView.setLayoutManager(new LinearLayoutManager(context));
            if (recordDetail.isHide()){
                topicList.addAll(recordDetail.getShortList());
                viewHolder.showHideView.setText(context.getString(R.string.tv_share_more));
                viewHolder.showHideView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_green_down, 0);
            } else {
                topicList.addAll(recordDetail.getDetail());
                viewHolder.showHideView.setText(context.getString(R.string.tv_hide));
                viewHolder.showHideView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_green_up, 0);
            }
            // The topic adapter gets the date in the short format, which it forwards when a topic
            // is opened.
            final RecordTopicAdapter topicAdapter = new RecordTopicAdapter(context, topicList, DateUtils.timeStampToDateStr(recordDetail.getDate() * 1000L, DateUtils.FORMAT_SHORT, true));
            // The toggle appears only when the full detail has more than three topics; getDetail()
            // must be non-null here.
            viewHolder.showHideLayout.setVisibility(recordDetail.getDetail().size() > 3 ? View.VISIBLE : View.GONE);
            viewHolder.listView.setAdapter(topicAdapter);
            viewHolder.showHideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (topicAdapter != null){
                        // Clears the nested list before flipping the flag; notifyDataSetChanged on
                        // the outer adapter then rebinds every row, building new topic lists from
                        // each record.
                        topicAdapter.clearList();
                        recordDetail.setHide(!recordDetail.isHide());
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    class RecordViewHolder extends RecyclerView.ViewHolder{

        private TextView dateView;
        private TextView countView;
        private TextView showHideView;
        private RecycleViewScroll listView;
        private RelativeLayout showHideLayout;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
            countView = itemView.findViewById(R.id.tv_count);
            showHideView = itemView.findViewById(R.id.tv_show_hide);
            listView = itemView.findViewById(R.id.rv_history);
            showHideLayout = itemView.findViewById(R.id.rl_show_hide);
        }
    }
}

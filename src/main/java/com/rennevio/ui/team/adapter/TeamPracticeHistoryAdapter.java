/*
 * Lists team member practice records, one row each, with a formatted date, a question count and a
 * nested list of practice entries shown by a TeamPracticeAdapter. Each record carries its own hide
 * flag, which chooses whether the nested list holds the record's short list or its full details. A
 * tap on the show/hide bar flips that flag and rebinds the whole outer list, so the nested adapter
 * is rebuilt from the other source. The bar appears only for records with more than three details.
 */
package com.rennevio.ui.team.adapter;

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
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.team.entity.TeamMemberRecord;
import com.rennevio.ui.team.entity.TeamPractive;
import com.rennevio.weight.RecycleViewScroll;
import com.branelix.util.date.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TeamPracticeHistoryAdapter extends BaseRecyclerAdapter<TeamMemberRecord> {

    public TeamPracticeHistoryAdapter(Context context, List<TeamMemberRecord> list) {
        super(context, list);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.team_prac_history_item, parent, false);
        RecyclerView.ViewHolder holder = new HistoryViewHolder(view);

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null && holder instanceof HistoryViewHolder) {
            // A null record leaves the row as inflated.
            TeamMemberRecord history = list.get(position);
            if (history != null) {
                // A fresh list and nested adapter are made on each bind, so nothing nested carries
                // over when a holder is recycled for another record.
                List<TeamPractive> practiceHistories = new ArrayList<>();

                // getDate is treated as seconds and scaled by 1000L to milliseconds for the
                // formatter.
                HistoryViewHolder.getDateView((HistoryViewHolder) holder).setText(
                        DateUtils.timeStampToDateStr(history.getDate() * 1000L, DateUtils.FORMAT_LONG_YYYY_MM__DD, true));
                HistoryViewHolder.getCountView((HistoryViewHolder) holder).setText(
                        String.format(context.getString(R.string.tv_team_practice_questions),
                                history.getPractices_count()));
                HistoryViewHolder.getHistoryList((HistoryViewHolder) holder).setLayoutManager(new LinearLayoutManager(context));

                // Collapsed: the short list is shown and the bar offers more with a down arrow.
                // Expanded: all details are shown with an up arrow.
                if (history.isHide()) {
                    practiceHistories.addAll(history.getShortList());
                    HistoryViewHolder.getShowHideTextView((HistoryViewHolder) holder).setText(
                            context.getString(R.string.tv_share_more));
                    HistoryViewHolder.getShowHideTextView((HistoryViewHolder) holder).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_green_down, 0);
                } else {
                    practiceHistories.addAll(history.getDetails());
                    HistoryViewHolder.getShowHideTextView((HistoryViewHolder) holder).setText(
                            context.getString(R.string.tv_hide));
                    HistoryViewHolder.getShowHideTextView((HistoryViewHolder) holder).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_green_up, 0);
                }
                TeamPracticeAdapter practiceAdapter = new TeamPracticeAdapter(context, practiceHistories);
                // The bar's visibility depends only on the details size, whatever the hide flag
                // says: four details show it, three hide it.
                HistoryViewHolder.getShowHideLayout((HistoryViewHolder) holder).setVisibility(
                        history.getDetails().size() > 3 ? View.VISIBLE : View.GONE);
                HistoryViewHolder.getHistoryList((HistoryViewHolder) holder).setAdapter(practiceAdapter);
                HistoryViewHolder.getShowHideLayout((HistoryViewHolder) holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (practiceAdapter != null) {
                            // Clearing first empties the list the nested adapter shows. The flag
                            // flip then makes the next bind pick the other source, and
                            // notifyDataSetChanged rebinds every row rather than just this one.
                            practiceAdapter.clearList();
                            history.setHide(!history.isHide());
                            notifyDataSetChanged();
                        }

                    }
                });
            }
        }
    }


    /**
     * Finds the row's views once at creation; the adapter reads them through the static accessors
     * below.
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView dateView;
        private TextView countView;
        private TextView showHideTextView;
        private RecycleViewScroll historyList;
        private RelativeLayout showHideLayout;


        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.tv_date);
            countView = itemView.findViewById(R.id.tv_count);
            showHideTextView = itemView.findViewById(R.id.tv_show_hide);
            historyList = itemView.findViewById(R.id.rv_history);
            showHideLayout = itemView.findViewById(R.id.rl_show_hide);
        }

        static TextView getShowHideTextView(HistoryViewHolder holder) {
            return holder.showHideTextView;
        }

        static TextView getDateView(HistoryViewHolder holder) {
            return holder.dateView;
        }

        static TextView getCountView(HistoryViewHolder holder) {
            return holder.countView;
        }

        static RecycleViewScroll getHistoryList(HistoryViewHolder holder) {
            return holder.historyList;
        }

        static RelativeLayout getShowHideLayout(HistoryViewHolder holder) {
            return holder.showHideLayout;
        }
    }
}

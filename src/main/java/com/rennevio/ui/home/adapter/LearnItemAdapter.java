/*
 * Shows LearnItem titles in a list and opens the web-info screen for the tapped item. A tap passes
 * the whole LearnItem to AppNavigator.openWebInfo in a bundle under "WEB_INFO", the same key
 * ActivityAdapter uses. Unlike ActivityAdapter, no analytics event is logged.
 */
package com.rennevio.ui.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.learning.entity.LearnItem;

import java.util.List;

public class LearnItemAdapter extends BaseRecyclerAdapter<LearnItem> {

    public LearnItemAdapter(Context context, List<LearnItem> datas) {
        super(context, datas);
    }

    class LearnItemViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        public LearnItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_problem);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.problem_item, parent, false);
        return new LearnItemViewHolder(view);
    }

    /**
     * A fresh Bundle is built for each tap, so nothing carries over between clicks.
     */
    private void openWebInfo(LearnItem item) {
        Bundle args = new Bundle();
        args.putSerializable("WEB_INFO", item);
        AppNavigator.openWebInfo(context, args);
    }

    private void onItemClick(LearnItem item, View v) {
        openWebInfo(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null || !(holder instanceof LearnItemViewHolder)) return;

        // Entries are assumed non-null: getTitle is called without a check.
        LearnItem learnItem = list.get(position);
        ((LearnItemViewHolder)holder).titleView.setText(learnItem.getTitle());

        // The listener covers the whole row and is replaced on each bind, so a recycled row opens
        // the item it currently shows.
        holder.itemView.setOnClickListener((v) -> {
            onItemClick(learnItem, v);
        });
    }
}

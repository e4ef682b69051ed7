/*
 * Shows learning sections, each a title above a nested list of entries drawn by LearnAdapter.
 * Every bind of a section with items creates a new LinearLayoutManager and LearnAdapter over that
 * section's items. It passes on the learnType held here and turns load-more off for the inner
 * list.
 */
package com.rennevio.ui.learning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.learning.entity.LearnDetail;

import java.util.List;

/**
 * Adapter for Learn detail page; renders a section with nested list of Learn cards.
 */
public class LearnDetailAdapter extends BaseRecyclerAdapter<LearnDetail> {
    /**
     * Handed to every nested LearnAdapter, so topic screens opened from any section receive the
     * same value.
     */
    private String learnType;

    public LearnDetailAdapter(Context context, List<LearnDetail> list, boolean canLoadMore, String learnType) {
        super(context, list, canLoadMore);
        this.learnType = learnType;
    }

    @Override
    public int getItemViewType(int position) {
        // All sections share the learn_item layout.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailViewHolder(LayoutInflater.from(context).inflate(R.layout.learn_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null || !(holder instanceof DetailViewHolder)) {
            return;
        }
        // A null section returns early, leaving the recycled title and nested list as they were.
        LearnDetail detail = list.get(position);
        if (detail == null) {
            return;
        }
        DetailViewHolder viewHolder = (DetailViewHolder) holder;
        viewHolder.getTitleView().setText(detail.getTitle());
        // When a section has no items, the nested adapter is cleared. A recycled holder then
        // shows no nested list.
        if (detail.getItems() != null && detail.getItems().size() > 0) {
            viewHolder.getItemsView().setLayoutManager(new LinearLayoutManager(context));
            viewHolder.getItemsView().setAdapter(new LearnAdapter(context, detail.getItems(), false, learnType));
        } else {
            viewHolder.getItemsView().setAdapter(null);
        }
    }

    class DetailViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private RecyclerView itemsView;


        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            // rv_item holds the nested list of entries and tv_title holds the section heading.
            itemsView = itemView.findViewById(R.id.rv_item);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public RecyclerView getItemsView() {
            return itemsView;
        }
    }
}

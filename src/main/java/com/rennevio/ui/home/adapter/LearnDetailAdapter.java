/*
 * Lists LearnDetail sections, each as a title with a nested scrolling list of its LearnItems.
 * Binding sets the title. When the section has items, the nested list gets a fresh
 * LinearLayoutManager and a new LearnItemAdapter over those items; a section without items hides
 * the nested list.
 */
package com.rennevio.ui.home.adapter;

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
import com.rennevio.weight.RecycleViewScroll;

import java.util.List;

public class LearnDetailAdapter extends BaseRecyclerAdapter<LearnDetail> {

    public LearnDetailAdapter(Context context, List<LearnDetail> datas) {
        super(context, datas);
    }

    class DetailViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        /**
         * RecycleViewScroll is used as a RecyclerView here: it takes a layout manager and an
         * adapter.
         */
        private RecycleViewScroll itemsView;
        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            itemsView = itemView.findViewById(R.id.rvs_content);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.problem_main_item, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null || !(holder instanceof DetailViewHolder)) return;

        LearnDetail learnDetail = list.get(position);
        // A null section returns before the title is set, so the holder keeps its previous
        // content.
        if (learnDetail == null) return;
        ((DetailViewHolder)holder).titleView.setText(learnDetail.getTitle());

        // Null or empty items hide the nested list. The lines after this set it back to VISIBLE,
        // because a recycled holder may still be hidden from an earlier empty section.
        if (learnDetail.getItems() == null || learnDetail.getItems().size() <= 0) {
            ((DetailViewHolder)holder).itemsView.setVisibility(View.GONE);
            return;
        }
        ((DetailViewHolder)holder).itemsView.setVisibility(View.VISIBLE);
        ((DetailViewHolder)holder).itemsView.setLayoutManager(new LinearLayoutManager(context));
        ((DetailViewHolder)holder).itemsView.setAdapter(
            new LearnItemAdapter(context, learnDetail.getItems()));
    }
}

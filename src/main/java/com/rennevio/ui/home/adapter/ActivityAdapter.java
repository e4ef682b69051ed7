/*
 * Shows a list of ActivityItem.Item entries as images in a RecyclerView, each opening a web page
 * when tapped. onBindViewHolder loads the item's image and attaches a click listener. The listener
 * converts the item into a LearnItem, records analytics event "1011" and opens the web-info screen
 * with that LearnItem under "WEB_INFO".
 */
package com.rennevio.ui.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.home.entity.ActivityItem;
import com.rennevio.ui.learning.entity.LearnItem;
import com.rennevio.utils.CheckUtils;
import com.rennevio.utils.ImageManager;

import java.util.List;

public class ActivityAdapter extends BaseRecyclerAdapter<ActivityItem.Item> {

    public ActivityAdapter(Context context, List<ActivityItem.Item> datas, boolean autoNotifyOnChanged) {
        super(context, datas, autoNotifyOnChanged);
    }

    class ActivityViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_act);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so every row uses the same layout.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_item, parent, false);
        return new ActivityViewHolder(view);
    }

    private void openLearnItem(LearnItem item) {
        // The event is logged on every tap, before navigation starts.
        analytics.EventTracker.onEvent(context, "1011");
        Bundle args = new Bundle();
        args.putSerializable("WEB_INFO", item);
        AppNavigator.openWebInfo(context, args);
    }

    private void onItemClick(ActivityItem.Item item, View view) {
        openLearnItem(LearnItem.toLearnItem(item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null || !(holder instanceof ActivityViewHolder)) return;

        ActivityItem.Item item = list.get(position);
        // A null entry returns early, leaving the holder with whatever it showed last.
        if (item == null) return;

        // Tablets load through loadRoundUrl with 24 and a placeholder drawable; other devices use
        // loadImageDetail with 0 as the last argument.
        if (CheckUtils.isTablet(context)) {
            ImageManager.loadRoundUrl(context, item.getImg_url(),
                    ((ActivityViewHolder)holder).iv,
                    24, R.drawable.ic_placeholder_l);
        } else {
            ImageManager.loadImageDetail(context, item.getImg_url(),
                    ((ActivityViewHolder)holder).iv, 0);
        }

        ((ActivityViewHolder)holder).iv.setOnClickListener(
            view -> onItemClick(item, view));

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size is the row count.
        return list.size();
    }
}

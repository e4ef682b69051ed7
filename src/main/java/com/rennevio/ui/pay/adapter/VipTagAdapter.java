/*
 * Shows a list of strings as tags, one vip_tag_item row per entry. VipProductAdapter creates one
 * for each product's tags. Every position uses view type 0, and the holder finds the tv_tag text
 * view once.
 */
package com.rennevio.ui.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseRecyclerAdapter;

import java.util.List;

public class VipTagAdapter extends BaseRecyclerAdapter<String> {


    public VipTagAdapter(Context context, List<String> data) {
        super(context, data);
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips holders that are null or of another type before casting.
        if (holder == null || !(holder instanceof TagViewHolder)) {
            return;
        }
        // The entry is passed to setText as it is; null entries are not skipped.
        String tag = list.get(position);
        ((TagViewHolder) holder).tagView.setText(tag);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagViewHolder(LayoutInflater.from(context).inflate(R.layout.vip_tag_item, parent, false));
    }

    class TagViewHolder extends RecyclerView.ViewHolder {
        private TextView tagView;
        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.tv_tag);
        }
    }
}

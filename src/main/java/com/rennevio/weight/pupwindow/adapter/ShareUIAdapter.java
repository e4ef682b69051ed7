/*
 * Shows share targets as rows of text with an icon drawn above it, and hands the tapped
 * ShareEntity to the ShareWay callback. Unlike the sibling adapters, it overrides getItemCount
 * itself and counts the list directly.
 */
package com.rennevio.weight.pupwindow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.weight.pupwindow.entity.ShareEntity;

import java.util.List;

public class ShareUIAdapter extends BaseRecyclerAdapter<ShareEntity> {
    private ShareWay shareWay;

    public interface ShareWay {
        void share(ShareEntity shareEntity);
    }



    public ShareUIAdapter(Context context, List<ShareEntity> list,ShareWay shareWay) {
        super(context, list);
        this.shareWay = shareWay;
    }

    /**
     * Single view type, so every row inflates share_ui_item.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareUIAdapter.ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.share_ui_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder == null || !(holder instanceof ItemViewHolder)) {
            return;
        }
        // Final so the row's listener shares the entry bound here; a null entry skips both the
        // text and the listener.
        final ShareEntity share = list.get(position);
        if (share == null) {
            return;
        }

        ((ItemViewHolder)holder).tv_share.setText(share.getTextId());
        ((ItemViewHolder)holder).tv_share.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(share.getResId()),null,null);


        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // With no ShareWay given, taps are ignored.
                if (shareWay != null) {
                    shareWay.share(share);
                }
            }
        });


    }

    /**
     * Caches the single TextView of each row.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_share;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_share = itemView.findViewById(R.id.tv_share);


        }
    }

    /**
     * The count is the list size with no header or footer rows; a null list would throw
     * NullPointerException here.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }
}

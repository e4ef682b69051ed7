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
import com.rennevio.ui.pay.entity.ShareEarnEntity;

import java.util.List;

/**
 * Rows of sharing rewards. TYPE_TOP (the recent earners) shows each inviter with the VIP hours
 * earned in all; TYPE_MINE and TYPE_GIFT (the user's own invitations) show each friend with the
 * VIP hours that invitation gave.
 */
public class ShareEarnAdapter extends BaseRecyclerAdapter<ShareEarnEntity> {
    public static final int TYPE_MINE = 52;
    public static final int TYPE_TOP = 53;
    public static final int TYPE_GIFT = 54;

    private final int type;

    public ShareEarnAdapter(Context context, List<ShareEarnEntity> data, int type) {
        super(context, data);
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShareEarnEntity entity = list.get(position);
        EarnViewHolder earnHolder = (EarnViewHolder) holder;
        if (type == TYPE_TOP) {
            earnHolder.name.setText(entity.getUser_nickname());
            earnHolder.hours.setText(context.getString(R.string.tv_share_earn_hours, entity.getTotal_bonus()));
        } else {
            earnHolder.name.setText(entity.getFriend_nickname());
            earnHolder.hours.setText(context.getString(R.string.tv_share_earn_hours, entity.getVip_hours()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EarnViewHolder(LayoutInflater.from(context).inflate(R.layout.share_earn_item, parent, false));
    }

    class EarnViewHolder extends RecyclerView.ViewHolder {
        private TextView name, hours;

        public EarnViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_earn_name);
            hours = itemView.findViewById(R.id.tv_earn_hours);
        }
    }
}

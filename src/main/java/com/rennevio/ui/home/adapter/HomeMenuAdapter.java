/*
 * Builds a fixed five-entry menu of text labels with icons above them. Each row is a TextView
 * created in code and styled in onBindViewHolder from the HomeMenu at its position. Tapping a row
 * reads the position back from the view tag and logs an analytics event. It then opens the
 * learn-type screen with a LEARN_TYPE value chosen by that position.
 */
package com.rennevio.ui.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.home.entity.HomeMenu;

import java.util.List;

public class HomeMenuAdapter extends BaseRecyclerAdapter<HomeMenu> {

    public HomeMenuAdapter(
        Context context,
        List<HomeMenu> list,
        boolean autoNotifyOnChanged) {
        super(context, list, autoNotifyOnChanged);
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {
        TextView label;
        public MenuViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always passes a bare TextView as the item
            // view.
            label = (TextView) itemView;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No layout is inflated: the row is a plain TextView, so all styling is applied in
        // onBindViewHolder.
        return new MenuViewHolder(new TextView(context));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MenuViewHolder) {
            // The label fills its parent with zero margins. Text size 12 is in scaled pixels,
            // drawable padding 16 is in raw pixels, and getTextId and getResId are used as string
            // and drawable resource ids.
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            ((MenuViewHolder)holder).label.setLayoutParams(params);
            ((MenuViewHolder)holder).label.setTextColor(
                context.getResources().getColor(R.color.color_gray_11_nodark));
            ((MenuViewHolder)holder).label.setClickable(true);
            ((MenuViewHolder)holder).label.setTextSize(12);
            ((MenuViewHolder)holder).label.setText(list.get(position).getTextId());
            ((MenuViewHolder)holder).label.setGravity(Gravity.CENTER);
            ((MenuViewHolder)holder).label.setCompoundDrawablesWithIntrinsicBounds(
                null,
                context.getResources().getDrawable(list.get(position).getResId()),
                null,
                null);
            ((MenuViewHolder)holder).label.setCompoundDrawablePadding(16);
            ((MenuViewHolder)holder).label.setTag(position);
            ((MenuViewHolder)holder).label.setOnClickListener(
                new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The tag is rewritten on every bind, so a recycled view reports its current
                    // row. For example, position 2 logs "1008" and sends LEARN_TYPE
                    // "ios_writing_nav".
                    int pos = (int)v.getTag();
                    switch (pos) {
                        case 0:
                            analytics.EventTracker.onEvent(context, "1006");
                            bundle.putSerializable("LEARN_TYPE", "ios_pte_nav");
                            break;
                        case 1:
                            analytics.EventTracker.onEvent(context, "1007");
                            bundle.putSerializable("LEARN_TYPE", "ios_speaking_nav");
                            break;
                        case 2:
                            analytics.EventTracker.onEvent(context, "1008");
                            bundle.putSerializable("LEARN_TYPE", "ios_writing_nav");
                            break;
                        case 3:
                            analytics.EventTracker.onEvent(context, "1009");
                            bundle.putSerializable("LEARN_TYPE", "ios_reading_nav");
                            break;
                        case 4:
                            analytics.EventTracker.onEvent(context, "1010");
                            bundle.putSerializable("LEARN_TYPE", "ios_listening_nav");
                            break;
                        // Not reached while getItemCount is 5; any other position would open the
                        // screen with an empty bundle.
                        default:
                            break;
                    }
                    AppNavigator.openLearnType(context, bundle);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at 5 whatever the list holds, so the list needs at least five HomeMenu entries or
        // list.get throws during binding.
        return 5;
    }
}

/*
 * Shows each HomeMenu as a single text row whose label comes from the entry's text resource and
 * whose left-hand icon comes from its drawable resource, and reports row taps back through the
 * ItemClick callback. The context and list are handed to BaseRecyclerAdapter in the constructor
 * and read from there when rows are created and bound.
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
import com.rennevio.ui.home.entity.HomeMenu;

import java.util.List;

public class AnyPositionAdapter extends BaseRecyclerAdapter<HomeMenu>{
    public AnyPositionAdapter(Context context, List<HomeMenu> list, ItemClick itemClick) {
        super(context, list);
        this.itemClick = itemClick;
    }

    private ItemClick itemClick;
    /**
     * Receives the HomeMenu bound to the row that was tapped.
     */
    public interface ItemClick {
        void click(HomeMenu homeMenu);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnyPositionAdapter.ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.any_point_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder == null || !(holder instanceof ItemViewHolder)) {
            return;
        }
        // Captured as final so the click listener delivers the entry bound here; a null entry
        // leaves the row as it was, with no new text, icon or listener.
        final HomeMenu entity = list.get(position);
        if (entity == null) {
            return;
        }
        ((ItemViewHolder)holder).tv_point.setText(entity.getTextId());
        ((ItemViewHolder)holder).tv_point.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(list.get(position).getResId()),null,null,null);
        // Runs on a tap anywhere on the row; with no callback given, the tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (itemClick != null) {
                    itemClick.click(entity);
                }
            }
        });




    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_point;
        private View view_divide;



        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_point = itemView.findViewById(R.id.tv_point);
            view_divide = itemView.findViewById(R.id.view_divide);

        }
    }
}

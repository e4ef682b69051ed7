/*
 * Lists PointEntity text rows, optionally with dividers, a custom text size and single-choice
 * highlighting, and forwards row taps to ItemClick. A textColor of -1 switches selection off: no
 * color is applied and every tap reaches the callback. Otherwise mSelectedPos records the selected
 * row. The click handler moves the selected flag between entries and asks the adapter to rebind
 * the old and new rows, and onBindViewHolder colors each row from its entity's flag.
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
import com.rennevio.weight.pupwindow.entity.PointEntity;

import java.util.List;

public class PointAdapter extends BaseRecyclerAdapter<PointEntity> {
    private ItemClick itemClick;
    private boolean isNeedDivide;
    /**
     * Index of the selected row, or -1 while nothing is selected; only kept up to date when
     * textColor is not -1.
     */
    private int mSelectedPos = -1;
    private int textColor, textSize;

    public PointAdapter(Context context, List<PointEntity> list, boolean isShowing, ItemClick itemClick) {

        // Defaults: no divider, no selection highlighting (-1) and the layout's own text size (0).
        this(context, list, isShowing, itemClick, false, -1 ,0);
    }

    public PointAdapter(Context context, List<PointEntity> list, boolean isShowing, ItemClick itemClick, boolean isNeedDivide, int textColor,int textSize) {
        super(context, list, isShowing);
        this.itemClick = itemClick;
        this.isNeedDivide = isNeedDivide;
        this.textColor = textColor;
        this.textSize = textSize;

        if (textColor != -1) {
            // If several entries arrive flagged as selected, the last one wins; for example,
            // entries 1 and 3 give mSelectedPos 3.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected()) {
                    mSelectedPos = i;
                }
            }
        }
    }

    public interface ItemClick {
        void click(PointEntity entity);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.point_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder == null || !(holder instanceof ItemViewHolder)) {
            return;
        }
        final PointEntity entity = list.get(position);
        if (entity == null) {
            return;
        }
        // The divider shows below every row but the last; for example, with 5 entries only
        // position 4 hides it.
        if (isNeedDivide) {
            ((ItemViewHolder) holder).view_divide.setVisibility((list.size() - 1 == position) ? View.GONE : View.VISIBLE);
        }

        if (textColor != -1) {
            // The color follows the entity's flag rather than mSelectedPos, so the flags set in
            // the click handler are what decide how a row is drawn.
            if (entity.isSelected()) {
                ((ItemViewHolder) holder).tv_point.setTextColor(textColor);
            } else {
                ((ItemViewHolder) holder).tv_point.setTextColor(context.getResources().getColor(R.color.color_gray_11_nodark));
            }
        }

        // TextView.setTextSize with one argument reads the value as sp.
        if (textSize != 0) {
            ((ItemViewHolder) holder).tv_point.setTextSize(textSize);
        }


        ((ItemViewHolder) holder).tv_point.setText(entity.getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (textColor != -1) {
                    // Example: with row 2 selected, tapping row 4 clears entry 2, sets entry 4,
                    // redraws both rows and then calls back with entry 4; tapping row 2 again
                    // returns before the callback.
                    if (mSelectedPos == -1) {
                        mSelectedPos = position;
                        list.get(mSelectedPos).setSelected(true);
                        notifyItemChanged(mSelectedPos);
                    }
                    // 存在点击其它位置的时候，先将原位置的Selected置为false;并更新
                    else if (mSelectedPos != position) {
                        list.get(mSelectedPos).setSelected(false);
                        notifyItemChanged(mSelectedPos);
                        mSelectedPos = position;
                        list.get(mSelectedPos).setSelected(true);
                        notifyItemChanged(mSelectedPos);
                    } else if (mSelectedPos == position) {//如果已经是选择过的状态，则不走click回调
                        return;
                    }
                };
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

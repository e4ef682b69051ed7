/*
 * Shows tags as chips with one tracked selection, which a second tap clears, and reports every tap
 * to an OnChipSelectListener. The constructor finds the selected index from the items' select
 * flags. Binding styles each chip from its own flag. Clicks update the flags on the shared
 * QuestionTagV2 objects, so a new adapter over the same list picks up the same selection.
 */
package com.rennevio.ui.practice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.practice.entity.QuestionTagV2;

import java.util.List;

/**
 * Chip-style tag adapter used inside grouped tag sections.
 */
public class TagChipAdapter extends BaseRecyclerAdapter<QuestionTagV2> {
    private OnChipSelectListener selectListener;
    /**
     * -1 means no chip is tracked as selected. Otherwise it holds the position whose item the
     * click handler last flagged.
     */
    private int selectedIndex = -1;

    public TagChipAdapter(Context context, List<QuestionTagV2> list, OnChipSelectListener selectListener) {
        super(context, list);
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).isSelect()){
                // If several items are flagged, the last one is tracked.
                selectedIndex = i;
            }
        }
        this.selectListener = selectListener;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagChipViewHolder(LayoutInflater.from(context).inflate(R.layout.subject_menu_second_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null && holder instanceof TagChipViewHolder) {
            final QuestionTagV2 o = list.get(position);
            if (o != null) {
                ((TagChipViewHolder)holder).getLabelView().setText(o.getLabel());
                if(o.isSelect()){
                    ((TagChipViewHolder)holder).getLabelView().setBackgroundResource(R.drawable.tv_bg_green_circle_stroke_4);
                    ((TagChipViewHolder)holder).getLabelView().setTextColor(context.getResources().getColor(R.color.color_green_nodark));
                }else {
                    ((TagChipViewHolder)holder).getLabelView().setBackgroundResource(R.drawable.tv_bg_gray_circle_4);
                    ((TagChipViewHolder)holder).getLabelView().setTextColor(context.getResources().getColor(R.color.color_gray_4));
                }
                ((TagChipViewHolder)holder).getLabelView().setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // There are three cases. With nothing selected, the tapped chip is
                        // flagged. With another chip selected, the flag moves. With the selected
                        // chip tapped again, the flag is cleared and the index resets to -1.
                        // Example: with chip 1 selected, tapping chip 1 unflags it, redraws row 1
                        // and sets selectedIndex to -1.
                        if(selectedIndex == -1){
                            selectedIndex = position;
                            list.get(selectedIndex).setSelect(true);
                            notifyItemChanged(selectedIndex);
                        }else if(selectedIndex != position){
                            list.get(selectedIndex).setSelect(false);
                            notifyItemChanged(selectedIndex);
                            selectedIndex = position;
                            list.get(selectedIndex).setSelect(true);
                            notifyItemChanged(selectedIndex);
                        }else if(selectedIndex == position){
                            list.get(selectedIndex).setSelect(false);
                            notifyItemChanged(selectedIndex);
                            selectedIndex = -1;
                        }
                        // Runs for selection and deselection alike, so the listener checks
                        // o.isSelect() to know which happened.
                        if (selectListener != null) {
                            selectListener.onSelect(o);
                        }
                    }
                });
            }
        }
    }

    /**
     * Caches the single label view, which carries the text, the style and the click listener.
     */
    class TagChipViewHolder extends RecyclerView.ViewHolder {
        private TextView labelView;

        public TagChipViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_content);
        }

        public TextView getLabelView() {
            return labelView;
        }
    }

    public interface OnChipSelectListener {
        void onSelect(QuestionTagV2 o);
    }
}

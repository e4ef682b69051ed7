/*
 * Renders question category tags, keeps a single tracked selection by index, and reports newly
 * selected tags to an OnTagPickListener. The constructor scans the list once to find the selected
 * index and whether any tag carries a badge. onBindViewHolder then styles each row from its select
 * flag, the category string and that badge flag. A tap on the shadowing tag opens the shadowing
 * screen instead of selecting. Any other new tap moves the select flag on the shared QuestionTagV2
 * objects, redraws the old and new rows, and notifies the listener.
 */
package com.rennevio.ui.practice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.practice.entity.QuestionTagV2;
import com.rennevio.utils.DensityUtils;

import java.util.List;

/**
 * Question category tag adapter.
 */
public class QuestionTagAdapter extends BaseRecyclerAdapter<QuestionTagV2> {
    /**
     * A tag with this value navigates to shadowing instead of being selected.
     */
    public static final String SHADOWING_TAG = "shadowing";

    private OnTagPickListener selectListener;
    /**
     * -1 means nothing is selected. Otherwise it holds the position whose item carries the select
     * flag, and the click handler keeps the two in step.
     */
    private int selectedIndex = -1;
    /**
     * Set once in the constructor and never recomputed, so items added later do not change how
     * badge-less rows are laid out.
     */
    private boolean hasBadge;
    private String category;

    public QuestionTagAdapter(Context context, List<QuestionTagV2> list, boolean isBold, String category, OnTagPickListener tagPickListener) {
        super(context, list, isBold);
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).isSelect()){
                // If several items are flagged, the last one wins; the earlier ones keep their
                // flag but are not tracked.
                selectedIndex = i;
            }
            if (list.get(i).getBadge() != null) {
                hasBadge = true;
            }
        }
        this.category = category;
        this.selectListener = tagPickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View logListItemView = LayoutInflater.from(context).inflate(R.layout.subject_tag_item, parent, false);
        return new QuestionTagViewHolder(logListItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null && holder instanceof QuestionTagViewHolder) {
            final QuestionTagV2 o = list.get(position);
            if (o != null) {
                if(o.isSelect()){
                    ((QuestionTagViewHolder)holder).getDividerView().setVisibility(View.VISIBLE);
                    // Only these two category values choose colours. For any other category the
                    // divider is shown, but its background and the label colour stay as the view
                    // already had them.
                    if ("TYPE_MACHINE".equals(category)) {
                        ((QuestionTagViewHolder)holder).getLabelView().setTextColor(context.getResources().getColor(R.color.color_blue_nodark));
                        ((QuestionTagViewHolder)holder).getDividerView().setBackgroundResource(R.drawable.tv_bg_blue_50);
                    } else if ("TYPE_PRACTICE".equals(category)) {
                        ((QuestionTagViewHolder)holder).getLabelView().setTextColor(context.getResources().getColor(R.color.color_green_nodark));
                        ((QuestionTagViewHolder)holder).getDividerView().setBackgroundResource(R.drawable.tv_bg_green_50);
                    }
                }else {
                    ((QuestionTagViewHolder)holder).getLabelView().setTextColor(context.getResources().getColor(R.color.color_gray_11_nodark));
                    ((QuestionTagViewHolder)holder).getDividerView().setVisibility(View.INVISIBLE);
                }

                if (o.getBadge() != null) {
                    ((QuestionTagViewHolder)holder).getBadgeView().setVisibility(View.VISIBLE);
                    ((QuestionTagViewHolder)holder).getBadgeView().setText(o.getBadge().getText());
                    // The background colour goes through applyBadgeStyle, which adds a missing '#'
                    // and ignores malformed values.
                    applyBadgeStyle(((QuestionTagViewHolder) holder).getBadgeView(), o.getBadge().getBg_color());
                    ((QuestionTagViewHolder)holder).getBadgeView().setTextColor(Color.parseColor(o.getBadge().getColor()));
                } else {
                    // When some tag has a badge, INVISIBLE keeps the badge's space so labels stay
                    // level. When none has one, GONE removes the badge and the row gets a 16dp top
                    // margin instead.
                    if (hasBadge) {
                        ((QuestionTagViewHolder)holder).getBadgeView().setVisibility(View.INVISIBLE);
                    } else {
                        // Children of a RecyclerView carry RecyclerView.LayoutParams, so this cast
                        // holds. Calling setLayoutParams makes the changed margin take effect.
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
                        layoutParams.topMargin = DensityUtils.dp2px(context, (float)16);
                        holder.itemView.setLayoutParams(layoutParams);
                        ((QuestionTagViewHolder)holder).getBadgeView().setVisibility(View.GONE);
                    }
                }
                ((QuestionTagViewHolder)holder).getLabelView().setText(o.getLabel());
                // position is the value captured at bind time, and the handler indexes list with
                // it directly.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // The shadowing tag returns before touching the selection or the listener,
                        // so it never becomes the selected tag.
                        if (SHADOWING_TAG.equals(o.getTag())) {
                            AppNavigator.openShadowing(context, null);
                            return;
                        } else if(selectedIndex == -1) {
                            selectedIndex = position;
                            list.get(selectedIndex).setSelect(true);
                            notifyItemChanged(selectedIndex);
                        } else if (selectedIndex != position) {
                            list.get(selectedIndex).setSelect(false);
                            notifyItemChanged(selectedIndex);
                            selectedIndex = position;
                            list.get(selectedIndex).setSelect(true);
                            notifyItemChanged(selectedIndex);
                        } else if (selectedIndex == position) {
                            return;
                        }
                        if (selectListener != null) {
                            selectListener.onTagSelected(o);
                        }
                    }
                });
            }
        }
    }

    /**
     * Adds a leading '#' when it is missing, so "FF8800" becomes "#FF8800", then builds a rounded
     * background. A null bgColor throws NullPointerException from startsWith.
     */
    private void applyBadgeStyle(TextView textView, String bgColor) {
        String colorStr = bgColor.startsWith("#") ? bgColor : "#" + bgColor;
        GradientDrawable drawable = new GradientDrawable();
        // The eight values are the x and y radii for the four corners, in pixels, so every corner
        // gets a 4px radius.
        drawable.setCornerRadii(new float[]{(float)4, (float)4, (float)4, (float)4, (float)4, (float)4, (float)4, (float)4});
        // Color.parseColor throws IllegalArgumentException for formats it does not know. The
        // drawable is applied only after parsing succeeds.
        try {
            drawable.setColor(Color.parseColor(colorStr));
            textView.setBackground(drawable);
        } catch (IllegalArgumentException e) {
            // Malformed colour: keep the current background.
        }
    }

    class QuestionTagViewHolder extends RecyclerView.ViewHolder {
        private TextView labelView;
        private View dividerView;
        private TextView badgeView;

        public QuestionTagViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_tag);
            dividerView = itemView.findViewById(R.id.view_divide);
            badgeView = itemView.findViewById(R.id.tv_foottag);
        }

        private TextView getBadgeView() {
            return badgeView;
        }

        public TextView getLabelView() {
            return labelView;
        }

        public View getDividerView() {
            return dividerView;
        }
    }

    /**
     * Called after a non-shadowing tag becomes newly selected. It is never called when the
     * selected tag is tapped again.
     */
    public interface OnTagPickListener {
        void onTagSelected(QuestionTagV2 tag);
    }
}

/*
 * Renders grouped tag sections, each with a title, an optional action button and its tags, and
 * reports picks through a shared OnChipSelectListener. Each section binds the label and first
 * action of a RightTag, then lays out its items in one of two ways chosen by category. For
 * "essays" the items are inflated into the row's FlexboxLayout and selectTag handles selection
 * here. Otherwise the row's nested RecyclerView gets a three-column grid backed by a new
 * TagChipAdapter. Selection state lives in each QuestionTagV2's select flag, so it survives
 * rebinding, and action taps pass the first action's tag to OnActionClickListener.
 */
package com.rennevio.ui.practice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.practice.entity.QuestionTagMain;
import com.rennevio.ui.practice.entity.QuestionTagV2;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * Right-side question category and tag list adapter.
 */
public class RightTagAdapter extends BaseRecyclerAdapter<QuestionTagMain.RightTag> {

    /**
     * Handed to every nested TagChipAdapter and also used by selectTag, so both layouts report
     * picks to the same listener.
     */
    private TagChipAdapter.OnChipSelectListener chipSelectListener;
    /**
     * Only "essays" selects the flexbox layout. null, which the shorter constructor passes,
     * selects the grid.
     */
    private String category;
    private OnActionClickListener actionListener;

    public RightTagAdapter(Context context, List<QuestionTagMain.RightTag> list, TagChipAdapter.OnChipSelectListener selectListener, OnActionClickListener actionClickListener) {
        this(context, list, selectListener, actionClickListener, null);
    }

    public RightTagAdapter(Context context, List<QuestionTagMain.RightTag> list, TagChipAdapter.OnChipSelectListener selectListener, OnActionClickListener actionClickListener, String category) {
        super(context, list);
        this.chipSelectListener = selectListener;
        this.actionListener = actionClickListener;
        this.category = category;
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
        return new RightTagViewHolder(LayoutInflater.from(context).inflate(R.layout.subject_menu_first_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null && holder instanceof RightTagViewHolder) {
            final QuestionTagMain.RightTag rightTag = list.get(position);
            if (rightTag != null) {
                // Only the first action is shown and fired. A null or empty action list hides the
                // button with GONE.
                if (rightTag.getActions() != null && rightTag.getActions().size() > 0) {
                    ((RightTagViewHolder) holder).getClearView().setVisibility(View.VISIBLE);
                    ((RightTagViewHolder) holder).getClearView().setText(rightTag.getActions().get(0).getLabel());
                    ((RightTagViewHolder) holder).getClearView().setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            if (actionListener != null) {
                                // The action's tag is read at tap time from the RightTag bound to
                                // this row.
                                actionListener.onActionClick(rightTag.getActions().get(0).getTag());
                            }
                        }
                    });
                } else {
                    ((RightTagViewHolder) holder).getClearView().setVisibility(View.GONE);
                }
                ((RightTagViewHolder) holder).getTitleView().setText(rightTag.getLabel());
                // Each path fills only its own container; the holder's other container is not
                // touched on this bind.
                if ("essays".equals(category)) {
                    fillTags(rightTag.getItems(), ((RightTagViewHolder) holder).getTagLayout());
                } else {
                    ((RightTagViewHolder) holder).getTagList().setLayoutManager(new GridLayoutManager(context, 3));
                    ((RightTagViewHolder) holder).getTagList().setAdapter(new TagChipAdapter(context, rightTag.getItems(), chipSelectListener));
                }
            }
        }
    }

    private void fillTags(List<QuestionTagV2> tags, FlexboxLayout flexboxLayout) {
        // Clearing first keeps a recycled row from piling up old tag views. It also keeps child i
        // matching tags.get(i), which selectTag relies on.
        flexboxLayout.removeAllViews();
        for (final QuestionTagV2 o : tags) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.prac_we_tag_item, null, false);
            TextView textView = convertView.findViewById(R.id.tv_content);
            textView.setText(o.getLabel());
            if(o.isSelect()){
                textView.setBackgroundResource(R.drawable.tv_bg_green_circle_stroke_4);
                textView.setTextColor(context.getResources().getColor(R.color.color_green_nodark));
            }else {
                textView.setBackgroundResource(R.drawable.tv_bg_gray_circle_4);
                textView.setTextColor(context.getResources().getColor(R.color.color_gray_4));
            }
            // The lambda captures this section's list and layout, so a click restyles only this
            // section.
            textView.setOnClickListener(v -> selectTag(tags, o, flexboxLayout, v));
            flexboxLayout.addView(convertView);
        }
    }

    /**
     * Toggles the tapped tag, clears every other tag in the section, then restyles each child by
     * index. Example: with tags A, B, C and B selected, tapping B leaves none selected, and
     * tapping C instead selects C and clears B. Tags are matched by getTag(), so every tag value
     * must be non-null, and items sharing a tag value toggle together.
     */
    private void selectTag(List<QuestionTagV2> tags, QuestionTagV2 item, FlexboxLayout flexboxLayout, View v) {
        for (int i = 0; i < tags.size(); i++) {
            if(tags.get(i).getTag().equals(item.getTag())){
                tags.get(i).setSelect(!tags.get(i).isSelect());
            }else {
                tags.get(i).setSelect(false);
            }
            // Each child must be a LinearLayout (the inflated prac_we_tag_item root) whose first
            // child is the label TextView. Any other structure makes these casts throw
            // ClassCastException.
            if(tags.get(i).isSelect()){
                ((TextView)((LinearLayout)flexboxLayout.getChildAt(i)).getChildAt(0)).setBackgroundResource(R.drawable.tv_bg_green_circle_stroke_4);
                ((TextView)((LinearLayout)flexboxLayout.getChildAt(i)).getChildAt(0)).setTextColor(context.getResources().getColor(R.color.color_green_nodark));
            }else {
                ((TextView)((LinearLayout)flexboxLayout.getChildAt(i)).getChildAt(0)).setBackgroundResource(R.drawable.tv_bg_gray_circle_4);
                ((TextView)((LinearLayout)flexboxLayout.getChildAt(i)).getChildAt(0)).setTextColor(context.getResources().getColor(R.color.color_gray_4));
            }
        }
        // The listener gets the tapped item even when it was just deselected, so callers read
        // isSelect to tell the two cases apart.
        if (chipSelectListener != null) {
            chipSelectListener.onSelect(item);
        }
    }

    /**
     * Holds both tag containers because category decides at bind time which one is used.
     */
    class RightTagViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private RecyclerView tagList;
        private TextView clearView;
        private FlexboxLayout tagLayout;

        public RightTagViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_type);
            tagList = itemView.findViewById(R.id.rv_tag);
            clearView = itemView.findViewById(R.id.tv_clear);
            tagLayout = itemView.findViewById(R.id.fb_layout);
        }

        private FlexboxLayout getTagLayout() {
            return tagLayout;
        }

        public RecyclerView getTagList() {
            return tagList;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getClearView() {
            return clearView;
        }
    }

    public interface OnActionClickListener {
        void onActionClick(String action);
    }
}

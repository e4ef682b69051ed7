/*
 * Shows a question's labels as small rounded tags coloured from each label's hex colour. The label
 * whose id is "difficulty" is drawn as an outline with text in that colour, and all others are
 * drawn filled. Each bind first restores the text colour the holder saved from its layout, then
 * styles the tag. A tap on any tag calls the one ItemClickListener2 with no arguments, so the
 * caller decides what to open.
 */
package com.rennevio.ui.practice.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.practice.entity.QuestionLabel;
import com.rennevio.utils.DensityUtils;

import java.util.List;

public class LabelAdapter extends BaseRecyclerAdapter<QuestionLabel> {


    /**
     * May be null, in which case taps on a tag do nothing.
     */
    private ItemClickListener2 clickListener;
    /**
     * Set by the five-argument constructor. The four-argument one stores 0.
     */
    private int screenWidth=0;


    /**
     * Delegates with a screen width of 0.
     */
    public LabelAdapter(Context context, List<QuestionLabel> list, boolean showEmpty, ItemClickListener2 clickListener) {
        this(context,list,showEmpty,clickListener,0);
    }

    public LabelAdapter(Context context, List<QuestionLabel> list, boolean showEmpty, ItemClickListener2 clickListener,int screenWidth) {
        super(context, list,showEmpty);
        this.clickListener = clickListener;
        this.screenWidth = screenWidth;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder==null) return;
        if(holder instanceof  LabelViewHolder){
            QuestionLabel questionLabel = list.get(position);
            if(questionLabel==null) return;
            ((LabelViewHolder) holder).getLabelView().setText(questionLabel.getLabel());
            ((LabelViewHolder) holder).getLabelView().setTextColor(((LabelViewHolder) holder).defaultTextColors);
            // The outline style is chosen by the label id, not its text. Calling equals on the
            // literal also returns false for a null id.
            applyTagStyle(((LabelViewHolder) holder).getLabelView(),
                    questionLabel.getColor(),
                    "difficulty".equals(questionLabel.getId()));
            // The callback gets neither the label nor its position, so every tag in the list acts
            // alike.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener!=null){
                        clickListener.clickItem();
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.topic_label_tag_item, parent, false);
        return new LabelViewHolder(view);
    }

    class LabelViewHolder extends RecyclerView.ViewHolder{
        private TextView labelView;
        /**
         * Captured at creation, before any bind has changed the colour, so it holds the layout's
         * own text colours.
         */
        private ColorStateList defaultTextColors;
        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_label);
            defaultTextColors = labelView.getTextColors();
        }

        public TextView getLabelView() {
            return labelView;
        }
    }

    /**
     * A no-argument tap callback shared by all tags of one adapter.
     */
    public interface ItemClickListener2 {
        void clickItem();
    }

    /**
     * Example: "ff8800" becomes "#ff8800". With isDifficult, the tag gets a 1 dp stroke and text
     * in that colour and no fill. Otherwise the tag is filled with that colour and the text colour
     * is left as reset by the bind.
     */
    private void applyTagStyle(TextView view,String hexColor,boolean isDifficult) {
        // The prefix lets colours given with or without "#" both reach Color.parseColor, which
        // needs the "#" form.
        if (!hexColor.startsWith("#")) hexColor = "#" + hexColor;
        GradientDrawable gd = new GradientDrawable();
        float radius = 5f;
        // GradientDrawable takes eight values, an x and y radius for each of the four corners,
        // here all 5 pixels.
        gd.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        // If the colour cannot be parsed the background is not replaced. In the outlined case the text
        // colour is left unchanged as well.
        try {
            if (isDifficult) {
                // DensityUtils turns 1 dp into pixels, so the stroke looks the same on screens of
                // any density.
                gd.setStroke(DensityUtils.dp2px(context, 1), Color.parseColor(hexColor));
                view.setTextColor(Color.parseColor(hexColor));
            } else {
                gd.setColor(Color.parseColor(hexColor));
            }
            view.setBackground(gd);
        } catch (IllegalArgumentException ignored) {
        }
    }
}

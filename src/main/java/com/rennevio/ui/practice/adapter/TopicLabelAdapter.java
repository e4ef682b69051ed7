/*
 * Shows question labels as pill-shaped tags, each outlined and coloured by the label's own colour
 * string.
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
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.practice.entity.QuestionLabel;
import com.rennevio.utils.DensityUtils;

import java.util.List;

public class TopicLabelAdapter extends BaseRecyclerAdapter<QuestionLabel> {
    public TopicLabelAdapter(Context context, List<QuestionLabel> list, boolean selectable) {
        super(context, list, selectable);
    }

    /**
     * color must not be null, because startsWith would throw. A missing "#" is added, so "ff8800"
     * becomes "#ff8800". If Color.parseColor rejects the result, for example "red" turned into
     * "#red", the method returns early and the view keeps its previous background and text colour.
     */
    private void applyColor(TextView textView, String color) {
        if (!color.startsWith("#")) {
            color = "#" + color;
        }
        GradientDrawable drawable = new GradientDrawable();
        // Eight values give an x and y radius for each of the four corners: 50 px each, which
        // rounds the short sides of a small tag into a pill.
        drawable.setCornerRadii(new float[]{50,50,50,50,50,50,50,50});
        try {
            // The outline is 1dp wide, converted to pixels, in the label colour. Parsing here,
            // inside the try block, checks the colour before the background is changed.
            drawable.setStroke(DensityUtils.dp2px(context,1), Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            return;
        }
        textView.setBackground(drawable);
        textView.setTextColor(Color.parseColor(color));
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null && holder instanceof LabelViewHolder) {
            QuestionLabel label = list.get(position);
            if (label != null) {
                ((LabelViewHolder)holder).getLabelView().setText(label.getLabel());
                applyColor(((LabelViewHolder)holder).getLabelView(), label.getColor());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LabelViewHolder(LayoutInflater.from(context).inflate(R.layout.topic_label_item, parent, false));
    }

    class LabelViewHolder extends RecyclerView.ViewHolder {

        private TextView labelView;

        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_label);
        }

        public TextView getLabelView() {
            return labelView;
        }
    }
}

/*
 * Renders AnalysisScore entries as either a section header or a titled paragraph card, chosen by
 * each entry's type string. Paragraph cards get a coloured left strip with rounded corners, and
 * body text whose line breaks gain extra vertical space through setParagraphText. Every row
 * inflates one layout and toggles its header and card parts, so each bind sets both visibilities
 * for reused holders.
 */
package com.rennevio.ui.analysis.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.analysis.entity.AnalysisScore;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class AnalysisAdviceAdapter extends BaseRecyclerAdapter<AnalysisScore> {

    public AnalysisAdviceAdapter(Context context, List<AnalysisScore> scoreList) {
        super(context, scoreList);
    }

    /**
     * Radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, so { 8, 8, 0, 0,
     * 0, 0, 8, 8 } rounds only the two left corners by 8 px. Color.parseColor throws
     * IllegalArgumentException on a malformed colour string.
     */
    private void applyRoundedBackground(TextView tv, String color) {
        GradientDrawable drawable = new GradientDrawable();

        drawable.setCornerRadii(new float[] { 8, 8, 0, 0, 0, 0, 8, 8 });
        drawable.setColor(Color.parseColor(color));
        tv.setBackground(drawable);
    }

    // Adds paragraph spacing by placing a tall invisible image span after each line break.
    public void setParagraphText(Context context, TextView textView, String text, int spacePX, int reductX) {
        if (!text.contains("\n")) {
            textView.setText(text);
            return;
        }

        // Each \n becomes \n\r so every break is followed by one character for the image span to
        // replace; spans later cover i + 1, the \r.
        text = text.replace("\n", "\n\r");
        int index = text.indexOf("\n\r");

        // Gathers the index of every \n\r pair, searching from index + 2 to step past the pair
        // just found. For example, a\nb\nc becomes a\n\rb\n\rc with indexes 1 and 4, so spans
        // cover positions 2 and 5.
        ArrayList<Integer> indexs = new ArrayList<>();
        indexs.add(index);
        while (index != -1) {
            index = text.indexOf("\n\r", index + 2);
            if (index != -1)
                indexs.add(index);
        }

        float oneLineHeight = textView.getLineHeight();

        SpannableString spannableString = new SpannableString(text);
        Drawable imageDrawable = ContextCompat.getDrawable(context, R.drawable.paragraph_space);

        float density = context.getResources().getDisplayMetrics().density;
        double lineSpacingMultiplier = 1.2;
        // Height is one line height minus reductX times density, divided by the 1.2 line-spacing
        // multiplier, plus (spacePX - reductX) times density; width is 1 px, and every span shares
        // this drawable and its bounds.
        imageDrawable.setBounds(0, 0, 1, (int) ((oneLineHeight - reductX * density) / lineSpacingMultiplier + (spacePX - reductX) * density));

        for (int i : indexs) {
            spannableString.setSpan(new ImageSpan(imageDrawable), i + 1, i + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdviceViewHolder viewHolder = new AdviceViewHolder(
            LayoutInflater.from(context).inflate(R.layout.learn_advice_item, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null || !(holder instanceof AdviceViewHolder)) {
            return;
        }

        AnalysisScore score = list.get(position);
        if (score == null) {
            return;
        }
        // Types other than header and paragraph fall through untouched, so a reused holder keeps
        // whatever it last showed.
        switch (score.getType()) {
            case "header":
                AdviceViewHolder viewHolder = (AdviceViewHolder) holder;
                viewHolder.typeView.setVisibility(View.VISIBLE);
                viewHolder.backgroundLayout.setVisibility(View.GONE);
                viewHolder.typeView.setText(score.getTitle());

                break;
            case "paragraph":
                AdviceViewHolder paragrahpViewHolder = (AdviceViewHolder) holder;
                paragrahpViewHolder.typeView.setVisibility(View.GONE);
                paragrahpViewHolder.backgroundLayout.setVisibility(View.VISIBLE);
                paragrahpViewHolder.titleView.setText(score.getTitle());
                setParagraphText(context, paragrahpViewHolder.contentView, score.getContent(),
                    DensityUtil.dp2px(18.0F), DensityUtil.dp2px(8.0F));

                applyRoundedBackground(paragrahpViewHolder.leftView, score.getColor());
                break;
        }
    }

    class AdviceViewHolder extends RecyclerView.ViewHolder {

        private TextView leftView;
        private TextView contentView;
        private TextView titleView;
        private TextView typeView;
        private LinearLayout backgroundLayout;

        public AdviceViewHolder(@NonNull View itemView) {
            super(itemView);
            leftView = itemView.findViewById(R.id.tv_left);
            contentView = itemView.findViewById(R.id.tv_content);
            titleView = itemView.findViewById(R.id.tv_title);
            typeView = itemView.findViewById(R.id.tv_type);
            backgroundLayout = itemView.findViewById(R.id.ll_bg);
        }
    }
}

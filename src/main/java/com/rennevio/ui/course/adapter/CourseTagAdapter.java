/*
 * Shows course tags as single-choice chips, drawing the selected tag with the selected background
 * and black text and the rest in gray. The selection lives both in each CourseTag's selected flag
 * and in selectedPosition. The click handler keeps the two in step and calls the optional
 * OnTagClickListener when the selection changes.
 */
package com.rennevio.ui.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.course.entity.CourseTag;

import java.util.List;

public class CourseTagAdapter extends BaseRecyclerAdapter<CourseTag> {

    /**
     * -1 means no tag is selected.
     */
    private int selectedPosition = -1;

    public CourseTagAdapter(Context context, List<CourseTag> list, OnTagClickListener listener) {
        super(context, list);
        // The loop has no break, so if several tags start selected the last one becomes
        // selectedPosition while the others keep their flag.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                selectedPosition = i;
            }
        }
        this.listener = listener;
    }

    public interface OnTagClickListener {
        void onTagClick(CourseTag tag);
    }
    private OnTagClickListener listener;

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder == null || !(holder instanceof TagViewHolder)) {
            return;
        }
        CourseTag tag = list.get(position);
        if (tag == null) {
            return;
        }
        if (tag.isSelected()) {
            ((TagViewHolder) holder).tagText.setBackgroundResource(R.drawable.tv_bg_circle_selected_course);
            ((TagViewHolder) holder).tagText.setTextColor(context.getResources().getColor(R.color.color_black));
        } else {
            ((TagViewHolder) holder).tagText.setBackgroundResource(R.drawable.tv_bg_cirvle_course);
            ((TagViewHolder) holder).tagText.setTextColor(context.getResources().getColor(R.color.color_gray_11_nodark));
        }
        ((TagViewHolder) holder).tagText.setText(tag.getLabel());
        ((TagViewHolder) holder).tagText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap simply selects. Later taps on a different tag clear the old one,
                // select the new one and redraw both rows. Tapping the already-selected tag does
                // nothing, so a tag cannot be deselected and the listener is not called again.
                // Example: with tag 2 selected, tapping tag 5 clears 2, sets 5 and reports tag 5.
                if (selectedPosition == -1) {
                    selectedPosition = position;
                    list.get(selectedPosition).setSelected(true);
                    notifyItemChanged(selectedPosition);
                    if (listener != null) {
                        listener.onTagClick(tag);
                    }
                } else {
                    if (selectedPosition != position) {
                        list.get(selectedPosition).setSelected(false);
                        notifyItemChanged(selectedPosition);
                        selectedPosition = position;
                        list.get(selectedPosition).setSelected(true);
                        notifyItemChanged(selectedPosition);
                        if (listener != null) {
                            listener.onTagClick(tag);
                        }
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates one topic_course_tag_item per row without attaching it; RecyclerView adds it.
        return new TagViewHolder(LayoutInflater.from(context).inflate(R.layout.topic_course_tag_item, parent, false));
    }

    class TagViewHolder extends RecyclerView.ViewHolder {

        private TextView tagText;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            tagText = itemView.findViewById(R.id.tv_tag);
        }
    }
}

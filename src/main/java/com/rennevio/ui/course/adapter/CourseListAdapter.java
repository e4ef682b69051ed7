/*
 * Renders a vertical list of courses, each with an image, a title and a subtitle. A tap converts
 * the item to a LearnItem and opens it in the web activity. Margins depend on the position and on
 * the hasNext flag passed through to the base adapter, so the last row gets extra bottom space
 * only when no further page is expected.
 */
package com.rennevio.ui.course.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.course.entity.CourseItem;
import com.rennevio.ui.learning.entity.LearnItem;
import com.rennevio.utils.DensityUtil;
import com.rennevio.utils.ImageManager;

import java.util.List;

public class CourseListAdapter extends BaseRecyclerAdapter<CourseItem> {

    /**
     * hasNext is handed to the base adapter and read back during binding to decide the last row's
     * bottom margin.
     */
    public CourseListAdapter(Context context, List<CourseItem> list, boolean hasNext) {
        super(context, list, hasNext);
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null || !(holder instanceof CourseListViewHolder)) {
            return;
        }
        CourseItem itemInfo = list.get(position);
        if (itemInfo == null) {
            return;
        }

        ViewGroup.MarginLayoutParams tags = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The first row sits 30dp below the top, and every other row has 16dp above it.
        if (position == 0) {
            tags.topMargin = DensityUtil.dp2px(30);
        } else {
            tags.topMargin = DensityUtil.dp2px(16);
            // For example, with 5 items and hasNext false, position 4 gets a 72dp bottom margin;
            // if more pages follow, the last row stays at 0.
            if (position == (list.size() - 1) && !hasNext) {
                tags.bottomMargin = DensityUtil.dp2px(72);
            } else {
                // An explicit 0 clears a 72dp margin a recycled holder may still carry from being
                // the last row.
                tags.bottomMargin = DensityUtil.dp2px(0);
            }
        }
        holder.itemView.setLayoutParams(tags);

        // Uses a corner value of 12, half of the value in the row and grid adapters.
        ImageManager.loadRoundUrl(context, itemInfo.getImage_url(), ((CourseListViewHolder) holder).getCourseImage(),
                12, R.drawable.ic_placeholder_c);
        ((CourseListViewHolder) holder).getCourseName().setText(itemInfo.getTitle());
        ((CourseListViewHolder) holder).getDescription().setText(itemInfo.getSub_title());
        // Each bind replaces the listener, so a recycled holder opens the item it currently shows.
        holder.itemView.setOnClickListener(view -> {
            onCourseClick(itemInfo, view);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseListViewHolder(LayoutInflater.from(context).inflate(R.layout.course_list_item,
                parent, false));
    }

    private void openLearnPage(LearnItem learnItem) {
        Bundle bundle = new Bundle();
        // The LearnItem travels to the web activity under "WEB_INFO".
        bundle.putSerializable("WEB_INFO", learnItem);
        AppNavigator.startWebActivity(context, bundle);
    }

    private void onCourseClick(CourseItem itemInfo, View view) {
        openLearnPage(LearnItem.CourseToLearnItem(itemInfo));
    }

    /**
     * Holds the image, title and description views looked up once when the holder is created.
     */
    class CourseListViewHolder extends RecyclerView.ViewHolder {
        private ImageView courseImage;
        private TextView courseName;
        private TextView description;

        public CourseListViewHolder(@NonNull View itemView) {
            super(itemView);

            courseImage = itemView.findViewById(R.id.iv_course);
            courseName = itemView.findViewById(R.id.tv_course_name);
            description = itemView.findViewById(R.id.tv_course_dec);
        }

        public ImageView getCourseImage() {
            return courseImage;
        }

        public TextView getCourseName() {
            return courseName;
        }

        public TextView getDescription() {
            return description;
        }
    }
}

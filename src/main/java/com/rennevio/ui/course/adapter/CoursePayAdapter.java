/*
 * Shows a list of course images with no text. A tap converts the item to a LearnItem and opens it
 * in the web activity. In compact mode, a tap first records an analytics event chosen by the
 * item's nameid and by which activity hosts the list. The image corner value also changes with the
 * mode.
 */
package com.rennevio.ui.course.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import analytics.EventTracker;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.course.entity.CourseItem;
import com.rennevio.ui.course.view.activity.MyCourseListV2Activity;
import com.rennevio.ui.home.view.activity.HomeActivity;
import com.rennevio.ui.learning.entity.LearnItem;
import com.rennevio.utils.DensityUtils;
import com.rennevio.utils.ImageManager;

import java.util.List;

public class CoursePayAdapter extends BaseRecyclerAdapter<CourseItem> {

    /**
     * Fixed at construction; it picks both the corner value and whether taps are tracked.
     */
    private boolean isCompact;

    public CoursePayAdapter(Context context, List<CourseItem> list) {
        // The two-argument form is the non-compact mode.
        this(context, list, false);
    }

    public CoursePayAdapter(Context context, List<CourseItem> list, Boolean isCompact) {
        super(context, list);

        this.isCompact = isCompact;
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null || !(holder instanceof CoursePayViewHolder)) {
            return;
        }

        CourseItem courseItem = list.get(position);
        if (courseItem == null) {
            return;
        }
        // Compact mode passes 24dp converted to pixels, while the default mode passes the raw
        // value 24, so the two modes round corners differently on dense screens.
        ImageManager.loadRoundUrl(context, courseItem.getImage_url(), ((CoursePayViewHolder) holder).getCourseImage(),
                isCompact ? DensityUtils.dp2px(context, 24) : 24, R.drawable.ic_placeholder_l);
        holder.itemView.setOnClickListener(view -> {
            onCourseClick(courseItem, view);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CoursePayViewHolder(LayoutInflater.from(context).inflate(R.layout.course_pay_adapter,
                parent, false));
    }

    /**
     * Only compact mode logs. Three nameids, each paired with HomeActivity or
     * MyCourseListV2Activity, give six events; for example, "class_custom" in HomeActivity logs
     * "1002277". Any other nameid or host logs nothing.
     */
    private void trackAndOpenLearnPage(LearnItem learnItem) {
        if (isCompact) {
            if ("class_65_points".equals(learnItem.getNameid())) {
                if (context instanceof HomeActivity) {
                    EventTracker.onEvent(context, "1002275");
                } else if (context instanceof MyCourseListV2Activity) {
                    EventTracker.onEvent(context, "1002357");
                }
            } else if ("class_custom".equals(learnItem.getNameid())) {
                if (context instanceof HomeActivity) {
                    EventTracker.onEvent(context, "1002277");
                } else if (context instanceof MyCourseListV2Activity) {
                    EventTracker.onEvent(context, "1002359");
                }
            } else if ("app_cdxxkc".equals(learnItem.getNameid())) {
                if (context instanceof HomeActivity) {
                    EventTracker.onEvent(context, "1002279");
                } else if (context instanceof MyCourseListV2Activity) {
                    EventTracker.onEvent(context, "1002361");
                }
            }
        }

        // Navigation runs after any tracking, whatever the mode or nameid.
        Bundle bundle = new Bundle();
        bundle.putSerializable("WEB_INFO", learnItem);
        AppNavigator.startWebActivity(context, bundle);
    }

    private void onCourseClick(CourseItem itemInfo, View view) {
        trackAndOpenLearnPage(LearnItem.CourseToLearnItem(itemInfo));
    }

    /**
     * Holds only the course image, since these cells show no text.
     */
    class CoursePayViewHolder extends RecyclerView.ViewHolder {
        private ImageView courseImage;

        public CoursePayViewHolder(@NonNull View itemView) {
            super(itemView);

            courseImage = itemView.findViewById(R.id.iv_course);
        }

        public ImageView getCourseImage() {
            return courseImage;
        }
    }
}

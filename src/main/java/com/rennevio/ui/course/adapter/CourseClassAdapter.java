/*
 * Binds CourseDetail items to my_course_item rows, showing each course's name, cover and a status
 * line chosen from its user status. A tap runs from the listener set in onBindViewHolder through
 * onItemClick to openCourse, which logs analytics and then opens the course detail screen with the
 * id in a Bundle. The list and context come from BaseRecyclerAdapter.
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
import com.rennevio.ui.home.entity.CourseDetail;
import com.rennevio.utils.CheckUtils;
import com.rennevio.utils.ImageManager;

import analytics.EventTracker;
import statistics.StatisticsReporter;

import java.util.List;

public class CourseClassAdapter extends BaseRecyclerAdapter<CourseDetail> {

    public CourseClassAdapter(Context context, List<CourseDetail> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share view type 0, so any holder can be reused for any position.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder == null || !(holder instanceof CourseClassViewHolder)) {
            return;
        }
        CourseDetail cc = list.get(position);
        // Null entries are skipped and get no click listener; a null user status instead throws
        // NullPointerException at the switch below.
        if (cc == null) {
            return;
        }
        ((CourseClassViewHolder) holder).nameText.setText(cc.getName());
        // Both branches load the cover the same way, from the item's image URL, passing the
        // default_banner mipmap.
        if (CheckUtils.isTablet(context)) {
            ImageManager.loadImageDetail(context, cc.getImage_url(), ((CourseClassViewHolder) holder).coverImage, R.mipmap.default_banner);
        } else {
            ImageManager.loadImageDetail(context, cc.getImage_url(), ((CourseClassViewHolder) holder).coverImage, R.mipmap.default_banner);
        }
        // Only "doing", "unpaid" and "expired" set the status and study texts. Any other value
        // clears them.
        switch (cc.getUser_status()) {
            case "doing":
                ((CourseClassViewHolder) holder).statusText.setText(context.getString(R.string.tv_learning));
                ((CourseClassViewHolder) holder).studyText.setText(context.getString(R.string.tv_learn_course));
                ((CourseClassViewHolder) holder).statusText.setTextColor(context.getResources().getColor(R.color.color_gray_11));
                break;

            case "unpaid":
                // Only category vip_class shows tv_vip_class; any other or null category shows
                // tv_course_not_buy, since equals is called on the literal.
                if ("vip_class".equals(cc.getCategory())) {
                    ((CourseClassViewHolder) holder).statusText.setText(context.getString(R.string.tv_vip_class));
                } else {
                    ((CourseClassViewHolder) holder).statusText.setText(context.getString(R.string.tv_course_not_buy));
                }
                ((CourseClassViewHolder) holder).studyText.setText(context.getString(R.string.tv_course_learn_more));
                ((CourseClassViewHolder) holder).statusText.setTextColor(context.getResources().getColor(R.color.color_red_1));
                break;

            case "expired":
                ((CourseClassViewHolder) holder).statusText.setText(context.getString(R.string.tv_out_time));
                ((CourseClassViewHolder) holder).studyText.setText(context.getString(R.string.tv_course_learn_more));
                ((CourseClassViewHolder) holder).statusText.setTextColor(context.getResources().getColor(R.color.color_red_1));
                break;

            default:
                ((CourseClassViewHolder) holder).statusText.setText("");
                ((CourseClassViewHolder) holder).studyText.setText("");
                break;
        }

        // Set on every bind and capturing this row's item, so a recycled row opens the course it
        // now shows.
        holder.itemView.setOnClickListener( view ->{
            onItemClick(cc,view);
        } );
    }

    /**
     * The view is unused; only the item's id goes on.
     */
    private void onItemClick(@NonNull CourseDetail cc, View view) {
        openCourse(cc.getId());
    }

    private void openCourse(int courseId) {
        // Three course ids also send a fixed StatisticsReporter code; every id is then logged
        // through EventTracker. For example, 8909 reports its code, then logs the string 8909.
        switch (courseId) {
            case 8905:
                StatisticsReporter.onEvent(context, "1002369");
                break;
            case 8909:
                StatisticsReporter.onEvent(context, "1002367");
                break;
            case 8910:
                StatisticsReporter.onEvent(context, "1002365");
                break;
            default:
                break;
        }
        analytics.EventTracker.logEvent(context, "courses.list.course.click", String.valueOf(courseId));
        Bundle extras = new Bundle();
        // The int is autoboxed to an Integer and stored as a Serializable under COURSE_ID.
        extras.putSerializable("COURSE_ID", courseId);
        AppNavigator.openCourseDetail(context, extras);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new CourseClassViewHolder(LayoutInflater.from(context).inflate(R.layout.my_course_item, parent, false));
    }

    class CourseClassViewHolder extends RecyclerView.ViewHolder {

        private ImageView coverImage;
        private TextView nameText;
        private TextView statusText;
        private TextView studyText;

        public CourseClassViewHolder(@NonNull View itemView) {
            super(itemView);
            // The four child views are looked up once here, so binding never calls findViewById.
            coverImage = itemView.findViewById(R.id.iv_course);
            nameText = itemView.findViewById(R.id.tv_course_name);
            statusText = itemView.findViewById(R.id.tv_status);
            studyText = itemView.findViewById(R.id.tv_study);
        }
    }
}

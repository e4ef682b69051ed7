/*
 * Renders one horizontal row of course cards followed by a single trailing "more" cell. The count
 * reserves the last position for that cell, and its tap opens the course list for the row's
 * courseType. Course cards and the more cell share one view type, so each bind resets visibility,
 * margins and texts left over from a recycled holder. On tablets, binding a card stores its image
 * URL in imageUrl, and the more cell later shows that image. On phones, both kinds of cell are
 * sized to half the screen width minus 36dp.
 */
package com.rennevio.ui.course.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.course.entity.CourseItem;
import com.rennevio.ui.learning.entity.LearnItem;
import com.rennevio.utils.CheckUtils;
import com.rennevio.utils.DensityUtil;
import com.rennevio.utils.ImageManager;
import com.rennevio.utils.ScreenUtil;

import java.util.List;

public class CourseInnerAdapter extends BaseRecyclerAdapter<CourseItem> {

    /**
     * Image URL of the most recently bound course card on tablets, reused by the more cell; stays
     * null until a card has been bound.
     */
    private String imageUrl;
    /**
     * Course type handed to the course list page when the more cell is tapped.
     */
    private String courseType;

    public CourseInnerAdapter(Context context, List<CourseItem> list, String courseType) {
        super(context, list);

        this.courseType = courseType;
    }

    @Override
    public int getItemCount() {
        // One extra position for the more cell, so an empty list still shows one cell: the more
        // cell at position 0.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type means course cards and the more cell are recycled into each other's
        // holders.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null || !(holder instanceof CourseInnerViewHolder)) {
            return;
        }

        // The position just past the data is the more cell.
        if (position == list.size()) {
            if (CheckUtils.isTablet(context)) {
                // Without a previously bound card there is no URL, and the image view is left as
                // it is.
                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageManager.loadRoundUrl(context, imageUrl, ((CourseInnerViewHolder) holder).getCourseImage(), 24,
                            R.drawable.ic_placeholder_c);
                }
            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((CourseInnerViewHolder) holder).getMoreLayout().getLayoutParams();
                // Half the width left after 36dp of side space: if dp2px(36) gives 108 px on a
                // 1080 px screen, the width is (1080 - 108) / 2 = 486 px.
                params.width = (ScreenUtil.getScreenWidth(context) - DensityUtil.dp2px(36)) / 2;
                ((CourseInnerViewHolder) holder).getMoreLayout().setLayoutParams(params);
                ((CourseInnerViewHolder) holder).getCourseImage().setImageDrawable(null);
            }

            ViewGroup.MarginLayoutParams tags = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // Gives the row a 16dp gap after its last cell.
            tags.rightMargin = DensityUtil.dp2px(16);
            holder.itemView.setLayoutParams(tags);

            ((CourseInnerViewHolder) holder).getCourseName().setText("");
            ((CourseInnerViewHolder) holder).getTeacherName().setText("");
            ((CourseInnerViewHolder) holder).getMoreLayout().setVisibility(View.VISIBLE);
            ((CourseInnerViewHolder) holder).getCourseImage().setVisibility(View.VISIBLE);
            // Taps on the more cell ignore the view and open the list for this adapter's
            // courseType.
            holder.itemView.setOnClickListener(view -> onMoreClick(view));
            return;
        }

        ((CourseInnerViewHolder) holder).getCourseImage().setVisibility(View.VISIBLE);
        ((CourseInnerViewHolder) holder).getMoreLayout().setVisibility(View.GONE);
        CourseItem courseItem = list.get(position);
        if (courseItem == null) {
            return;
        }

        if (CheckUtils.isTablet(context)) {
            // Recorded here so the more cell, bound after the cards, can show the same image.
            imageUrl = courseItem.getImage_url();
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((CourseInnerViewHolder) holder).getCourseImage().getLayoutParams();
            // Same half-width rule as the more cell, so cards and the more cell line up on phones.
            params.width = (ScreenUtil.getScreenWidth(context) - DensityUtil.dp2px(36)) / 2;
            ((CourseInnerViewHolder) holder).getCourseImage().setLayoutParams(params);
        }

        ViewGroup.MarginLayoutParams tags = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // The first card gets a 16dp lead-in, and later cards get 7dp spacing between them.
        if (position == 0) {
            tags.leftMargin = DensityUtil.dp2px(16);
        } else {
            tags.leftMargin = DensityUtil.dp2px(7);
        }
        // Resets the 16dp right margin that a holder keeps if it last showed the more cell.
        tags.rightMargin = 0;
        holder.itemView.setLayoutParams(tags);

        // Loads the image with a corner value of 24, using the placeholder while loading or on
        // failure.
        ImageManager.loadRoundUrl(context, courseItem.getImage_url(), ((CourseInnerViewHolder) holder).getCourseImage(), 24,
                R.drawable.ic_placeholder_c);
        ((CourseInnerViewHolder) holder).getCourseName().setText(courseItem.getTitle());
        ((CourseInnerViewHolder) holder).getTeacherName().setText(courseItem.getSub_title());
        // The lambda captures this position's item, so each tap opens the course the holder shows
        // at that moment.
        holder.itemView.setOnClickListener(view -> {
            onCourseClick(courseItem, view);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseInnerViewHolder(LayoutInflater.from(context).inflate(R.layout.course_inner_adapter,
                parent, false));
    }

    /**
     * Passes the LearnItem to the web activity under the "WEB_INFO" key.
     */
    private void openLearnPage(LearnItem learnItem) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("WEB_INFO", learnItem);
        AppNavigator.startWebActivity(context, bundle);
    }

    private void onCourseClick(CourseItem item, View view) {
        openLearnPage(LearnItem.CourseToLearnItem(item));
    }

    private void onMoreClick(View view) {
        openCourseTypePage(courseType);
    }

    /**
     * Passes the type under the "COURSE_TYPE" key to the course list activity.
     */
    private void openCourseTypePage(String courseType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("COURSE_TYPE", courseType);
        AppNavigator.startCourseListActivity(context, bundle);
    }

    /**
     * Looks up the card and more-cell views once per holder so binding does not repeat the
     * findViewById calls.
     */
    class CourseInnerViewHolder extends RecyclerView.ViewHolder {
        private ImageView courseImage;
        private TextView courseName;
        private TextView teacherName;
        private TextView moreText;
        private RelativeLayout moreLayout;

        public CourseInnerViewHolder(@NonNull View itemView) {
            super(itemView);
            courseImage = itemView.findViewById(R.id.iv_course);
            courseName = itemView.findViewById(R.id.tv_course_name);
            teacherName = itemView.findViewById(R.id.tv_course_teacher);
            moreText = itemView.findViewById(R.id.tv_view_more);
            moreLayout = itemView.findViewById(R.id.rl_mroe);
        }

        public ImageView getCourseImage() {
            return courseImage;
        }

        public TextView getCourseName() {
            return courseName;
        }

        public TextView getTeacherName() {
            return teacherName;
        }

        public RelativeLayout getMoreLayout() {
            return moreLayout;
        }
    }
}

/*
 * Renders the vertical list of course sections. Each CourseInfo becomes a titled header above a
 * horizontal nested list. Binding builds a fresh CourseInnerAdapter from the section's items and
 * type, so that adapter's trailing more cell and this header both open the same course list page
 * for the section type.
 */
package com.rennevio.ui.course.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.course.entity.CourseInfo;

import java.util.List;

public class CourseMainAdapter extends BaseRecyclerAdapter<CourseInfo> {

    public CourseMainAdapter(Context context, List<CourseInfo> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null || !(holder instanceof CourseMainViewHolder)) {
            return;
        }

        CourseInfo info = list.get(position);
        if (info == null) {
            return;
        }

        ((CourseMainViewHolder) holder).getTitleView().setText(info.getTitle());
        ((CourseMainViewHolder) holder).getContentList().setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        ((CourseMainViewHolder) holder).getContentList().setAdapter(new CourseInnerAdapter(context, info.getItems(), info.getType()));
        ((CourseMainViewHolder) holder).getTopLayout().setOnClickListener(view -> {
            onMoreClick(info, view);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseMainViewHolder(LayoutInflater.from(context).inflate(R.layout.course_main_item,
                parent, false));
    }

    private void onMoreClick(CourseInfo info, View view) {
        // Uses the section's type, the same value given to the nested adapter for its more cell.
        openCourseTypePage(info.getType());
    }

    private void openCourseTypePage(String courseType) {
        Bundle bundle = new Bundle();
        // The type travels to the course list activity under the "COURSE_TYPE" key.
        bundle.putSerializable("COURSE_TYPE", courseType);
        AppNavigator.startCourseListActivity(context, bundle);
    }

    /**
     * Caches the nested list, the header and the title; the more label and divider are looked up
     * but not read by the adapter.
     */
    class CourseMainViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView contentList;
        private RelativeLayout topLayout;
        private TextView titleView;
        private TextView moreView;
        private View divider;

        public CourseMainViewHolder(@NonNull View itemView) {
            super(itemView);

            contentList = itemView.findViewById(R.id.rv_content);
            topLayout = itemView.findViewById(R.id.rl_top);
            titleView = itemView.findViewById(R.id.tv_title);
            moreView = itemView.findViewById(R.id.tv_more);
            divider = itemView.findViewById(R.id.view_divide);
        }

        public RecyclerView getContentList() {
            return contentList;
        }

        public RelativeLayout getTopLayout() {
            return topLayout;
        }

        public TextView getTitleView() {
            return titleView;
        }
    }
}

/*
 * Lists the user's course videos. Each row has a title, an action label set by video_status and a
 * progress label set by user_status. Tapping a playable row opens the video activity directly,
 * passing id, title and courseCategory. Taps on "buy" and "wait" rows go to a
 * MyVideoActionListener supplied by the host and are turned off when none is given. The buy label
 * asks the host activity about its VIP state, so the wording depends on which activity the context
 * is.
 */
package com.rennevio.ui.course.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.course.entity.MyVideoListEntity;
import com.rennevio.ui.course.view.activity.MyCourseHomeActivity;
import com.rennevio.ui.course.view.activity.MyCourseSearchActivity;

import java.util.List;

public class MyCourseRecordAdapter extends BaseRecyclerAdapter<MyVideoListEntity.MyVideoInfo> {

    /**
     * Receives buy and wait taps; when null, those rows get no click listener.
     */
    private MyVideoActionListener actionListener;

    /**
     * Category passed to the video page; null when the short constructor is used.
     */
    private String courseCategory;

    public MyCourseRecordAdapter(Context context, List<MyVideoListEntity.MyVideoInfo> list) {
        // No listener and no category, so only "play" rows respond to taps.
        this(context, list, null, null);
    }

    public MyCourseRecordAdapter(Context context, List<MyVideoListEntity.MyVideoInfo> list, MyVideoActionListener actionListener, String courseCategory) {
        super(context, list);

        this.actionListener = actionListener;
        this.courseCategory = courseCategory;
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null || !(holder instanceof MyRecordViewHolder)) {
            return;
        }
        MyVideoListEntity.MyVideoInfo items = list.get(position);
        if (items == null) {
            return;
        }
        MyRecordViewHolder myHolder = (MyRecordViewHolder) holder;
        myHolder.getNameView().setText(items.getTitle());

        String videoStatus = items.getVideo_status();
        // Exactly three values are handled; any other status changes neither the label, the
        // background nor the click listener of the recycled holder.
        switch (videoStatus) {
            case "play":
                myHolder.getPlayView().setText(context.getString(R.string.tv_play_video));
                myHolder.getPlayView().setBackgroundResource(R.drawable.btn_bg_green_12_5);
                holder.itemView.setOnClickListener(view -> {
                    onPlayClick(items, view);
                });
                break;
            case "buy":
                // On MyCourseHomeActivity, isNotVip() true shows the become-VIP label. On
                // MyCourseSearchActivity, isVipClass() true does the same. Otherwise the label
                // reads buy course, and in any other host the text is not set.
                if (context instanceof MyCourseHomeActivity) {
                    if (((MyCourseHomeActivity) context).isNotVip()) {
                        myHolder.getPlayView().setText(context.getString(R.string.tv_mock_to_be_vip));
                    } else {
                        myHolder.getPlayView().setText(context.getString(R.string.tv_buy_course));
                    }
                } else if (context instanceof MyCourseSearchActivity) {
                    if (((MyCourseSearchActivity) context).isVipClass()) {
                        myHolder.getPlayView().setText(context.getString(R.string.tv_mock_to_be_vip));
                    } else {
                        myHolder.getPlayView().setText(context.getString(R.string.tv_buy_course));
                    }
                }
                myHolder.getPlayView().setBackgroundResource(R.drawable.btn_bg_green_12_5);
                if (actionListener != null) {
                    // The lambda passes the row's video to the host through onBuyClick.
                    holder.itemView.setOnClickListener(view -> {
                        onBuyClick(items, view);
                    });
                } else {
                    // Clearing the listener stops a recycled holder from keeping a tap action
                    // bound for an earlier row.
                    holder.itemView.setOnClickListener(null);
                }
                break;
            case "wait":
                myHolder.getPlayView().setText(context.getString(R.string.tv_course_preparing));
                // The waiting state uses a gray background instead of the green one used by "play"
                // and "buy".
                myHolder.getPlayView().setBackgroundResource(R.drawable.btn_bg_gray_circle_100);
                if (actionListener != null) {
                    holder.itemView.setOnClickListener(view -> {
                        onWaitClick(view);
                    });
                } else {
                    holder.itemView.setOnClickListener(null);
                }
                break;
        }

        String userStatus = items.getUser_status();
        // Maps the progress state to a colored dot, a text color and a message; "not_tested" and
        // "uncompleted" share the red styling but differ in text.
        switch (userStatus) {
            case "not_tested":
                myHolder.getStatusView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_red_circle_6, 0, 0, 0);
                myHolder.getStatusView().setTextColor(context.getResources().getColor(R.color.color_red_1));
                myHolder.getStatusView().setText(R.string.tv_course_unfinish_test);
                break;
            case "uncompleted":
                myHolder.getStatusView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_red_circle_6, 0, 0, 0);
                myHolder.getStatusView().setTextColor(context.getResources().getColor(R.color.color_red_1));
                myHolder.getStatusView().setText(R.string.tv_course_unfinish_study);
                break;
            case "completed":
                myHolder.getStatusView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_green_circle_6, 0, 0, 0);
                myHolder.getStatusView().setTextColor(context.getResources().getColor(R.color.color_green));
                myHolder.getStatusView().setText(R.string.tv_course_finish_study);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.my_course_record_item,
                parent, false));
    }

    /**
     * Playing needs no listener, because the adapter starts the video page itself.
     */
    private void onPlayClick(MyVideoListEntity.MyVideoInfo items, View view) {
        int id = items.getId();
        startVideoPage(id, items.getTitle());
    }

    private void onBuyClick(MyVideoListEntity.MyVideoInfo info, View view) {
        int id = info.getId();
        // Reached only through a listener set when actionListener was non-null at bind time.
        actionListener.onBuyClick(id);
    }

    private void onWaitClick(View view) {
        actionListener.onWaitClick();
    }

    /**
     * Sends id, title and courseCategory under three "INTENT_VIDEO_" keys to the video activity.
     */
    private void startVideoPage(int id, String videoName) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_VIDEO_ID", id);
        bundle.putSerializable("INTENT_VIDEO_TITLE", videoName);
        bundle.putSerializable("INTENT_VIDEO_CATEGORY", courseCategory);
        AppNavigator.startVideoActivity(context, bundle);
    }

    /**
     * Caches the action, name and status text views for each row.
     */
    class MyRecordViewHolder extends RecyclerView.ViewHolder {
        private TextView playView;
        private TextView nameView;
        private TextView statusView;

        public MyRecordViewHolder(@NonNull View itemView) {
            super(itemView);

            playView = itemView.findViewById(R.id.tv_play);
            nameView = itemView.findViewById(R.id.tv_name);
            statusView = itemView.findViewById(R.id.tv_status);
        }

        public TextView getPlayView() {
            return playView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getStatusView() {
            return statusView;
        }
    }

    /**
     * Implemented by the host to handle buying a video by id and tapping a video that is still
     * being prepared.
     */
    public interface MyVideoActionListener {
        void onBuyClick(int id);

        void onWaitClick();
    }
}

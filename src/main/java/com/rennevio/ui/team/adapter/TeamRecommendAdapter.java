/*
 * Displays recommended classmates as read-only cards showing nickname, community, exam date,
 * remaining days, exam address, today's and yesterday's practice counts, goal score, avatar and
 * first role. Each text field is a resource template formatted with one member value. The count
 * and score lines are also parsed with Html.fromHtml. Unlike the other member adapters here, it
 * takes no listener and sets no click handlers.
 */
package com.rennevio.ui.team.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.team.entity.TeamDetails;
import com.rennevio.utils.ImageManager;

import java.util.List;

/**
 * @ClassName TeamRecommendAdapter
 * @Feature 推荐同学的适配器
 **/

public class TeamRecommendAdapter extends BaseRecyclerAdapter<TeamDetails.Members> {
    /**
     * Needs only the context and list, since cards respond to no taps.
     */
    public TeamRecommendAdapter(Context context, List<TeamDetails.Members> list) {
        super(context, list);
    }

    /**
     * A single view type, so every row uses the same holder.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder != null && holder instanceof RecommendViewHolder) {
            // A null entry skips binding entirely for that position.
            final TeamDetails.Members members = list.get(position);
            // Each text line is a template filled with one member value, e.g. the remaining-days
            // template filled with 45. The three count and score lines use the plain templates
            // rather than the _green ones in TeamDetailMembersAdapter, and they pass through
            // Html.fromHtml so template markup is rendered.
            if (members != null) {
                ((RecommendViewHolder) holder).nameText.setText(members.getNickname());
                ((RecommendViewHolder) holder).communityText.setText(String.format(context.getString(R.string.tv_team_like_community), members.getCommunity()));
                ((RecommendViewHolder) holder).examDateText.setText(String.format(context.getString(R.string.tv_team_member_exam_date), members.getExam_date()));
                ((RecommendViewHolder) holder).daysText.setText(String.format(context.getString(R.string.tv_team_member_lift_days), members.getRemaining_days()));
                ((RecommendViewHolder) holder).examAddressText.setText(String.format(context.getString(R.string.tv_team_member_exam_address), members.getExam_address()));
                ((RecommendViewHolder) holder).todayCountText.setText(Html.fromHtml(String.format(context.getString(R.string.tv_today_per_prac_count), members.getToday_practices())));
                ((RecommendViewHolder) holder).yesterdayCountText.setText(Html.fromHtml(String.format(context.getString(R.string.tv_today_per_prac_count), members.getYesterday_practices())));
                ((RecommendViewHolder) holder).goalScoreText.setText(Html.fromHtml(String.format(context.getString(R.string.tv_team_my_goal_score), members.getTotal_score())));
                // Loads the avatar from the member's image URL, passing R.mipmap.user_default as
                // the default image resource.
                ImageManager.loadCirUrlHead(context, members.getImage_url()
                        , ((RecommendViewHolder) holder).headImage, R.mipmap.user_default);
                // Shows only the first role. Both branches set visibility so recycled cards do not
                // keep a label from another member.
                if (members.getRoles() != null && members.getRoles().size() > 0) {
                    ((RecommendViewHolder) holder).positionText.setVisibility(View.VISIBLE);
                    ((RecommendViewHolder) holder).positionText.setText(members.getRoles().get(0));
                } else {
                    ((RecommendViewHolder) holder).positionText.setVisibility(View.GONE);

                }
            }
        }

    }

    /**
     * Inflates team_recommend_info_item for every row without attaching it to parent.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendViewHolder(LayoutInflater.from(context).inflate(R.layout.team_recommend_info_item, parent, false));
    }


    /**
     * Caches the ten views that one card fills.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView communityText;
        private TextView examDateText;
        private TextView daysText;
        private TextView examAddressText;
        private TextView positionText;
        private TextView todayCountText;
        private TextView yesterdayCountText;
        private TextView goalScoreText;
        private ImageView headImage;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            communityText = itemView.findViewById(R.id.tv_like_commun);
            examDateText = itemView.findViewById(R.id.tv_exam_date);
            daysText = itemView.findViewById(R.id.tv_days);
            examAddressText = itemView.findViewById(R.id.tv_exam_address);
            positionText = itemView.findViewById(R.id.tv_position);
            todayCountText = itemView.findViewById(R.id.tv_today_count);
            yesterdayCountText = itemView.findViewById(R.id.tv_yestoday_count);
            goalScoreText = itemView.findViewById(R.id.tv_goal);
            headImage = itemView.findViewById(R.id.iv_head);

        }
    }
}

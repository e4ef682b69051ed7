/*
 * Binds each member of a team's details into a card row. Inside that row it builds a nested list
 * of the member's practices with TeamPracticeAdapter. Every bind reads the member at the row's
 * position, fills in the avatar, name, remaining days, today's and yesterday's practice counts,
 * score and first role, then attaches click handlers. Tapping the row or any nested practice item
 * opens the member detail screen with the member's study group member id under the TEAM_MEMBER_ID
 * key. The remind button instead hands the member to the OnMemberClickListener supplied at
 * construction.
 */
package com.rennevio.ui.team.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.team.entity.TeamDetails;
import com.rennevio.utils.ImageManager;
import com.rennevio.weight.RecycleViewScroll;

import java.util.List;

/**
 * @ClassName TeamDetailMembersAdapter
 * @Feature 团队详情的适配器
 **/

public class TeamDetailMembersAdapter extends BaseRecyclerAdapter<TeamDetails.Members> {
    /**
     * Receives remind button taps. It may be null, in which case those taps do nothing.
     */
    private OnMemberClickListener listener;

    public TeamDetailMembersAdapter(Context context, List<TeamDetails.Members> list, OnMemberClickListener listener) {
        super(context, list);
        this.listener = listener;
    }

    /**
     * Only one row layout exists, so every position reports type 0 and onCreateViewHolder ignores
     * viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Checks the holder's class before the casts below, so a holder of any other type is left
        // untouched.
        if (holder != null && holder instanceof TeamDetailMembersAdapter.DetailMemberViewHolder) {
            // A null entry skips every step below, so the holder keeps whatever its previous bind
            // set.
            final TeamDetails.Members member = list.get(position);
            if (member != null) {
                // Fills the plain fields in one pass. The three count and score lines are
                // formatted from resource templates and then parsed with Html.fromHtml, so markup
                // in those templates renders as styled text. The remaining-days line is plain
                // formatted text.
                ImageManager.loadCirUrlHead(context, member.getImage_url()
                        , ((DetailMemberViewHolder) holder).headImage, R.mipmap.user_default);
                ((DetailMemberViewHolder) holder).nameText.setText(member.getNickname());
                ((DetailMemberViewHolder) holder).daysText.setText(String.format(context.getString(R.string.tv_team_member_lift_days_to), member.getRemaining_days()));
                ((DetailMemberViewHolder) holder).todayCountText.setText(Html.fromHtml(String.format(context.getString(R.string.tv_today_per_prac_count_green), member.getToday_practices())));
                ((DetailMemberViewHolder) holder).yesterdayCountText.setText(Html.fromHtml(String.format(context.getString(R.string.tv_today_per_prac_count_green), member.getYesterday_practices())));
                ((DetailMemberViewHolder) holder).goalScoreText.setText(Html.fromHtml(String.format(context.getString(R.string.tv_team_my_goal_score_green), member.getTotal_score())));
                // Only the first role is shown: roles ["admin", "member"] shows "admin", and a
                // null or empty list hides the label. Both branches set visibility because holders
                // are recycled, and a label made visible for one member would otherwise stay for
                // the next.
                if (member.getRoles() != null && member.getRoles().size() > 0) {
                    ((DetailMemberViewHolder) holder).positionText.setVisibility(View.VISIBLE);
                    ((DetailMemberViewHolder) holder).positionText.setText(member.getRoles().get(0));
                } else {
                    ((DetailMemberViewHolder) holder).positionText.setVisibility(View.GONE);
                }
                // When practices exist, the nested list replaces the empty placeholder. A fresh
                // LinearLayoutManager and TeamPracticeAdapter are installed on every bind, so a
                // recycled row never keeps the previous member's practices. Otherwise the list is
                // hidden and the empty text is shown.
                if (member.getPractivesShort() != null && member.getPractivesShort().size() > 0) {
                    ((DetailMemberViewHolder) holder).practiceList.setVisibility(View.VISIBLE);
                    ((DetailMemberViewHolder) holder).emptyText.setVisibility(View.GONE);
                    ((DetailMemberViewHolder) holder).practiceList.setLayoutManager(new LinearLayoutManager(context));
                    ((DetailMemberViewHolder) holder).practiceList.setAdapter(new TeamPracticeAdapter(context, member.getPractivesShort(), new TeamPracticeAdapter.OnPracticeClickListener() {
                        // The practice callback carries no argument, so it uses the member
                        // captured by this bind to open the same screen as the row click.
                        @Override
                        public void onPracticeClick() {
                            Bundle bundle = new Bundle();
                            // The id goes in as a Serializable under TEAM_MEMBER_ID, the same key
                            // TeamMemberAdapter uses for this screen.
                            bundle.putSerializable("TEAM_MEMBER_ID", member.getStudy_group_member_id());
                            AppNavigator.openTeamMemberDetail(context, bundle);
                        }
                    }));
                } else {
                    ((DetailMemberViewHolder) holder).practiceList.setVisibility(View.GONE);
                    ((DetailMemberViewHolder) holder).emptyText.setVisibility(View.VISIBLE);
                }
                ((DetailMemberViewHolder) holder).remindButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a null listener the remind button is a no-op.
                        if (listener != null) {
                            listener.onMemberClick(member);
                        }
                    }
                });

                ((TeamDetailMembersAdapter.DetailMemberViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    // Tapping anywhere else on the row opens the member detail screen directly,
                    // without going through the listener.
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("TEAM_MEMBER_ID", member.getStudy_group_member_id());
                        AppNavigator.openTeamMemberDetail(context, bundle);
                    }
                });
            }
        }

    }

    /**
     * Every row inflates team_mine_info_item without attaching it, leaving RecyclerView to add it
     * to parent.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamDetailMembersAdapter.DetailMemberViewHolder(LayoutInflater.from(context).inflate(R.layout.team_mine_info_item, parent, false));
    }


    /**
     * Looks up the row's child views once per inflated layout, so binds do not repeat the lookups.
     */
    class DetailMemberViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView todayCountText;
        private TextView yesterdayCountText;
        private TextView goalScoreText;
        private TextView positionText;
        private TextView remindButton;
        private RecycleViewScroll practiceList;
        private TextView emptyText;
        private ImageView headImage;
        private TextView daysText;
        private TextView detailButton;

        public DetailMemberViewHolder(@NonNull View itemView) {
            super(itemView);
            todayCountText = itemView.findViewById(R.id.tv_today_count);
            yesterdayCountText = itemView.findViewById(R.id.tv_yestoday_count);
            goalScoreText = itemView.findViewById(R.id.tv_goal);
            emptyText = itemView.findViewById(R.id.tv_null);
            nameText = itemView.findViewById(R.id.tv_name);
            positionText = itemView.findViewById(R.id.tv_position);
            daysText = itemView.findViewById(R.id.tv_days);
            remindButton = itemView.findViewById(R.id.btn_remind);
            detailButton = itemView.findViewById(R.id.btn_detail);
            headImage = itemView.findViewById(R.id.iv_user);
            practiceList = itemView.findViewById(R.id.rvs_content);
        }
    }


    /**
     * Implemented by the hosting screen to react to the remind button. It receives the whole
     * member entry for that row.
     */
    public interface OnMemberClickListener {
        void onMemberClick(TeamDetails.Members member);
    }
}

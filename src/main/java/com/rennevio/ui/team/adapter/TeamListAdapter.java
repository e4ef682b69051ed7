/*
 * Renders each team summary as a card and can mark the first card with a recommendation banner.
 * The constructor flags decide the label text (enter-team versus team-detail) and whether position
 * 0 shows the banner; the three-argument constructor leaves the banner off. Binding fills title,
 * introduction, exam date, goal score, practice counts, team number and member count from resource
 * templates. Tapping a card opens the team detail screen with the team's study group id under
 * GROUP_ID. Tapping the banner logs an analytics event tagged with a locale and opens the full
 * team list.
 */
package com.rennevio.ui.team.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.team.entity.TeamListInfo;

import java.util.HashMap;
import java.util.List;

import analytics.EventTracker;

/**
 * @ClassName TeamListAdapter
 * @Feature 团队列表的适配器
 **/

public class TeamListAdapter extends BaseRecyclerAdapter<TeamListInfo> {

    /**
     * Changes only the label text. The card click opens the team detail screen either way.
     */
    private boolean enterTeam;
    /**
     * When true, only the row at position 0 shows the recommendation layout.
     */
    private boolean showFirstRecommend;
    public TeamListAdapter(Context context, List<TeamListInfo> list, boolean enterTeam) {
        this(context, list, enterTeam, false);
    }

    public TeamListAdapter(Context context, List<TeamListInfo> list, boolean enterTeam, boolean showFirstRecommend) {
        super(context, list);
        this.enterTeam = enterTeam;
        this.showFirstRecommend = showFirstRecommend;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder != null && holder instanceof TeamViewHolder) {
            // Visibility is set in both branches because a recycled holder that once sat at
            // position 0 would otherwise keep its banner at a later position.
            if (showFirstRecommend && position == 0) {
                ((TeamViewHolder) holder).recommendLayout.setVisibility(View.VISIBLE);
            } else {
                ((TeamViewHolder) holder).recommendLayout.setVisibility(View.GONE);
            }
            final TeamListInfo info = list.get(position);
            // Line breaks in the title and introduction are replaced with spaces. An introduction
            // that is null or empty falls back to the no-data string. The practice count templates
            // switch to the dark variants when isDark() is true. The member count template takes
            // two values in order, e.g. 12 members and a ceiling of 30.
            if (info != null) {
                ((TeamViewHolder) holder).nameText.setText(info.getTitle().replace("\n", " "));
                ((TeamViewHolder) holder).descText.setText(TextUtils.isEmpty(info.getIntroduction()) ?
                        context.getString(R.string.tv_team_introduction_no_data) : info.getIntroduction().replace("\n", " "));
                ((TeamViewHolder) holder).examDateText.setText(String.format(context.getString(R.string.tv_team_exam_date), info.getExam_date()));
                ((TeamViewHolder) holder).goalScoreText.setText(String.format(context.getString(R.string.tv_team_goal_score), info.getTotal_score()));
                ((TeamViewHolder) holder).todayCountText.setText(Html.fromHtml(String.format(context.getString(isDark() ?
                        R.string.tv_today_per_prac_count_dark : R.string.tv_today_per_prac_count), info.getToday_practices())));
                ((TeamViewHolder) holder).yesterdayCountText.setText(Html.fromHtml(String.format(context.getString(isDark() ?
                        R.string.tv_today_per_prac_count_dark : R.string.tv_today_per_prac_count), info.getYesterday_practices())));
                ((TeamViewHolder) holder).teamNumText.setText(String.format(context.getString(R.string.tv_team_num), info.getNumber()));
                ((TeamViewHolder) holder).memberCountText.setText(String.format(context.getString(R.string.tv_team_member_count), info.getMember_count(), info.getMember_ceilings()));
                ((TeamViewHolder) holder).enterText.setText(enterTeam ? context.getString(R.string.tv_enter_team) : context.getString(R.string.tv_team_detail));

                // The card click uses the info captured by this bind, so the GROUP_ID it passes
                // matches the team shown in that card.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("GROUP_ID", info.getStudy_group_id());
                        AppNavigator.openTeamDetail(context, bundle);
                    }
                });

                ((TeamViewHolder)holder).recommendLayout.setOnClickListener(new View.OnClickListener() {
                    // This listener is attached on every row, but the layout is visible only on
                    // row 0 with showFirstRecommend set, and a GONE view takes no touches.
                    @Override
                    public void onClick(View v) {
                        HashMap<String,String> params = new HashMap<>();
                        // The locale value is the only parameter sent with the event, and the
                        // event id is a fixed string.
                        params.put("locale", isEnglish ? "en" : "zh-CN");
                        EventTracker.trackEvent(context, "1002044", params);
                        AppNavigator.openTeamList(context);
                    }
                });
            }
        }
    }

    /**
     * One layout serves all rows, matching the single view type returned above.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamViewHolder(LayoutInflater.from(context).inflate(R.layout.team_main_item, parent, false));
    }


    /**
     * Holds the card's views, looked up once when the layout is inflated.
     */
    class TeamViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView descText;
        private TextView examDateText;
        private TextView goalScoreText;
        private TextView todayCountText;
        private TextView yesterdayCountText;
        private TextView teamNumText;
        private TextView memberCountText;
        private TextView enterText;
        private RelativeLayout recommendLayout;

        public TeamViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_team_name);
            descText = itemView.findViewById(R.id.tv_desc);
            examDateText = itemView.findViewById(R.id.tv_exam_date);
            goalScoreText = itemView.findViewById(R.id.tv_goal_score);
            todayCountText = itemView.findViewById(R.id.tv_today_count);
            yesterdayCountText = itemView.findViewById(R.id.tv_yestoday_count);
            teamNumText = itemView.findViewById(R.id.tv_team_num);
            memberCountText = itemView.findViewById(R.id.tv_team_member);
            enterText = itemView.findViewById(R.id.tv_enter);
            recommendLayout = itemView.findViewById(R.id.rl_recommend);
        }
    }
}

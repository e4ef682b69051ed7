/*
 * Lists the members of a team with avatar, nickname, first role and, where allowed, a remove
 * button. Tapping a row opens the member detail screen keyed by TEAM_MEMBER_ID. Tapping remove
 * passes the member to the OnMemberRemoveListener given at construction. The adapter never changes
 * its own list, so removing the entry and refreshing are left to that listener.
 */
package com.rennevio.ui.team.adapter;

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
import com.rennevio.ui.team.entity.TeamDetailInfo;
import com.rennevio.utils.ImageManager;

import java.util.List;

/**
 * @ClassName TeamMemberAdapter
 * @Feature 团队成员的适配器
 **/

public class TeamMemberAdapter extends BaseRecyclerAdapter<TeamDetailInfo.Member> {
    /**
     * May be null, which makes the remove button a no-op.
     */
    private OnMemberRemoveListener listener;

    public TeamMemberAdapter(Context context, List<TeamDetailInfo.Member> list, OnMemberRemoveListener listener) {
        super(context, list);
        this.listener = listener;
    }

    /**
     * A single row type, so viewType is ignored when creating holders.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder != null && holder instanceof TeamMemberAdapter.MemberViewHolder) {
            final TeamDetailInfo.Member member = list.get(position);
            if (member != null) {
                ImageManager.loadCirUrlHead(context, member.getImage_url(),
                        ((TeamMemberAdapter.MemberViewHolder) holder).headImage, R.mipmap.user_default);
                ((TeamMemberAdapter.MemberViewHolder) holder).nameText.setText(member.getNickname());
                // Shows only the first role; a null or empty list hides the label. Setting
                // visibility in both branches clears state left by a previously bound member.
                if (member.getRoles() != null && member.getRoles().size() > 0) {
                    ((TeamMemberAdapter.MemberViewHolder) holder).positionText.setVisibility(View.VISIBLE);
                    ((TeamMemberAdapter.MemberViewHolder) holder).positionText.setText(member.getRoles().get(0));
                } else {
                    ((TeamMemberAdapter.MemberViewHolder) holder).positionText.setVisibility(View.GONE);
                }
                // The remove button appears only for members whose entry reports isRemovable().
                // Its click handler is attached even when it is hidden, but a GONE view receives
                // no taps.
                if (member.isRemovable()) {
                    ((TeamMemberAdapter.MemberViewHolder) holder).removeText.setVisibility(View.VISIBLE);
                } else {
                    ((TeamMemberAdapter.MemberViewHolder) holder).removeText.setVisibility(View.GONE);
                }
                ((TeamMemberAdapter.MemberViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Uses the same key and screen as the member rows in
                        // TeamDetailMembersAdapter.
                        bundle.putSerializable("TEAM_MEMBER_ID", member.getStudy_group_member_id());
                        AppNavigator.openTeamMemberDetail(context, bundle);
                    }
                });
                ((TeamMemberAdapter.MemberViewHolder) holder).removeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the member captured at bind time rather than a position, so the
                        // callback names the member that was on screen when tapped.
                        if (listener != null) {
                            listener.onRemove(member);
                        }
                    }
                });
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(LayoutInflater.from(context).inflate(R.layout.team_info_member_item, parent, false));
    }


    /**
     * Caches the four views each member row fills.
     */
    class MemberViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private ImageView headImage;
        private TextView positionText;
        private TextView removeText;

        public MemberViewHolder(@NonNull View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.iv_head);
            positionText = itemView.findViewById(R.id.tv_position);
            nameText = itemView.findViewById(R.id.tv_membe_name);
            removeText = itemView.findViewById(R.id.tv_remove);
        }
    }

    /**
     * Callback for the remove button. The implementer decides what removal means and must update
     * the list itself.
     */
    public interface OnMemberRemoveListener {
        /**
         * 移除成员
         */
        void onRemove(TeamDetailInfo.Member member);
    }
}

/*
 * Shows a list of TeamCommunity entries, one inflated row each, with the entry's name as the row
 * text, and passes a tapped row's entry to the OnCommunityClickListener given at construction. The
 * context and list come from BaseRecyclerAdapter, and every row uses the same view type and holder
 * class.
 */
package com.rennevio.ui.team.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.team.entity.TeamCommunity;

import java.util.List;

public class TeamCommunityAdapter extends BaseRecyclerAdapter<TeamCommunity> {
    /**
     * May be null; taps are then ignored.
     */
    private OnCommunityClickListener listener;

    public TeamCommunityAdapter(Context context, List<TeamCommunity> list,
            OnCommunityClickListener listener) {
        super(context, list);
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.team_community_item, parent, false);
        RecyclerView.ViewHolder holder = new CommunityViewHolder(view);

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * A null holder, a holder of another type or a null list element leaves the row as inflated,
     * with no text and no click handler set here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null && holder instanceof CommunityViewHolder) {
            TeamCommunity teamPractive = list.get(position);
            if (teamPractive != null) {
                CommunityViewHolder.getContentView((CommunityViewHolder) holder).setText(
                        teamPractive.getName());
                // The handler holds the entry bound at this bind, so a tap reports that entry even
                // after the holder has been reused for another position.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onCommunitySelected(teamPractive);
                        }

                    }
                });
            }
        }
    }


    /**
     * Finds the row's two text views once at creation so binds don't search the layout again; the
     * adapter reads the content view through the static accessor.
     */
    class CommunityViewHolder extends RecyclerView.ViewHolder {
        private TextView contentView;
        private TextView historyView;

        public CommunityViewHolder(@NonNull View itemView) {
            super(itemView);

            contentView = itemView.findViewById(R.id.tv_content);
            historyView = itemView.findViewById(R.id.tv_history);
        }

        static TextView getContentView(CommunityViewHolder holder) {
            return holder.contentView;
        }
    }

    /**
     * Implemented by the screen that hosts the list, to act on the chosen entry.
     */
    public interface OnCommunityClickListener {
        void onCommunitySelected(TeamCommunity teamCommunity);
    }
}

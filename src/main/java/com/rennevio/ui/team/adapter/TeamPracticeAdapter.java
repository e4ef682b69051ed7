/*
 * Shows a short list of practice entries, each with an icon and a title derived from its question
 * type plus a count of times practiced. TeamDetailMembersAdapter uses it as the nested list inside
 * its rows, where the listener opens the member detail. Every item reports taps through the same
 * argument-free callback.
 */
package com.rennevio.ui.team.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.team.entity.TeamPractive;

import java.util.List;

import app.device.QuestionTypeHelper;

/**
 * @ClassName TeamPracticeAdapter
 * @Feature 练习列表的适配器
 **/

public class TeamPracticeAdapter extends BaseRecyclerAdapter<TeamPractive> {
    private OnPracticeClickListener listener;

    /**
     * Convenience constructor with no listener, so taps on items are ignored.
     */
    public TeamPracticeAdapter(Context context, List<TeamPractive> list) {
        this(context, list, null);
    }

    public TeamPracticeAdapter(Context context, List<TeamPractive> list, OnPracticeClickListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder != null && holder instanceof TeamPracticeAdapter.PracticeViewHolder) {
            final TeamPractive practive = list.get(position);
            // QuestionTypeHelper maps the question type to both the icon resource and the title.
            // An entry's visuals therefore depend only on that one field plus the practice count.
            if (practive != null) {
                ((PracticeViewHolder) holder).headImage.setImageResource(QuestionTypeHelper.getIcon(practive.getQuestion_type()));
                ((PracticeViewHolder) holder).nameText.setText(QuestionTypeHelper.getTopicTitle(practive.getQuestion_type()));
                ((PracticeViewHolder) holder).timesText.setText(String.format(context.getString(R.string.tv_team_have_practiced_count), practive.getPractices_count()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener the tap is ignored. The callback carries no item or
                        // position, so the caller must already know what to open.
                        if (listener != null) {
                            listener.onPracticeClick();
                        }
                    }
                });

            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PracticeViewHolder(LayoutInflater.from(context).inflate(R.layout.team_member_prac_item, parent, false));
    }


    /**
     * Holds the icon, title and count views for one practice item.
     */
    class PracticeViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private ImageView headImage;
        private TextView timesText;

        public PracticeViewHolder(@NonNull View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.iv_head);
            nameText = itemView.findViewById(R.id.tv_name);
            timesText = itemView.findViewById(R.id.tv_times);
        }
    }

    /**
     * Implemented by whoever hosts the list; it learns only that some item was tapped.
     */
    public interface OnPracticeClickListener {
        void onPracticeClick();
    }
}

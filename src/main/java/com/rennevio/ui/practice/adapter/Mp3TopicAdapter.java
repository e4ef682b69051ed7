/*
 * Binds a list of Mp3Topic entries into rows from the mp3_main_item layout. Each row shows the
 * topic name and an icon chosen from the topic's model string, and tapping it opens that topic.
 * The list and context come from BaseRecyclerAdapter. onCreateViewHolder inflates a row and caches
 * its views in Mp3TopicViewHolder, and onBindViewHolder fills it and sets a click that runs
 * through onTopicClicked to openTopic. openTopic packs the model and name into a Bundle and hands
 * it to AppNavigator.openMp3Topic.
 */
package com.rennevio.ui.practice.adapter;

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
import com.rennevio.ui.practice.entity.Mp3Topic;

import java.util.List;

/**
 * MP3 topic list adapter for the MP3 practice main page.
 */
public class Mp3TopicAdapter extends BaseRecyclerAdapter<Mp3Topic> {

    public Mp3TopicAdapter(Context context, List<Mp3Topic> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so onCreateViewHolder never needs to look at viewType.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null && holder instanceof Mp3TopicViewHolder) {
            final Mp3Topic mp3Topic = list.get(position);
            // A null entry gets no text, icon or click listener on this bind.
            if (mp3Topic != null) {
                ((Mp3TopicViewHolder)holder).getNameView().setText(mp3Topic.getName());
                bindIcon(mp3Topic.getModel(), ((Mp3TopicViewHolder)holder).getIconView());
                // The listener is set on every bind, so a recycled row drops the listener of its
                // previous topic and opens the topic now bound to it.
                holder.itemView.setOnClickListener(v -> onTopicClicked(mp3Topic, v));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the parent
        // and leaves attaching it to RecyclerView.
        return new Mp3TopicViewHolder(LayoutInflater.from(context).inflate(R.layout.mp3_main_item, parent, false));
    }

    private void onTopicClicked(Mp3Topic topic, View view) {
        openTopic(topic);
    }

    private void openTopic(Mp3Topic topic) {
        Bundle bundle = new Bundle();
        // The model String goes under TOPIC_TYPE and the name under TOPIC_TITLE; the same model
        // value also picks the row icon in bindIcon.
        bundle.putSerializable("TOPIC_TYPE", topic.getModel());
        bundle.putSerializable("TOPIC_TITLE", topic.getName());
        AppNavigator.openMp3Topic(context, bundle);
    }

    /**
     * Maps a model string to its drawable. A null model throws NullPointerException, because a
     * switch on a String calls hashCode first.
     */
    private void bindIcon(String model, ImageView iconView) {
        int iconRes;
        switch (model) {
            case "read_alouds":
                iconRes = R.drawable.ic_mp3_ra_s;
                break;
            case "repeat_sentences":
                iconRes = R.drawable.ic_mp3_rs_s;
                break;
            case "retell_lectures":
                iconRes = R.drawable.ic_mp3_rl_s;
                break;
            case "answer_questions":
                iconRes = R.drawable.ic_mp3_asq_s;
                break;
            case "wfds":
                iconRes = R.drawable.ic_mp3_wfd_s;
                break;
            case "l_fib":
                iconRes = R.drawable.ic_mp3_fib_s;
                break;
            case "l_smw":
                iconRes = R.drawable.ic_mp3_smw_s;
                break;
            case "l_mcs":
                iconRes = R.drawable.ic_mp3_mcs_s;
                break;
            case "l_mcm":
                iconRes = R.drawable.ic_mp3_mcm_s;
                break;
            case "l_hcs":
                iconRes = R.drawable.ic_mp3_hcs_s;
                break;
            case "ssts":
                iconRes = R.drawable.ic_mp3_sst_s;
                break;
            case "hiws":
                iconRes = R.drawable.ic_mp3_hiw_s;
                break;
            case "ptea_respond_situations":
                iconRes = R.drawable.ic_mp3_rtsa_s;
                break;
            case "summarize_group_discussions":
                iconRes = R.drawable.ic_mp3_sgd_s;
                break;
            // Any model not listed above falls back to the same icon as "wfds".
            default:
                iconRes = R.drawable.ic_mp3_wfd_s;
                break;
        }
        iconView.setImageResource(iconRes);
    }

    /**
     * Looks up the name and icon views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class Mp3TopicViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView iconView;

        public Mp3TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_icon);
        }

        public TextView getNameView() {
            return nameView;
        }

        public ImageView getIconView() {
            return iconView;
        }
    }
}

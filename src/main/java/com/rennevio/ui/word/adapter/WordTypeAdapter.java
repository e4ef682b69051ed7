/*
 * Lists word types as cards and routes taps deeper. A parent type shows its icon, name and
 * description only, and tapping it opens its sub-types. A leaf type also shows learned and total
 * counts, its description and a colored progress ring, and tapping it opens its word set. The
 * modeType given at construction is forwarded to whichever screen opens.
 */
package com.rennevio.ui.word.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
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
import com.rennevio.ui.word.entity.WordType;
import com.rennevio.utils.ImageManager;
import com.rennevio.weight.CustomCircleProgressBar;

import java.util.List;

public class WordTypeAdapter extends BaseRecyclerAdapter<WordType> {
    /**
     * Sent as WORD_MODE_TYPE when a word set opens and as WORD_TYPE when sub-types open.
     */
    private String modeType;

    public WordTypeAdapter(Context context, List<WordType> list, String modeType) {
        super(context, list);
        this.modeType = modeType;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, so a single view type is enough.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Partial-update payloads get no special handling here and go straight to the base
        // implementation.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder != null && holder instanceof WordTypeViewHolder) {
            WordType wordType = list.get(position);
            if (wordType != null) {
                ImageManager.loadImageDetail(context, wordType.getIcon(), ((WordTypeViewHolder) holder).iconView, 0);

                ((WordTypeViewHolder) holder).nameText.setText(wordType.getName());

                // A parent puts its description in the count field and hides the ring and the
                // description line; a leaf makes both visible again, which a recycled holder needs
                // after showing a parent. For a leaf, color must be a string Color.parseColor
                // accepts, such as #RRGGBB, or binding throws; the ring gets the percentage as an
                // int, so a value of 66.7 would give a ring at 66 while the text shows 66.7%.
                if (wordType.isIs_parent())
                {
                    ((WordTypeViewHolder) holder).countText.setText(wordType.getDescription());

                    ((WordTypeViewHolder) holder).circleLayout.setVisibility(View.GONE);
                    ((WordTypeViewHolder) holder).descText.setVisibility(View.GONE);
                }
                else {
                    ((WordTypeViewHolder) holder).descText.setVisibility(View.VISIBLE);
                    ((WordTypeViewHolder) holder).circleLayout.setVisibility(View.VISIBLE);

                    ((WordTypeViewHolder) holder).countText.setText(String.format(context.getString(R.string.tv_you_get_it), wordType.getLearned_count(), wordType.getTotal_count()));

                    ((WordTypeViewHolder) holder).descText.setText(wordType.getDescription());

                    ((WordTypeViewHolder) holder).percentText.setText(Html.fromHtml(String.format(context.getString(R.string.tv_rate), wordType.getLearned_percentage() + "%")));

                    ((WordTypeViewHolder) holder).progressBar.setOutsideColor(Color.parseColor(wordType.getColor()));
                    ((WordTypeViewHolder) holder).progressBar.setProgress(wordType.getLearned_percentage().intValue());
                    ((WordTypeViewHolder) holder).percentText.setTextColor(Color.parseColor(wordType.getColor()));
                }

                // A new listener is set on each bind, so a recycled card opens the type it
                // currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Bundle bundle = new Bundle();
                        // Leaf types open their word set by id; parent types open the sub-type
                        // list with their id and their name as the title.
                        if (!wordType.isIs_parent())
                        {
                            bundle.putSerializable("WORD_SET_ID", wordType.getId());
                            bundle.putSerializable("WORD_MODE_TYPE", modeType);
                            AppNavigator.openWordSet(context, bundle);
                        }
                        else{
                            bundle.putSerializable("WORD_TYPE", modeType);
                            bundle.putSerializable("parent_id", wordType.getId());
                            bundle.putSerializable("word_title", wordType.getName());
                            AppNavigator.openSubWordTypes(context, bundle);
                        }

                    }
                });
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WordTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.word_main_item, parent, false));
    }

    /**
     * Looks up the card's views once per holder so binding does not search for them again.
     */
    class WordTypeViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView descText;
        private TextView countText;
        private TextView percentText;
        private CustomCircleProgressBar progressBar;
        private ImageView iconView;
        private RelativeLayout circleLayout;

        public WordTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            descText = itemView.findViewById(R.id.tv_desc);
            countText = itemView.findViewById(R.id.tv_count);
            percentText = itemView.findViewById(R.id.tv_pb);
            progressBar = itemView.findViewById(R.id.ccp_content);
            iconView = itemView.findViewById(R.id.iv_icon);
            circleLayout = itemView.findViewById(R.id.rl_circle);
        }
    }
}

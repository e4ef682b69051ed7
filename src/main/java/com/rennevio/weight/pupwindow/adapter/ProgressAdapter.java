/*
 * Shows one row per scoring component: a localized component name, a "score/max" label, a progress
 * bar filled to the score, and an info icon that hands the component to ShowListener. The list and
 * context come from BaseRecyclerAdapter, and nothing is stored per row beyond the views cached in
 * ItemViewHolder.
 */
package com.rennevio.weight.pupwindow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.practice.entity.Components;
import com.branelix.util.NumberUtilsV2;

import java.util.List;

public class ProgressAdapter extends BaseRecyclerAdapter<Components> {
    private ShowListener listener;

    public ProgressAdapter(Context context, List<Components> list, boolean isShowing, ShowListener listener) {
        super(context, list, isShowing);
        this.listener = listener;
    }

    /**
     * Called with the component whose info icon was tapped; only the icon, not the whole row,
     * triggers it.
     */
    public interface ShowListener {
        void show(Components components);
    }

    /**
     * Single view type, so every row inflates progress_item.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProgressAdapter.ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.progress_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder == null || !(holder instanceof ItemViewHolder)) {
            return;
        }
        final Components components = list.get(position);
        if (components == null) {
            return;
        }
        // The label shows the raw values joined by a slash. The bar below scales both values by 10
        // so that tenths survive the integer ProgressBar; for example, 6.5 out of 9 becomes
        // progress 65 of max 90. Each NumberUtilsV2 result for pattern "#" must parse as an int,
        // or Integer.parseInt throws NumberFormatException.
        String score = components.getScore()+"/"+components.getMax();
        ((ItemViewHolder)holder).tv_score.setText(score);
        // Maps the component id to its string resource; an id not listed here leaves tv_name
        // untouched, so it keeps whatever text it already had.
        switch (components.getCid()) {
            case "content":
                ((ItemViewHolder) holder).tv_name.setText(context.getString(R.string.tv_cid_content));
                break;
            case "vocab":
                ((ItemViewHolder) holder).tv_name.setText(context.getString(R.string.tv_cid_vocab));
                break;
            case "grammar":
                ((ItemViewHolder) holder).tv_name.setText(context.getString(R.string.tv_cid_grammar));
                break;
            case "spelling":
                ((ItemViewHolder) holder).tv_name.setText(context.getString(R.string.tv_cid_spelling));
                break;
            case "choice":
                ((ItemViewHolder) holder).tv_name.setText(context.getString(R.string.tv_cid_choice));
                break;
            case "form":
                ((ItemViewHolder) holder).tv_name.setText(context.getString(R.string.tv_cid_form));
                break;
            case "pronunciation":
                ((ItemViewHolder) holder).tv_name.setText(context.getString(R.string.tv_cid_pronunciation));
                break;
            case "fluency":
                ((ItemViewHolder) holder).tv_name.setText(context.getString(R.string.tv_cid_fluency));
                break;
            case "development":
                ((ItemViewHolder) holder).tv_name.setText(context.getString(R.string.tv_cid_development));
                break;
            case "linguistic":
                ((ItemViewHolder) holder).tv_name.setText(context.getString(R.string.tv_cid_linguistic));
                break;
            case "pair":
                ((ItemViewHolder) holder).tv_name.setText(context.getString(R.string.tv_cid_pair));
                break;
        }

        ((ItemViewHolder) holder).pb_score.setMax(Integer.parseInt(NumberUtilsV2.formatDoubleVal("#", components.getMax() * 10)));
        ((ItemViewHolder) holder).pb_score.setProgress(Integer.parseInt(NumberUtilsV2.formatDoubleVal("#", components.getScore() * 10)));

        ((ItemViewHolder)holder).iv_info.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // With no listener, the icon tap is ignored; the final components reference ties
                // the tap to the row bound here.
                if (listener != null) {
                    listener.show(components);
                }
            }
        });

    }

    /**
     * Caches the name, score label, progress bar and info icon, looked up once per inflated row.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_score;
        private ProgressBar pb_score;
        private ImageView iv_info;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_score = itemView.findViewById(R.id.tv_score);
            iv_info = itemView.findViewById(R.id.iv_info);
            pb_score = itemView.findViewById(R.id.pb_score);
        }
    }
}

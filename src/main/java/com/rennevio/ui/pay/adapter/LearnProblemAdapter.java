/*
 * Shows a list of LearnItem entries as single-title rows and opens a web page for the tapped
 * entry. onCreateViewHolder inflates vip_problem_item into a ProblemViewHolder, which looks up its
 * views once. onBindViewHolder then writes the item's title and attaches a click listener. The
 * click goes through onItemClicked to openWebInfo, which packs the item into a Bundle for
 * AppNavigator.openWebPage. Every position reports view type 0, so all rows share one layout.
 */
package com.rennevio.ui.pay.adapter;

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
import com.rennevio.ui.learning.entity.LearnItem;

import java.util.List;

public class LearnProblemAdapter  extends BaseRecyclerAdapter<LearnItem> {


    public LearnProblemAdapter(Context context, List<LearnItem> data) {
        super(context, data);
    }


    /**
     * The item goes into the Bundle as a Serializable under the key "WEB_INFO", and
     * AppNavigator.openWebPage gets the base class's context, so whatever reads the page's
     * arguments has to use this same key.
     */
    private void openWebInfo(LearnItem webInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("WEB_INFO", webInfo);
        AppNavigator.openWebPage(context, bundle);
    }

    /**
     * The clicked view is accepted but not used; only the captured item decides which page opens.
     */
    private void onItemClicked(LearnItem webInfo, View view) {
        openWebInfo(webInfo);
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returns early on a null holder or on one of another type, so the cast below cannot fail.
        if (holder == null || !(holder instanceof ProblemViewHolder)) {
            return;
        }
        // The row is read from the list held by the base class; a null entry returns before any
        // title or listener is set.
        LearnItem webInfo = list.get(position);
        if (webInfo == null) {
            return;
        }
        ((ProblemViewHolder) holder).titleView.setText(webInfo.getTitle());
        // The listener is set again on every bind because holders are reused across positions, and
        // each lambda captures that bind's item.
        holder.itemView.setOnClickListener(view -> onItemClicked(webInfo, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProblemViewHolder(LayoutInflater.from(context).inflate(R.layout.vip_problem_item, parent, false));
    }

    class ProblemViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private View divideView;

        public ProblemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_problem);
            divideView = itemView.findViewById(R.id.view_divide);
        }
    }
}

/*
 * Binds a list of FollowList.Shadow entries into RecyclerView rows, all built from one inflated
 * row layout. Each row shows a numbered title, an authors line built from a string resource, and a
 * horizontal strip of labels that is hidden when the entry has none. Taps on the row and taps on
 * any label both go to the single ShadowClickListener given at construction, and both pass the
 * bound Shadow. The context and the backing list are inherited from BaseRecyclerAdapter.
 */
package com.rennevio.ui.follow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.follow.entity.FollowList;
import com.rennevio.ui.practice.adapter.LabelAdapter;
import com.rennevio.utils.ScreenUtil;

import java.util.List;

public class FollowListAdapter extends BaseRecyclerAdapter<FollowList.Shadow> {

    /**
     * May be null; each click handler below checks it before calling, so a null listener makes
     * taps do nothing.
     */
    private ShadowClickListener listener;

    public FollowListAdapter(Context context, List<FollowList.Shadow> list, ShadowClickListener listener){
        super(context, list);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0, so onCreateViewHolder always builds a FollowViewHolder.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        return new FollowViewHolder(LayoutInflater.from(context).inflate(R.layout.follow_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder != null && holder instanceof FollowViewHolder){
            // Declared final so the anonymous click handlers below can capture this exact entry.
            final FollowList.Shadow shadow = list.get(position);
            // A null entry is left unbound. For serial_number 3 and name_without_num "Intro", the
            // title becomes "3. Intro".
            if(shadow!=null) {
                ((FollowViewHolder) holder).topic.setText(shadow.getSerial_number() + ". " + shadow.getName_without_num());
                ((FollowViewHolder) holder).times.setText(String.format(context.getString(R.string.tv_redio_teacher), shadow.getAuthors()));
                // A null or empty label list hides the strip. Otherwise each bind sets a new
                // horizontal layout manager and LabelAdapter. The width passed to LabelAdapter is
                // the screen width minus the title's width, for example 1080 - 400 = 680.
                if (shadow.getLabels() == null || shadow.getLabels().size() <= 0) {
                    ((FollowViewHolder) holder).tagList.setVisibility(View.GONE);
                } else {
                    ((FollowViewHolder) holder).tagList.setVisibility(View.VISIBLE);
                    ((FollowViewHolder) holder).tagList.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                    ((FollowViewHolder) holder).tagList.setAdapter(new LabelAdapter(context, shadow.getLabels(),false, new LabelAdapter.ItemClickListener2() {
                        // Tapping a label reports the same Shadow as tapping the row.
                        @Override
                        public void clickItem() {
                            if(listener!=null){
                                listener.onShadowClick(shadow);
                            }
                        }
                    }, ScreenUtil.getScreenWidth(context)- ScreenUtil.getWidgetWidth(((FollowViewHolder) holder).topic)));
                }

                ((FollowViewHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                    // This replaces the row's previous click listener, so a recycled row reports
                    // only its newly bound entry.
                    @Override
                    public void onClick(View v) {
                        if(listener!=null){
                            listener.onShadowClick(shadow);
                        }
                    }
                });
            }
        }
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class FollowViewHolder extends RecyclerView.ViewHolder{
        private TextView topic, times, detail;
        private RecyclerView tagList;
        private ImageView collectionIcon;
        private RelativeLayout itemLayout;

        public FollowViewHolder(@NonNull View itemView) {
            super(itemView);
            topic = itemView.findViewById(R.id.tv_topic);
            tagList = itemView.findViewById(R.id.rv_tag);
            times = itemView.findViewById(R.id.tv_times);
            detail = itemView.findViewById(R.id.tv_detail);
            collectionIcon = itemView.findViewById(R.id.iv_collection);
            itemLayout = itemView.findViewById(R.id.rl_item);
        }
    }

    /**
     * Receives the Shadow whose row or label was tapped.
     */
    public interface ShadowClickListener {
        void onShadowClick(FollowList.Shadow shadow);
    }
}

/*
 * Lists practice topics, one row per PracticeMenu, and opens a topic's practice screen when its
 * row is tapped. Each row shows the menu's head image, its name, a count of practiced out of
 * total, and its repeat rate as percent text and as the value of a circular progress bar, both
 * tinted with the menu's text color. A tap goes from the row listener through onMenuClick to
 * openPractice. openPractice packs the menu's fields and the adapter's learnType into a Bundle for
 * AppNavigator.openTopicPractice.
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
import com.rennevio.ui.practice.entity.PracticeMenu;
import com.rennevio.weight.CustomCircleProgressBar;

import java.util.List;

public class PracticeMenuAdapter extends BaseRecyclerAdapter<PracticeMenu> {
    /**
     * Given once at construction and added to the bundle of every practice opened from this list.
     */
    private String learnType;
    public PracticeMenuAdapter(Context context, List<PracticeMenu> list, String learnType) {
        super(context, list);
        this.learnType = learnType;
    }

    /**
     * The tapped view is not used; only the menu decides what opens.
     */
    private void onMenuClick(PracticeMenu menu, View view){
        openPractice(menu, learnType);
    }

    /**
     * Besides the context, the four keys below, spelled as written, carry all the data passed to
     * AppNavigator.openTopicPractice. menu.getHeadImage() is the same value that onBindViewHolder
     * binds as the row's image resource.
     */
    private void openPractice(PracticeMenu menu,  String learnType){
        Bundle bundle = new Bundle();
        bundle.putSerializable("TOPIC_TYPE",menu.getType());
        bundle.putSerializable("TOPIC_TITLE",menu.getName());
        bundle.putSerializable("LEARN_TYPE",learnType);
        bundle.putSerializable("IMGE_TYPE", menu.getHeadImage());
        AppNavigator.openTopicPractice(context, bundle);
    }
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder == null || !(holder instanceof MenuViewHolder)){
            return;
        }

        // A null entry returns before any view is set. Otherwise a repeat rate of 40 gives the
        // string argument "40%" to tv_repeat_times and the progress value 40 to the ring.
        PracticeMenu menu = list.get(position);
        if(menu == null){
            return;
        }

        ((MenuViewHolder)holder).headImage.setImageResource(menu.getHeadImage());
        ((MenuViewHolder)holder).nameView.setText(menu.getName());
        ((MenuViewHolder)holder).timeView.setText(String.format(context.getString(R.string.tv_topic_finished), menu.getTotal_practiced_count(),menu.getTotal_count()));
        ((MenuViewHolder)holder).repeatView.setText(String.format(context.getString(R.string.tv_repeat_times), menu.getRepeat_rate() + "%"));
        ((MenuViewHolder)holder).repeatView.setTextColor(menu.getTextColor());
        ((MenuViewHolder)holder).progressView.setOutsideColor(menu.getTextColor());
        ((MenuViewHolder)holder).progressView.setProgress(menu.getRepeat_rate());

        // The listener is replaced on every bind and captures this row's menu, so a reused holder
        // opens the topic it currently shows.
        holder.itemView.setOnClickListener(view -> onMenuClick(menu, view));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row is inflated from topic_type_item without attaching it to parent.
        return new MenuViewHolder(LayoutInflater.from(context).inflate(R.layout.topic_type_item,parent,false));
    }

    /**
     * Holds the topic_type_item views, looked up once per inflated row.
     */
    class MenuViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView timeView;
        private TextView repeatView;
        private ImageView headImage;
        private CustomCircleProgressBar progressView;
        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            repeatView = itemView.findViewById(R.id.tv_repeat);
            headImage = itemView.findViewById(R.id.iv_topic_head);
            progressView = itemView.findViewById(R.id.ccp_topic);
        }
    }
}

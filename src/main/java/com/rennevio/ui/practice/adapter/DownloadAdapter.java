/*
 * Shows download entries as rows from machine_download_item, each with a title, an icon and a tap
 * action picked by the entry's action string. "render" and "download" rows turn the entry into a
 * LearnItem and open it in the web screen through AppNavigator. "lock" rows show a
 * DownLoadPupwindow anchored on the icon, with the entry's contact title and url. Every row uses
 * one view type, and the divider is hidden on the last row only.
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
import com.rennevio.ui.learning.entity.LearnItem;
import com.rennevio.ui.practice.entity.MachineDownLoadEntity;
import com.rennevio.weight.pupwindow.DownLoadPupwindow;

import java.util.List;

public class DownloadAdapter extends BaseRecyclerAdapter<MachineDownLoadEntity.DownLoadInfo> {

    /**
     * Holds the popup made by the latest "lock" tap. Each tap builds a new instance and replaces
     * the one held before.
     */
    private DownLoadPupwindow popupWindow;

    public DownloadAdapter(Context context, List<MachineDownLoadEntity.DownLoadInfo> list, boolean showEmpty) {
        super(context, list,showEmpty);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0, so onCreateViewHolder ignores viewType and always builds
        // a DownloadViewHolder.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder == null) return;
        if(holder instanceof DownloadViewHolder){
            MachineDownLoadEntity.DownLoadInfo downLoadInfo = list.get(position);
            // A null entry returns before any view is set, so the holder keeps whatever its
            // previous bind put there.
            if(downLoadInfo==null) return ;
            ((DownloadViewHolder) holder).getTitleView().setText(downLoadInfo.getTitle());
            // A null action is treated as an unlisted one. Any action not listed clears the icon
            // and click listener left from the holder's earlier bind.
            switch (downLoadInfo.getAction() == null ? "" : downLoadInfo.getAction()){
                case "render":
                    ((DownloadViewHolder) holder).getTypeIcon().setImageResource(R.drawable.ic_more);
                    holder.itemView.setOnClickListener((v -> onRenderClick(downLoadInfo,v)));
                    break;
                case "lock":
                    ((DownloadViewHolder) holder).getTypeIcon().setImageResource(R.drawable.ic_lock);
                    // The popup is created inside the click, not at bind time, and is anchored on
                    // this holder's own type icon.
                    holder.itemView.setOnClickListener(v -> {
                        popupWindow = new DownLoadPupwindow();
                        popupWindow.showPupWindow(context,((DownloadViewHolder) holder).getTypeIcon(),downLoadInfo.getContact_title(),downLoadInfo.getContact_url());
                    });
                    break;
                case "download":
                    ((DownloadViewHolder) holder).getTypeIcon().setImageResource(R.drawable.ic_download);
                    holder.itemView.setOnClickListener(v -> onDownloadClick(downLoadInfo,v));
                    break;
                default:
                    ((DownloadViewHolder) holder).getTypeIcon().setImageDrawable(null);
                    holder.itemView.setOnClickListener(null);
                    break;
            }
            // Both branches are needed because holders are recycled. With 3 entries, position 2
            // hides the divider and positions 0 and 1 show it, so a holder moved from position 2
            // to 0 gets its divider back.
            if(position==list.size()-1){
                ((DownloadViewHolder) holder).getDivider().setVisibility(View.GONE);
            }else {
                ((DownloadViewHolder) holder).getDivider().setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DownloadViewHolder(LayoutInflater.from(context).inflate(R.layout.machine_download_item,parent,false));
    }

    /**
     * Converts the entry with LearnItem.downLoadToLearnItem and opens the web screen, the same
     * path onRenderClick takes.
     */
    private void onDownloadClick(MachineDownLoadEntity.DownLoadInfo downLoadInfo,View view) {
        //打开链接
        openWebPage(LearnItem.downLoadToLearnItem(downLoadInfo));
    }

    private void onRenderClick(MachineDownLoadEntity.DownLoadInfo downLoadInfo,View view) {
        openWebPage(LearnItem.downLoadToLearnItem(downLoadInfo));
    }

    /**
     * The item goes in as a Serializable under "WEB_INFO", so the launched screen finds it only
     * under that key.
     */
    private void openWebPage(LearnItem item){
        Bundle bundle = new Bundle();
        bundle.putSerializable("WEB_INFO",item);
        AppNavigator.startWebActivity(context, bundle);
    }

    /**
     * Looks up the title, icon and divider once when the row is created, so each bind reuses them
     * instead of searching the layout again.
     */
    class DownloadViewHolder extends RecyclerView.ViewHolder{
        private TextView titleView;
        private ImageView typeIcon;
        private View divider;
        public DownloadViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
            typeIcon = itemView.findViewById(R.id.iv_type);
            divider = itemView.findViewById(R.id.view_divide);
        }

        public ImageView getTypeIcon() {
            return typeIcon;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public View getDivider() {
            return divider;
        }
    }
}

/*
 * Shows a fixed number of pictures from a list, loading each String entry as an image path and
 * opening the image preview at that index when tapped. The item count comes from the constructor
 * rather than from the list, so count must not exceed list.size(), or list.get throws an
 * IndexOutOfBoundsException. One picture can be enlarged to a fixed square when fixedSize is set.
 */
package com.rennevio.ui.community.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.utils.DensityUtil;
import com.rennevio.utils.ImageManager;

import java.io.Serializable;
import java.util.List;

public class PicPreviewAdapter extends BaseRecyclerAdapter {
    /**
     * Number of cells shown; it is set once in the constructor.
     */
    private int itemCount;
    /**
     * When true and itemCount is 1, the single picture becomes 180dp square.
     */
    private boolean fixedSize;

    public PicPreviewAdapter(Context context, List list, int count) {
        // fixedSize defaults to false, so each picture keeps its layout size.
        this(context, list, count, false);
    }

    public PicPreviewAdapter(Context context, List list, int count, boolean fixedSize) {
        super(context, list);
        this.itemCount = count;
        this.fixedSize = fixedSize;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null && holder instanceof PreviewViewHolder) {
            // A single picture is shown at a fixed 180dp size
            if (itemCount == 1 && fixedSize) {
                // The picture's parent must be a RelativeLayout, because the params are cast to
                // RelativeLayout.LayoutParams.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((PreviewViewHolder)holder).pictureView.getLayoutParams();
                layoutParams.width = DensityUtil.dp2px(180);
                layoutParams.height = DensityUtil.dp2px(180);
                ((PreviewViewHolder)holder).pictureView.setLayoutParams(layoutParams);
            }
            // Entries that are not Strings get no image load and no click handler.
            if (list.get(position) instanceof String) {
                String path = (String) list.get(position);
                ImageManager.loadImageDetail(context, path, ((PreviewViewHolder)holder).pictureView, R.mipmap.ape_logo);
                ((PreviewViewHolder)holder).pictureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The preview receives the whole list and the tapped position.
                        bundle.putSerializable("imageList", (Serializable) list);
                        bundle.putSerializable("imageIndex", position);
                        AppNavigator.openImagePreview(context, bundle);
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PreviewViewHolder(LayoutInflater.from(context).inflate(R.layout.community_pic_item, parent, false));
    }

    /**
     * Looks up the picture view once for each cell.
     */
    class PreviewViewHolder extends RecyclerView.ViewHolder {
        private ImageView pictureView;

        public PreviewViewHolder(@NonNull View itemView) {
            super(itemView);
            pictureView = itemView.findViewById(R.id.iv_icp);
        }
    }


}

/*
 * Fills banner pages by inflating a layout, keeping its image view, and loading each page's image
 * address into that view with rounded corners; createView must run before UpdateUI, since only
 * createView sets the view.
 */
package com.rennevio.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.rennevio.R;
import com.rennevio.utils.DensityUtil;
import com.rennevio.utils.ImageManager;

import com.bigkoo.convenientbanner.holder.Holder;

/**
 * 轮播图条目视图，按图片地址加载圆角图片
 */

public class LocalImageHolderView implements Holder<String> {
    /**
     * Holds the last inflated page's view; null until createView runs.
     */
    private ImageView MSimpleDraweeView;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_banner, null);
        MSimpleDraweeView = view.findViewById(R.id.iv_banner);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // The corner radius is 8dp converted to pixels for the screen, with a default banner
        // resource also passed.
        ImageManager.loadRoundUrlNoCenter(context, data,MSimpleDraweeView, DensityUtil.dp2px(8.0F),R.mipmap.default_banner);
    }
}

/*
 * Pager adapter that shows one zoomable PhotoView page per image string, with a position counter,
 * and closes the browsing activity when a photo is tapped. Each page view is added to the
 * container and also returned as the page key. That is why isViewFromObject compares by identity
 * and destroyItem removes that same view.
 */
package com.rennevio.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.rennevio.R;
import com.rennevio.ui.home.ImageBrowseActivtiy;
import com.rennevio.utils.ImageManager;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class ImageBrowseAdapter extends PagerAdapter {
    private List<String> images;
    private Context context;
    private final LayoutInflater inflater;

    public ImageBrowseAdapter(Context context, List<String> images) {
        this.images = images;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return (view == object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Ignores the tap coordinates; the context must be an ImageBrowseActivtiy or the cast throws.
     */
    private void onPhotoTap(ImageView view, float x, float y) {
        ((ImageBrowseActivtiy)context).finish();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View pageView = inflater.inflate(R.layout.image_browse_item, null);
        PhotoView photoView = pageView.findViewById(R.id.pv_image);
        TextView indexText = pageView.findViewById(R.id.tv_index);

        ImageManager.loadImageDetail(context, images.get(position), photoView, R.mipmap.ape_logo);
        // The counter is one-based, so position 2 of 7 images shows "3/7".
        indexText.setText((position + 1) + "/" + images.size());
        photoView.setOnPhotoTapListener(
            (view, x, y)  -> onPhotoTap(view, x, y));
        // Under the PagerAdapter contract the adapter adds the page to the container itself.
        container.addView(pageView);
        return pageView;
    }
}

/*
 * Reads a list of image strings and a start index from the launching intent, then pages through
 * the images in a ViewPager backed by ImageBrowseAdapter.
 */
package com.rennevio.ui.home;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.rennevio.databinding.ImageBrowseActivityBinding;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.home.adapter.ImageBrowseAdapter;

import java.util.List;

public class ImageBrowseActivtiy extends BaseActivity {
    public static final String IMAGE_LIST_KEY = "imageList";
    public static final String IMAGE_INDEX_KEY = "imageIndex";
    private ImageBrowseActivityBinding binding;
    private List<String> imageList;
    private ImageBrowseAdapter adapter;

    private void setupAdapter() {
        setFullScreen(false);

        // With no images the pager gets no adapter and stays empty.
        if (imageList == null || imageList.isEmpty()) return;
        // If the extra is missing, the first image is shown.
        int index = getIntent().getIntExtra(IMAGE_INDEX_KEY, 0);
        adapter = new ImageBrowseAdapter(context, imageList);
        binding.imagePager.setAdapter(adapter);
        binding.imagePager.setCurrentItem(index);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast: the caller must put a Serializable List of String, such as an ArrayList,
        // under IMAGE_LIST_KEY.
        imageList = (List<String>) getIntent().getSerializableExtra(IMAGE_LIST_KEY);
        binding = ImageBrowseActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupAdapter();
    }
}

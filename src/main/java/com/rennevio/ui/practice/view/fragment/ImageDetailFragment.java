/*
 * Shows one image whose URL arrives through the fragment arguments. newInstance stores the URL
 * under IMAGE_URL_KEY, onCreate reads it back, onCreateView inflates the binding, and
 * onViewCreated passes the URL and the binding's photo view to ImageManager. A tap on the photo
 * closes the page only when the fragment's context is an ImageLookActivity; in any other host the
 * tap does nothing.
 */
package com.rennevio.ui.practice.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.rennevio.R;
import com.rennevio.databinding.PicShowFragmentBinding;
import com.rennevio.ui.base.BaseFragment;
import com.rennevio.ui.practice.view.activity.ImageLookActivity;
import com.rennevio.utils.ImageManager;

/**
 * Fragment responsible for showing a single image
 */
public class ImageDetailFragment extends BaseFragment {

    public static final String IMAGE_URL_KEY = "IMAGE_URL";

    private PicShowFragmentBinding binding;
    private String imageUrl;

    /**
     * Putting the URL in the arguments Bundle, rather than in a constructor, means the framework
     * restores it when it recreates the fragment.
     */
    public static ImageDetailFragment newInstance(String url) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(IMAGE_URL_KEY, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to be made through newInstance; without arguments, getArguments()
        // returns null and this line throws.
        imageUrl = getArguments().getString(IMAGE_URL_KEY);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PicShowFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so binding is already set when loadImage reads
        // binding.photoView.
        loadImage();
    }

    /**
     * Loads the image into the image detail view and adds tap listeners.
     */
    private void loadImage() {
        ImageManager.loadImageDetail(context, imageUrl, binding.photoView,
                R.mipmap.default_banner);
        // The listener is set on the freshly inflated view, so each recreated view gets it again.
        binding.photoView.setOnPhotoTapListener((view, x, y) -> onPhotoTap(view, x, y));
    }

    /**
     * Closes the page when the photo is tapped inside an {@link ImageLookActivity}.
     */
    private void onPhotoTap(ImageView view, float x, float y) {
        if (context instanceof ImageLookActivity) {
            ((ImageLookActivity) context).closePage();
        }
    }
}

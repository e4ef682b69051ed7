/*
 * Full-screen, landscape image viewer that shows the image URL passed in the intent inside an
 * ImageDetailFragment. initView sets up the window, places the fragment, wires the two buttons and
 * subscribes to TimeEvent broadcasts on RxBus. Those events update a timer text over the image.
 * Tapping the thumbnail flips between landscape and portrait, and tapping the photo closes the
 * screen.
 */
package com.rennevio.ui.practice.view.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rennevio.R;
import com.rennevio.databinding.ImageLookBinding;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.practice.entity.TimeEvent;
import com.rennevio.ui.practice.view.fragment.ImageDetailFragment;
import com.branelix.rxbus.RxBus;
import com.branelix.util.date.DateUtils;

import rx.functions.Action1;

public class ImageLookActivity extends BaseActivity {

    /**
     * Callers must put the URL under this exact key; a missing extra gives the fragment a null
     * URL.
     */
    public static final String EXTRA_IMAGE_URL = "IMAGED_URL";

    private ImageLookBinding binding;
    private String imageUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageLookBinding.inflateView(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void subscribeTimeEvents() {
        // The subscription is stored in the inherited subscription field. Only event types 17 and
        // 18 change the text, and all other types are ignored.
        subscription = RxBus.getDefault().toObservable(TimeEvent.class).subscribe(new Action1<TimeEvent>() {
            @Override
            public void call(TimeEvent event) {
                if (event == null) {
                    return;
                }
                int type = event.getType();
                switch (type) {
                    // The event time is formatted as minutes and seconds and inserted into the
                    // matching string resource, so for type 17 and type 18 only the surrounding
                    // text differs.
                    case 17:
                        binding.indexText.setText(String.format(getString(R.string.tv_time_passed_),
                                DateUtils.timeStampToDateStr(event.getTime(), DateUtils.FORMAT_MM_SS, true)));
                        break;
                    case 18:
                        binding.indexText.setText(String.format(getString(R.string.tv_please_prepare),
                                DateUtils.timeStampToDateStr(event.getTime(), DateUtils.FORMAT_MM_SS, true)));
                        break;
                }
            }
        });
    }

    private void initView() {
        setFullScreen(false);
        setSystemBarsVisible(false);
        // Landscape is requested from the start; toggleOrientation can change it later.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        imageUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL);
        // The fragment is added with replace, so recreating this screen does not stack a second
        // image fragment in the same container.
        showFragment(R.id.fl_pic, ImageDetailFragment.newInstance(imageUrl));

        binding.thumbnail.setOnClickListener(this::toggleOrientation);
        binding.photo.setOnClickListener(this::onCloseClick);

        subscribeTimeEvents();
    }

    /**
     * Decides from the current display rotation: at ROTATION_0 or ROTATION_180 it requests
     * landscape, otherwise portrait. For example, a display at ROTATION_90 switches to portrait.
     * If the window service is unavailable the tap does nothing.
     */
    private void toggleOrientation(View view) {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            int rotation = wm.getDefaultDisplay().getRotation();
            if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    private void onCloseClick(View view) {
        appManager.finishActivity(this);
    }

    /**
     * commit() runs the transaction asynchronously, so the fragment is not attached yet when this
     * method returns.
     */
    private void showFragment(@IdRes int containerId, Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, fragment)
                .commit();
    }

    // 实例方法，可在任何地方调用
    public void closePage() {
        appManager.finishActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the child views of the frame after the base teardown; the null check guards
        // against a layout variant with no frame view.
        if (binding.frame != null) {
            binding.frame.removeAllViews();
        }
    }
}

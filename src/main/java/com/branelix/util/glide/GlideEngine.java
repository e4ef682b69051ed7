/*
 * Loads images into ImageView widgets through Glide, as the picture library's ImageEngine, and is
 * handed out as one shared instance. Every method first asks
 * ActivityCompatHelper.assertValidRequest whether the context can still take a request, and
 * returns without doing anything if it cannot. The load methods then build one Glide request each:
 * a plain load, a 180x180 centre-cropped grid thumbnail, a smaller rounded album cover decoded as
 * a bitmap, or a load whose size is set by the caller. pauseRequests and resumeRequests act on the
 * requests Glide tracks for that same context. The class holds no state apart from the shared
 * instance.
 */
package com.branelix.util.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * <p>
 * Glide 图片加载引擎实现
 */
public class GlideEngine implements ImageEngine {

    /**
     * Private, so the holder class below is the only place an instance is created.
     */
    private GlideEngine() { }

    /**
     * 用法
     * GlideEngine.createGlideEngine();
     */
    public static GlideEngine createGlideEngine() {
        // InstanceHolder is initialised by the JVM on its first use here, and class initialisation
        // runs once, so every call returns the same object.
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final GlideEngine instance = new GlideEngine();
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // A rejected context starts no request and leaves the view's current content as it is.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载相册目录封面
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // A new RequestOptions per call; the same size, centre crop and placeholder as the grid,
        // plus half size and rounded corners.
        BaseRequestOptions<RequestOptions> options = new RequestOptions()
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(0);
        // asBitmap decodes to a still Bitmap, and the 0.5 multiplier scales the 180x180 override
        // to roughly 90x90 pixels.
        Glide.with(context)
                .asBitmap()
                .apply(options)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载图片列表图片
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // override fixes the decode size at 180x180 whatever the view measures, and CenterCrop
        // fills that square by cutting the longer side.
        BaseRequestOptions<RequestOptions> options = new RequestOptions()
                .override(180, 180)
                .transform(new CenterCrop())
                .placeholder(0);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 暂停加载
     */
    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Guarded like the loads, so a rejected context reaches neither pause nor resume.
        Glide.with(context).pauseRequests();
    }

    /**
     * 恢复请求
     */
    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Only requests previously paused for this same context's Glide manager are restarted.
        Glide.with(context).resumeRequests();
    }

    /**
     * 加载图片(指定最大宽高)
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The caller's width and height replace the view's measured size as Glide's target size.
        BaseRequestOptions<RequestOptions> options = new RequestOptions()
                .override(maxWidth, maxHeight);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }
}

package com.branelix.util.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.g0_2;
import com.bumptech.glide.load.resource.bitmap.n_2;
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
     * Private, so the only instance is the one createGlideEngine returns.
     */
    private GlideEngine() { }

    /**
     * 用法
     * GlideEngine.createGlideEngine();
     */
    public static GlideEngine createGlideEngine() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: JVM class initialization creates the instance once, on the first
     * createGlideEngine call, without explicit locking.
     */
    private static final class InstanceHolder {
        static final GlideEngine instance = new GlideEngine();
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // A context rejected by ActivityCompatHelper starts no request; the call simply returns.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.F(context)
                .r(url)
                .q1(imageView);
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
        // A new RequestOptions per call; the same x0(180, 180), n_2 and y0(0) as the grid, plus
        // I0(0.5f) and g0_2(8) passed to S0.
        BaseRequestOptions<RequestOptions> options = new RequestOptions()
                .x0(180, 180)
                .I0(0.5f)
                .S0(new n_2(), new g0_2(8))
                .y0(0);
        Glide.F(context)
                .v()
                .a(options)
                .r(url)
                .q1(imageView);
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
        BaseRequestOptions<RequestOptions> options = new RequestOptions()
                .x0(180, 180)
                .S0(new n_2())
                .y0(0);
        Glide.F(context)
                .r(url)
                .a(options)
                .q1(imageView);
    }

    /**
     * 暂停加载
     */
    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Guarded like the loads, so a rejected context reaches neither U nor W.
        Glide.F(context).U();
    }

    /**
     * 恢复请求
     */
    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.F(context).W();
    }

    /**
     * 加载图片(固定尺寸 180x180)
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        BaseRequestOptions<RequestOptions> options = new RequestOptions()
                .x0(180, 180);
        Glide.F(context)
                .r(url)
                .a(options)
                .q1(imageView);
    }
}

/*
 * Loads images into ImageViews through Glide with fixed option sets: a placeholder, a cache
 * policy, an optional 100×100 size, and circle or rounded-corner transforms. Most loaders come in
 * pairs that take either an int resource id or a String URL. It also grabs a video frame as a
 * Drawable, builds an android.resource Uri for a resource id, and wraps a drawable in a
 * SpannableString. Only resourceIdToUri needs an instance, for the Context it stores; every other
 * method is static and takes its own Context.
 */
package com.rennevio.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.ImageView;

import com.rennevio.R;
import com.branelix.util.glide.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageManager {

    private Context mContext;

    /**
     * Target size in pixels passed to override, so these loads are requested at 100×100 whatever
     * the source size.
     */
    private static final int OVERRIDE_WIDTH = 100;
    private static final int OVERRIDE_HEIGHT = 100;

    //已知的人性别选择 1是男 2是女
    private static final int SEX_MAN = 1;
    private static final int SEX_WOMAN = 2;
    private static final int SEX_UNKNOW = 3;

    public ImageManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 获取视频资源的缩略图
     *
     * @param context
     * @param videoId
     * @return
     */
    public static Drawable getThumbnail(Context context, int videoId) {
        Uri videoUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + videoId);
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(context, videoUri);
            // 取得第1秒处的帧图片
            Bitmap cover = media.getFrameAtTime(1000000, 0);
            return new BitmapDrawable(context.getResources(), cover);
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * 将资源文件转化为Uri
     * @param id 资源id
     */
    public Uri resourceIdToUri(int id) {
        // Same URI form as getThumbnail, built with the Context given to the constructor.
        return Uri.parse(ANDROID_RESOURCE + mContext.getPackageName() + "/" + id);
    }

    /**
     * 从下标加载图片
     * @param context
     */
    public static void loadImageDetail(Context context, int url, ImageView imageView, int resIcon) {
        // The memory cache is skipped, but DiskCacheStrategy.ALL keeps both source and transformed
        // data on disk, so repeat loads come from disk. dontAnimate shows the result without a
        // fade.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(resIcon)
                .skipMemoryCache(true)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * 从网络加载图片
     *
     * @param context
     * @param url
     * @param imageView
     * @param resIcon
     */
    public static void loadImageDetail(Context context, String url, ImageView imageView, int resIcon) {
        // Same options as the int overload; only the model handed to Glide differs.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(resIcon)
                .skipMemoryCache(true)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * 将资源的下标加载至ImageView中
     *
     * @param context   上下文
     * @param url       资源下标(R.drawable.icon)
     * @param imageView 存储图像的View
     * @param resIcon   无图片时显示的图片
     */
    public static void loadUrlHead(Context context, int url, ImageView imageView, int resIcon) {
        // Unlike the String overload below, this one also skips the memory cache.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(resIcon)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(OVERRIDE_WIDTH, OVERRIDE_HEIGHT);//指定图片的尺寸
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * 将网络图片URL加载至ImageView中
     *
     * @param context   上下文
     * @param url       网络图片路径
     * @param imageView 存储图像的View
     * @param resIcon   无图片时显示的图片
     */
    public static void loadUrlHead(Context context, String url, ImageView imageView, int resIcon) {
        // Keeps the memory cache, so a repeated URL can be served from memory.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(resIcon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(OVERRIDE_WIDTH, OVERRIDE_HEIGHT);//指定图片的尺寸
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    public static void loadCirUrlHead(Context context, String url, ImageView imageView, int resIcon) {
        // Any exception thrown while building or starting the request is printed and swallowed, so
        // it never reaches the caller.
        try {
            RequestOptions options = new RequestOptions();
            options.placeholder(resIcon)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(OVERRIDE_WIDTH, OVERRIDE_HEIGHT)
                    .transform(new GlideCircleTransform());
            Glide.with(context).load(url).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadCirUrlHead(Context context, int url, ImageView imageView, int resIcon) {
        try {
            RequestOptions options = new RequestOptions();
            options.placeholder(resIcon)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(OVERRIDE_WIDTH, OVERRIDE_HEIGHT)
                    .transform(new GlideCircleTransform());
            Glide.with(context).load(url).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRoundInt(Context mContext, int url, ImageView imageView, int radius, int resIcon) {
        // CenterCrop runs before RoundedCorners. The image is first cropped to fill the view, and
        // the corners are then rounded on that cropped shape. The radius is in pixels.
        RoundedCorners roundTransform = new RoundedCorners(radius);
        RequestOptions options = new RequestOptions();
        options.placeholder(resIcon)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .transform(new CenterCrop(), roundTransform);
        Glide.with(mContext).load(url).apply(options).into(imageView);
    }
    /**
     * 加载圆角图片
     * @param context 上下文
     * @param url  图片地址
     * @param view 加载的imageview
     * @param radius 圆角半径
     * @param resIcon  占位图片资源
     */
    public static void loadRoundUrl(Context context, String url, ImageView view, int radius, int resIcon) {
        RoundedCorners roundTransform = new RoundedCorners(radius);
        RequestOptions options = new RequestOptions();
        options.placeholder(resIcon)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .transform(new CenterCrop(), roundTransform)
        ;
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    public static void loadRoundUrlCenter(Context context, String url, ImageView view, int radius, int resIcon) {
        // Same request as loadRoundUrl, but exceptions are printed and swallowed instead of
        // reaching the caller.
        try {
            RoundedCorners roundTransform = new RoundedCorners(radius);
            RequestOptions options = new RequestOptions();
            options.placeholder(resIcon)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .transform(new CenterCrop(), roundTransform)
            ;
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Differs from loadRoundUrl only in passing FitCenter instead of CenterCrop as the first transformation.
     */
    public static void loadRoundUrlNoCenter(Context context, String url, ImageView view, int radius, int resIcon) {
        // FitCenter scales the whole image to fit without cropping, so the rounded corners follow
        // the scaled image rather than the view's edges.
        RoundedCorners roundTransform = new RoundedCorners(radius);
        RequestOptions options = new RequestOptions();
        options.placeholder(resIcon)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .transform(new FitCenter(), roundTransform)
        ;
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(view);
    }


    public static void loadUrlImageUser(Context context, String url, ImageView imageView) {
        // Uses a fixed user_default placeholder and the same 100×100 size as OVERRIDE_WIDTH and
        // OVERRIDE_HEIGHT, written out as literals.
        int placeHolder = R.mipmap.user_default;
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(placeHolder)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(100, 100);//指定图片的尺寸
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }


    /**
     * 生成显示图片的SpannableString
     * @param context
     * @param resourcId
     * @return
     */
    public static SpannableString setSpan(Context context, int resourcId) {
        // The span covers all four placeholder characters, so they show as one image while the
        // underlying text stays "pics".
        SpannableString spannableString = new SpannableString("pics");
        // 获取图片资源
        Drawable drawable = context.getResources().getDrawable(resourcId);
        // 设置高度宽度
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        // With INCLUSIVE_EXCLUSIVE, text inserted at the start joins the span, but text appended
        // at the end does not.
        spannableString.setSpan(span, 0, spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static final String FOREWARD_SLASH = "/";
    /**
     * Scheme prefix used by resourceIdToUri; getThumbnail writes the same prefix inline.
     */
    public static final String ANDROID_RESOURCE = "android.resource://";

}

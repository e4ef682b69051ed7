package com.rennevio.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.line.Line;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.telegram.Telegram;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.whatsapp.WhatsApp;

/**
 * Shares a link to one platform each (through ShareSDK), or through the system's share sheet.
 */
public class ShareCostomUtils {

    /**
     * Whether the app with the given package is installed.
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void share(String platform, String title, String text, String url, String imageUrl) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        params.setUrl(url);
        if (!TextUtils.isEmpty(imageUrl)) params.setImageUrl(imageUrl);
        ShareSDK.getPlatform(platform).share(params);
    }

    public static void shareWeChat(Context context, String title, String url, String imageUrl, String msg) {
        share(Wechat.NAME, title, msg, url, imageUrl);
    }

    public static void shareWechatMoments(Context context, String title, String url, String imageUrl, String msg) {
        share(WechatMoments.NAME, title, msg, url, imageUrl);
    }

    public static void shareWechatFavorite(Context context, String title, String url, String imageUrl, String msg) {
        share(WechatFavorite.NAME, title, msg, url, imageUrl);
    }

    public static void shareQQ(Context context, String title, String url, String imageUrl, String msg) {
        share(QQ.NAME, title, msg, url, imageUrl);
    }

    public static void shareQZon(Context context, String title, String url, String imageUrl, String msg) {
        share(QZone.NAME, title, msg, url, imageUrl);
    }

    /**
     * Weibo takes the link inside the text.
     */
    public static void shareSinaShare(Context context, String msg, String url, String imageUrl) {
        share(SinaWeibo.NAME, null, msg + "\n" + url, null, imageUrl);
    }

    public static void shareSinaShareV2(Context context, String msgWithUrl, String imageUrl) {
        share(SinaWeibo.NAME, null, msgWithUrl, null, imageUrl);
    }

    public static void shareTelegram(Context context, String msg, String url, String imageUrl) {
        share(Telegram.NAME, null, msg + "\n" + url, null, imageUrl);
    }

    public static void shareFacebook(String msg, String url) {
        share(Facebook.NAME, null, msg, url, null);
    }

    public static void shareLine(String msg, String url) {
        share(Line.NAME, null, msg + "\n" + url, null, null);
    }

    public static void shareWhatsApp(String title, String msg, String url) {
        share(WhatsApp.NAME, null, title + "\n" + msg + "\n" + url, null, null);
    }

    /**
     * Text through the system share sheet, titled with title.
     */
    public static void sysShare(Context context, String content, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        start(context, Intent.createChooser(intent, title));
    }

    /**
     * A file through the system share sheet; the file is handed over through the app's
     * FileProvider.
     */
    public static void sysShare(Context context, File file, String title) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, Intent.createChooser(intent, title));
    }

    /**
     * Text straight to the app with packageName when it is installed, else through the share
     * sheet.
     */
    public static void sysPointShare(Context context, String content, String title, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        if (isAvilible(context, packageName)) {
            intent.setPackage(packageName);
            start(context, intent);
        } else {
            start(context, Intent.createChooser(intent, title));
        }
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

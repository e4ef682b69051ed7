/*
 * Builds and shows a ShareSDK one-key share panel for a title, description, link and optional
 * image, and wraps direct shares to single platforms. The six-argument share sets up an
 * OnekeyShare, adds custom tiles, rewrites Line content, hides platforms by mode, and then shows
 * the panel. The showShare flag picks the mode: when true, extra Telegram and system-chooser tiles
 * appear and WechatFavorite is hidden; when false, five overseas platforms are hidden instead.
 * Tile click handlers call shareViaTelegram, shareViaSystem or TextViewUtils.copy, and those
 * wrappers reach the private helpers that build Platform.ShareParams or a plain-text ACTION_SEND
 * chooser.
 */
package com.rennevio.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.facebookmessenger.FacebookMessenger;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.line.Line;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.telegram.Telegram;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.whatsapp.WhatsApp;

import com.rennevio.R;
import com.branelix.util.ToastUtils;

public class ShareUtils {

    /**
     * Passes showShare as false, so the Telegram and share-more tiles are left out and Line,
     * Telegram, Facebook, Messenger and WhatsApp are hidden.
     */
    public static void share(Context context, String title, String des, String url, String imgUrl) {
        share(context, title, des, url, imgUrl,false);
    }

    public static void share(Context context, String title, String des, String url, String imgUrl, boolean showShare) {
        final OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(des);
        // A null or empty imgUrl falls back to the bundled logo, decoded to a Bitmap and sent as
        // image data rather than as a link.
        if (!TextUtils.isEmpty(imgUrl)) {
            oks.setImageUrl(imgUrl);
        } else {
            oks.setImageData(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ape_logo));
        }
        // The same url is used both as the title link and as the content link.
        oks.setUrl(url);

        if (showShare) {
            // This Telegram tile is the only way to reach Telegram, because the built-in Telegram
            // platform is hidden in both modes further down. Its click shares the description and
            // url as text only.
            oks.setCustomerLogo(BitmapFactory.decodeResource(context.getResources(), cn.sharesdk.onekeyshare.R.drawable.ssdk_oks_classic_telegram), context.getString(R.string.tv_telegram), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareViaTelegram(des, url, imgUrl);
                }
            });
        }

        // The copy-link tile is added in both modes. Its click shows the toast before copying and
        // ignores the boolean that copy returns, so the toast appears even if the copy fails.
        oks.setCustomerLogo(BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_copy_link), context.getString(R.string.tv_copy_the_link), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.getInstance(context).shortToast(R.string.tv_copy_the_link);
                TextViewUtils.copy(context, url);
            }
        });
        if (showShare) {
            oks.setCustomerLogo(BitmapFactory.decodeResource(context.getResources(), R.mipmap.img_vip), context.getString(R.string.tv_share_more), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The description and url are joined with a newline into one plain-text extra
                    // for the system chooser.
                    shareViaSystem(context, des + "\n" + url, "分享");
                }
            });
        }
        // Runs once per platform the user picks. Only Line is changed: share type 4, text set to
        // description plus newline plus url, and the image set to the raw imgUrl even when that is
        // empty.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (Line.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(4);
                    paramsToShare.setText(des + "\n" + url);
                    paramsToShare.setImageUrl(imgUrl);
                }
            }
        });
        // The hidden sets are exclusive: false mode hides the five overseas platforms, and true
        // mode hides only WechatFavorite.
        if (!showShare){
            oks.addHiddenPlatform(Line.NAME);
            oks.addHiddenPlatform(Telegram.NAME);
            oks.addHiddenPlatform(Facebook.NAME);
            oks.addHiddenPlatform(FacebookMessenger.NAME);
            oks.addHiddenPlatform(WhatsApp.NAME);
        }else {
            oks.addHiddenPlatform(WechatFavorite.NAME);
        }

        // Hiding Telegram again here keeps its built-in tile out in true mode, so it never appears
        // next to the custom Telegram tile.
        oks.addHiddenPlatform(Telegram.NAME);

        // All configuration has to be done before this call, since it opens the panel.
        oks.show(context);
    }

    /**
     * Package-private entry point for the share-more tile; it forwards unchanged to sysShare.
     */
    static void shareViaSystem(Context context, String content, String title) {
        sysShare(context, content, title);
    }

    /**
     * Package-private entry point for the Telegram tile; it forwards unchanged to telegramShare.
     */
    static void shareViaTelegram(String content, String url, String imgUrl) {
        telegramShare(content, url, imgUrl);
    }

    /**
     * Shares directly through the FacebookMessenger platform, with text and url as separate fields
     * and the image only when imgUrl is non-empty.
     */
    private static void messergerShare(String content, String url, String imgUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(content);
        sp.setUrl(url);
        if (!TextUtils.isEmpty(imgUrl)) {
            sp.setImageUrl(imgUrl);
        }
        Platform weibo = ShareSDK.getPlatform(FacebookMessenger.NAME);
        weibo.share(sp);
    }

    /**
     * Unlike the Messenger helper, this one appends the url to the text instead of setting it as
     * its own field.
     */
    private static void sinaShare(String content, String url, String imgUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(content + "\n" + url);
        if (!TextUtils.isEmpty(imgUrl)) {
            sp.setImageUrl(imgUrl);
        }
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.share(sp);
    }

    /**
     * Wraps a plain-text ACTION_SEND intent in a chooser whose title is the given string.
     */
    private static void sysShare(Context context, String content, String title) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        shareIntent = Intent.createChooser(shareIntent, title);
        context.startActivity(shareIntent);
    }

    /**
     * Sends only the text and url; imgUrl is accepted but never used.
     */
    private static void telegramShare(String content, String url, String imgUrl) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText(content + "\n" + url);
        Platform platform = ShareSDK.getPlatform(Telegram.NAME);
        platform.share(shareParams);
    }
}

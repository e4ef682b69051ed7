// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare, not served by any registry): the
// share sheet. It lists the caller's own entries and the platforms left visible; an own entry runs
// its listener, a platform gets the customized content and reports, in a toast, that its client is
// not installed here (nothing is sent).
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.facebookmessenger.FacebookMessenger;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.line.Line;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.telegram.Telegram;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.whatsapp.WhatsApp;

public class OnekeyShare {

    private static final String[] PLATFORMS = {Wechat.NAME, WechatFavorite.NAME, SinaWeibo.NAME,
            Facebook.NAME, FacebookMessenger.NAME, WhatsApp.NAME, Line.NAME, Telegram.NAME};

    private final Platform.ShareParams params = new Platform.ShareParams();
    private final List<String> hidden = new ArrayList<>();
    private final List<String> customLabels = new ArrayList<>();
    private final List<View.OnClickListener> customListeners = new ArrayList<>();
    private ShareContentCustomizeCallback callback;
    private String title;

    /** Sign-in before sharing can't happen here either way. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The title's link and the image data go to platform clients only, and none is installed. */
    public void setTitleUrl(String titleUrl) {
    }

    public void setImageData(Bitmap imageData) {
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        customLabels.add(label);
        customListeners.add(listener);
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.callback = callback;
    }

    public void addHiddenPlatform(String name) {
        hidden.add(name);
    }

    public void show(final Context context) {
        final List<String> entries = new ArrayList<>();
        for (String name : PLATFORMS) {
            if (!hidden.contains(name)) {
                entries.add(name);
            }
        }
        final int platformCount = entries.size();
        entries.addAll(customLabels);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(entries.toArray(new String[0]), (dialog, which) -> {
                    if (which >= platformCount) {
                        customListeners.get(which - platformCount).onClick(null);
                        return;
                    }
                    Platform platform = ShareSDK.getPlatform(entries.get(which));
                    platform.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform p, int action, HashMap<String, Object> result) {
                        }

                        @Override
                        public void onError(Platform p, int action, Throwable error) {
                            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel(Platform p, int action) {
                        }
                    });
                    if (callback != null) {
                        callback.onShare(platform, params);
                    }
                    platform.share(params);
                })
                .show();
    }
}

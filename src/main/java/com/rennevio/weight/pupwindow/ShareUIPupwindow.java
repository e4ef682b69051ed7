/*
 * Builds and shows a full-screen share sheet. Each show method inflates the same layout and fills
 * a four-column grid with the channels that creatShareList returns for the theme. The window is
 * dismissed after a tap on a grid item, the cancel button or the background. The listener variant
 * hands the chosen ShareEntity back to the caller. The other two variants switch on its share type
 * and call ShareCostomUtils themselves, rewriting the URL host under the zh locale and, in the V2
 * form, also tracking an event. All show methods store their window in the one popupWindow field,
 * which initDismiss configures before showAtLocation displays it.
 */
package com.rennevio.weight.pupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.utils.ShareCostomUtils;
import com.rennevio.utils.TextViewUtils;
import com.rennevio.utils.UrlUtils;
import com.rennevio.utils.language.AppLanguageUtils;
import com.rennevio.weight.pupwindow.adapter.ShareUIAdapter;
import com.rennevio.weight.pupwindow.entity.ShareEntity;
import com.branelix.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.EventTracker;

public class ShareUIPupwindow {
    /**
     * Theme keys understood by creatShareList; any other value yields an empty channel list and so
     * an empty grid.
     */
    public static final String SHARE_THEME_1 = "SHARE_THEME_1";//分享主题1
    public static final String SHARE_THEME_2 = "SHARE_THEME_2";//分享主题2
    /**
     * Holds the window from the latest show call; every dismiss callback reads this field when it
     * fires, so it always acts on the window created last.
     */
    private PopupWindow popupWindow;

    /**
     * Lets the caller decide what a channel tap does: the sheet only reports the chosen
     * ShareEntity and then closes itself.
     */
    public void showPupWindow(final Context context, String theme, View view, final ShareListener listener) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = layoutInflater.inflate(R.layout.share_ui_pupwindow, null);
        Button btn_cancel = inflate.findViewById(R.id.btn_cancel);
        RecyclerView rv_share = inflate.findViewById(R.id.rv_share);
        rv_share.setLayoutManager(new GridLayoutManager(context, 4));
        // The callback runs only when a grid item is tapped, long after this method returns, which
        // is why it reads popupWindow rather than a local.
        final ShareUIAdapter shareUIAdapter = new ShareUIAdapter(context, creatShareList(theme), new ShareUIAdapter.ShareWay() {
            @Override
            public void share(ShareEntity shareEntity) {
                // A null entity or a null listener skips the callback, but the sheet is still
                // dismissed below.
                if (shareEntity != null && listener != null) {
                    listener.share(shareEntity);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        rv_share.setAdapter(shareUIAdapter);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // The root fills the whole screen, so a tap on any area that no clickable child handles
        // reaches this listener and closes the sheet.
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // MATCH_PARENT in both directions makes the window cover the screen, which is what lets
        // the root click listener act as a tap-outside-to-close.
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // initDismiss must run after the field is assigned, because it calls setFocusable through
        // popupWindow rather than through its parameter.
        initDismiss(popupWindow);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Convenience overload that passes a null eventName; TextUtils.isEmpty(null) is true, so no
     * share event is tracked through this path.
     */
    public void showPupWindowV2(final Context context, String theme, final String title, final String msg, String url, final String msgUrl, final String imageUrl,
                                View view) {
        showPupWindowV2(context, theme, title, msg, url, msgUrl, imageUrl, null, view);
    }

    /**
     * 分享事件埋点
     */
    public void showPupWindowV2(final Context context, String theme,  final String title, final String msg, String url, final String msgUrl, final String imageUrl, final String eventName ,
                                View view) {
        // Same sheet as the other variants, but it shares directly and, when eventName is
        // non-empty, tracks the chosen channel with a one-entry map whose key is "Type". Under zh
        // both url and msgUrl are dereferenced, so callers pass them non-null there.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = layoutInflater.inflate(R.layout.share_ui_pupwindow, null);
        Button btn_cancel = inflate.findViewById(R.id.btn_cancel);
        RecyclerView rv_share = inflate.findViewById(R.id.rv_share);
        rv_share.setLayoutManager(new GridLayoutManager(context, 4));
        String locale = AppLanguageUtils.getLocale(context);
        String finalUrl = url;
        String finalMsgUrl = msgUrl;
        // Swaps one fixed host string for another in both the share URL and the message URL;
        // String.replace changes every occurrence and leaves strings without that host unchanged.
        if ("zh".equals(locale)) {//中文环境下切换域名
            finalUrl =  url.replace("main-site.example", "cn-site.example");
            finalMsgUrl = msgUrl.replace("main-site.example", "cn-site.example");
        }
        // The anonymous adapter callback can only capture effectively final locals, and finalUrl
        // and finalMsgUrl are reassigned above, so they are copied into these final variables.
        final String finalUrl1 = finalUrl;
        final String finalMsgUrl1 = finalMsgUrl;

        final ShareUIAdapter shareUIAdapter = new ShareUIAdapter(context, creatShareList(theme), new ShareUIAdapter.ShareWay() {
            @Override
            public void share(ShareEntity shareEntity) {
                if (shareEntity != null) {
                    // A new map per tap, so a value from an earlier tap never carries over into
                    // the next tracked event.
                    HashMap<String, String> shareMap = new HashMap<>();
                    switch (shareEntity.getShareType()) {
                        case "SHARE_WECHAT":
                            shareMap.put("Type", "wechat");
                            // Each tracked case fills the map first and tracks before sharing, so
                            // the event is recorded even if the share call then fails.
                            if (!TextUtils.isEmpty(eventName)) {
                                EventTracker.track(context, eventName, shareMap);
                            }
                            ShareCostomUtils.shareWeChat(context, title, finalUrl1, imageUrl, msg);
                            break;
                        case "SHARE_WECHATMOMENTS":
                            shareMap.put("Type", "moments");
                            if (!TextUtils.isEmpty(eventName)) {
                                EventTracker.track(context, eventName, shareMap);
                            }
                            ShareCostomUtils.shareWechatMoments(context, title, finalUrl1, imageUrl, msg);
                            break;
                        // SHARE_WECHATFAVORITE, messenger and line share without tracking,
                        // whatever eventName is.
                        case "SHARE_WECHATFAVORITE":
                            ShareCostomUtils.shareWechatFavorite(context, title, finalUrl1, imageUrl, msg);
                            break;
                        case "SHARE_QQ":
                            shareMap.put("Type", "qq");
                            if (!TextUtils.isEmpty(eventName)) {
                                EventTracker.track(context, eventName, shareMap);
                            }
                            ShareCostomUtils.shareQQ(context, title, finalUrl1, imageUrl, msg);
                            break;
                        case "SHARE_QZONE":
                            shareMap.put("Type", "qzone");
                            if (!TextUtils.isEmpty(eventName)) {
                                EventTracker.track(context, eventName, shareMap);
                            }
                            ShareCostomUtils.shareQZon(context, title, finalUrl1, imageUrl, msg);
                            break;
                        case "facebook":
                            shareMap.put("Type", "facebook");
                            if (!TextUtils.isEmpty(eventName)) {
                                EventTracker.track(context, eventName, shareMap);
                            }
                            ShareCostomUtils.shareFacebook(msg, finalUrl1);
                            break;
                        // Sends msg and the URL joined by a newline through sysPointShare, with a
                        // fixed package name as its last argument.
                        case "messenger":
                            ShareCostomUtils.sysPointShare(context, msg + "\n" + finalUrl1, context.getString(R.string.tv_share_more),"com.facebook.orca");
                            break;
                        case "whatsapp":
                            shareMap.put("Type", "whats app");
                            if (!TextUtils.isEmpty(eventName)) {
                                EventTracker.track(context, eventName, shareMap);
                            }
                            ShareCostomUtils.shareWhatsApp(title, msg, finalUrl1);
                            break;
                        case "line":
                            ShareCostomUtils.shareLine(msg, finalUrl1);
                            break;
                        case "telegram":
                            shareMap.put("Type", "telegram");
                            if (!TextUtils.isEmpty(eventName)) {
                                EventTracker.track(context, eventName, shareMap);
                            }
                            ShareCostomUtils.shareTelegram(context, msg, finalUrl1, imageUrl);
                            break;
                        // The "copy" action copies finalMsgUrl1, not the share URL, and shows the
                        // copied toast before the copy happens.
                        case "copy"://复制链接
                            shareMap.put("Type", "link");
                            if (!TextUtils.isEmpty(eventName)) {
                                EventTracker.track(context, eventName, shareMap);
                            }
                            ToastUtils.getInstance(context).shortToast(context.getString(R.string.tv_copied_new));
                            TextViewUtils.copy(context, finalMsgUrl1);
                            break;
                        case "weibo"://微博
                            shareMap.put("Type", "sina");
                            if (!TextUtils.isEmpty(eventName)) {
                                EventTracker.track(context, eventName, shareMap);
                            }
                            // This variant passes only the message URL and the image to
                            // shareSinaShareV2; title and msg are not used for this channel.
                            ShareCostomUtils.shareSinaShareV2(context, finalMsgUrl1, imageUrl);
                            break;
                        case "other":
                            shareMap.put("Type", "more");
                            if (!TextUtils.isEmpty(eventName)) {
                                EventTracker.track(context, eventName, shareMap);
                            }
                            ShareCostomUtils.sysShare(context, msg + "\n" + finalUrl1, context.getString(R.string.tv_share_more));
                            break;
                        // A share type with no matching case does nothing, yet the sheet is still
                        // closed by the dismiss below.
                        default:
                            break;
                    }
                }
                // Runs after every tap, including a null entity, so a grid tap always closes the
                // sheet.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        rv_share.setAdapter(shareUIAdapter);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // Same window setup as the listener variant: full screen, configured by initDismiss, then
        // centred on the anchor view.
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initDismiss(popupWindow);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }


    /**
     * Older direct-share variant: no event tracking, host rewrite delegated to UrlUtils, and the
     * "copy" action copies the share URL itself.
     */
    public void showPupWindow(final Context context, String theme, final String title, final String msg, String url, final String imageUrl, View view) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = layoutInflater.inflate(R.layout.share_ui_pupwindow, null);
        Button btn_cancel = inflate.findViewById(R.id.btn_cancel);
        RecyclerView rv_share = inflate.findViewById(R.id.rv_share);
        rv_share.setLayoutManager(new GridLayoutManager(context, 4));
        String locale = AppLanguageUtils.getLocale(context);
        String finalUrl = url;
        // Unlike V2, only url is rewritten here, and the rewrite rule lives in
        // UrlUtils.replaceHostIfApeuni.
        if ("zh".equals(locale)) {//中文环境下切换域名
            finalUrl = UrlUtils.replaceHostIfApeuni(url);
        }
        // Final copy needed for capture by the anonymous callback below, as in V2.
        final String finalUrl1 = finalUrl;
        final ShareUIAdapter shareUIAdapter = new ShareUIAdapter(context, creatShareList(theme), new ShareUIAdapter.ShareWay() {
            @Override
            public void share(ShareEntity shareEntity) {
                if (shareEntity != null) {
                    switch (shareEntity.getShareType()) {
                        case "SHARE_WECHAT":
                            ShareCostomUtils.shareWeChat(context, title, finalUrl1, imageUrl, msg);
                            break;
                        case "SHARE_WECHATMOMENTS":
                            ShareCostomUtils.shareWechatMoments(context, title, finalUrl1, imageUrl, msg);
                            break;
                        case "SHARE_WECHATFAVORITE":
                            ShareCostomUtils.shareWechatFavorite(context, title, finalUrl1, imageUrl, msg);
                            break;
                        case "SHARE_QQ":
                            ShareCostomUtils.shareQQ(context, title, finalUrl1, imageUrl, msg);
                            break;
                        case "SHARE_QZONE":
                            ShareCostomUtils.shareQZon(context, title, finalUrl1, imageUrl, msg);
                            break;
                        case "facebook":
                            ShareCostomUtils.shareFacebook(msg, finalUrl1);
                            break;
                        case "messenger":
                            ShareCostomUtils.sysPointShare(context, msg + "\n" + finalUrl1, context.getString(R.string.tv_share_more),"com.facebook.orca");
                            break;
                        case "whatsapp":
                            ShareCostomUtils.shareWhatsApp(title, msg, finalUrl1);
                            break;
                        case "line":
                            ShareCostomUtils.shareLine(msg, finalUrl1);
                            break;
                        case "telegram":
                            ShareCostomUtils.shareTelegram(context, msg, finalUrl1, imageUrl);
                            break;
                        case "copy"://复制链接
                            ToastUtils.getInstance(context).shortToast(context.getString(R.string.tv_copied_new));
                            // Copies finalUrl1, so under zh the user gets the rewritten host.
                            TextViewUtils.copy(context, finalUrl1);

                            break;
                        case "weibo"://微博
                            // Uses shareSinaShare with msg, URL and image, where V2 uses
                            // shareSinaShareV2 with the message URL instead.
                            ShareCostomUtils.shareSinaShare(context, msg, finalUrl1, imageUrl);
                            break;
                        case "other":
                            ShareCostomUtils.sysShare(context, msg + "\n" + finalUrl1, context.getString(R.string.tv_share_more));
                            break;
                        default:
                            break;
                    }
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        rv_share.setAdapter(shareUIAdapter);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initDismiss(popupWindow);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Builds a fresh list on each call, in display order. With four grid columns, SHARE_THEME_1's
     * 7 entries fill rows of 4 and 3, and SHARE_THEME_2's 12 entries fill three full rows.
     */
    private static List<ShareEntity> creatShareList(String theme) {
        List<ShareEntity> shareEntities = new ArrayList<>();

        // A switch on a String dereferences theme, so theme must not be null.
        switch (theme) {
            case SHARE_THEME_1:
                shareEntities.add(new ShareEntity(cn.sharesdk.onekeyshare.R.drawable.ssdk_oks_classic_sinaweibo, R.string.ssdk_sinaweibo, "weibo"));
                shareEntities.add(new ShareEntity(cn.sharesdk.onekeyshare.R.drawable.ssdk_oks_classic_wechat, R.string.ssdk_wechat, "SHARE_WECHAT"));
                shareEntities.add(new ShareEntity(cn.sharesdk.onekeyshare.R.drawable.ssdk_oks_classic_wechatmoments, R.string.ssdk_wechatmoments, "SHARE_WECHATMOMENTS"));
                shareEntities.add(new ShareEntity(cn.sharesdk.onekeyshare.R.drawable.ssdk_oks_classic_wechatfavorite, R.string.ssdk_wechatfavorite, "SHARE_WECHATFAVORITE"));
                shareEntities.add(new ShareEntity(cn.sharesdk.onekeyshare.R.drawable.ssdk_oks_classic_qq, R.string.ssdk_qq, "SHARE_QQ"));
                shareEntities.add(new ShareEntity(cn.sharesdk.onekeyshare.R.drawable.ssdk_oks_classic_qzone, R.string.ssdk_qzone, "SHARE_QZONE"));
                shareEntities.add(new ShareEntity(R.drawable.ic_link_copy, R.string.tv_copy_the_link, "copy"));
                break;
            case SHARE_THEME_2:
                shareEntities.add(new ShareEntity(cn.sharesdk.onekeyshare.R.drawable.ssdk_oks_classic_wechat, R.string.ssdk_wechat, "SHARE_WECHAT"));
                shareEntities.add(new ShareEntity(cn.sharesdk.onekeyshare.R.drawable.ssdk_oks_classic_wechatmoments, R.string.ssdk_wechatmoments, "SHARE_WECHATMOMENTS"));
                shareEntities.add(new ShareEntity(cn.sharesdk.onekeyshare.R.drawable.ssdk_oks_classic_sinaweibo, R.string.ssdk_sinaweibo, "weibo"));
                shareEntities.add(new ShareEntity(cn.sharesdk.onekeyshare.R.drawable.ssdk_oks_classic_qq, R.string.ssdk_qq, "SHARE_QQ"));
                shareEntities.add(new ShareEntity(cn.sharesdk.onekeyshare.R.drawable.ssdk_oks_classic_qzone, R.string.ssdk_qzone, "SHARE_QZONE"));
                shareEntities.add(new ShareEntity(cn.sharesdk.onekeyshare.R.drawable.ssdk_oks_classic_facebook, R.string.ssdk_facebook, "facebook"));
                shareEntities.add(new ShareEntity(cn.sharesdk.onekeyshare.R.drawable.ssdk_oks_classic_facebookmessenger, R.string.tv_share_messenger, "messenger"));
                shareEntities.add(new ShareEntity(cn.sharesdk.onekeyshare.R.drawable.ssdk_oks_classic_whatsapp, R.string.ssdk_whatsapp, "whatsapp"));
                shareEntities.add(new ShareEntity(cn.sharesdk.onekeyshare.R.drawable.ssdk_oks_classic_line, R.string.ssdk_line, "line"));
                shareEntities.add(new ShareEntity(cn.sharesdk.onekeyshare.R.drawable.ssdk_oks_classic_telegram, R.string.ssdk_telegram, "telegram"));
                shareEntities.add(new ShareEntity(R.drawable.ic_link_copy, R.string.tv_copy_the_link, "copy"));
                shareEntities.add(new ShareEntity(R.drawable.ic_mach_more, R.string.tv_share_more, "other"));
                break;
            // An unknown theme falls through to an empty list, and the grid then shows no
            // channels.
            default:
                break;
        }
        return shareEntities;
    }

    /**
     * Makes the window focusable, gives it a background drawable, and installs an interceptor that
     * decides whether outside touches are swallowed.
     */
    private void initDismiss(final PopupWindow mPopupWindow) {

        // Called through the field, not through mPopupWindow; this only works because every caller
        // assigns popupWindow before calling initDismiss.
        popupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes an outside touch only while the window is not focusable; returning
                // false hands every other event to normal dispatch.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !mPopupWindow.isFocusable()) {

                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Callback for the listener variant of showPupWindow; it receives the tapped grid entry, never
     * null.
     */
    public interface ShareListener {
        void share(ShareEntity shareEntity);
    }


}

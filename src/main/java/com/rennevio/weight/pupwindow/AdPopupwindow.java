/*
 * Shows a full-screen promotional popup built from AppInfo.PopupSetting. The image comes from the
 * setting's image url, and the delete icon closes the popup. Tapping the image logs a click event,
 * opens the destination chosen by item_type and then closes the popup. Destinations include an
 * in-app web view, a blog detail, the system browser, an activity named by class, and several
 * fixed app screens.
 */
package com.rennevio.weight.pupwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.home.entity.AppInfo;
import com.rennevio.ui.learning.entity.LearnItem;
import com.rennevio.utils.ImageManager;
import com.rennevio.utils.WebUtils;

import analytics.EventTracker;

public class AdPopupwindow {
    private PopupWindow popupWindow;

    public void showPupWindow(final Context context, View view, final AppInfo.PopupSetting popupSetting) {
        // For a null setting nothing is inflated or shown, and the popupWindow field keeps its
        // previous value.
        if(popupSetting == null){
            return;
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.ad_popupwindow, null);
        ImageView iv_ad=contentView.findViewById(R.id.iv_ad);
        ImageView iv_delete=contentView.findViewById(R.id.iv_delete);

        // ic_ad_default is passed to ImageManager.loadImageDetail together with the image url.
        ImageManager.loadImageDetail( context,popupSetting.getImg_url(), iv_ad, R.drawable.ic_ad_default);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupWindow != null){
                    popupWindow.dismiss();
                }
            }
        });

        iv_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click event is logged only when nameid is non-empty; the navigation below
                // does not depend on it.
                if(!TextUtils.isEmpty(popupSetting.getNameid())){
                    EventTracker.track(context,"home.popup.click",popupSetting.getNameid());
                }

                // An empty or unrecognised item_type navigates nowhere but still reaches the
                // dismissal at the end.
                if(!TextUtils.isEmpty(popupSetting.getItem_type())){
                    switch (popupSetting.getItem_type()){
                        case "url":
                            // Returning here skips the dismissal below, so with an empty web url
                            // the tap does nothing and the popup stays open. The browser case
                            // behaves the same way.
                            if(TextUtils.isEmpty(popupSetting.getWeb_url())){
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("web_url", popupSetting.getWeb_url());
                            AppNavigator.openWebView(context, bundle);
                            break;
                        case "blog":
                            // Reuses the bundle variable declared in the url case, since all cases
                            // of a switch share one scope. The setting is converted to a LearnItem
                            // and stored under the WEB_INFO key.
                            bundle = new Bundle();
                            bundle.putSerializable("WEB_INFO", LearnItem.AdSettingToLearnItem(popupSetting));
                            AppNavigator.openBlogDetail(context, bundle);
                            break;
                        case "browser":
                            if(TextUtils.isEmpty(popupSetting.getWeb_url())){
                                return;
                            }
                            WebUtils.openSystemWeb(context,popupSetting.getWeb_url());
                            break;
                        case "page":
                            // And_page_url must be a fully qualified class name, and the intent is
                            // explicit and limited to this app's package. If the class is not
                            // found, the error is printed and the popup still closes. An empty
                            // value skips the launch.
                            if(!TextUtils.isEmpty(popupSetting.getAnd_page_url())){
                                try {
                                    Class<?> clazz = Class.forName(popupSetting.getAnd_page_url());
                                    Intent intent = new Intent(context, clazz);
                                    intent.setPackage(context.getPackageName());
                                    context.startActivity(intent);
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        // These item types open fixed screens and need no url from the setting.
                        case "study_hub_page":
                            //学习中心
                            AppNavigator.openStudyHub(context);
                            break;
                        case "templates_download":
                            //模板下载
                            AppNavigator.openTemplatesDownload(context,null);
                            break;
                        case "vip_page":
                            //会员页面
                            AppNavigator.openVipPage(context);
                            break;
                        case "vocab_books_page":
                            //词书页面
                            AppNavigator.openVocabBooks(context);
                            break;
                    }
                }

                if(popupWindow != null){
                    popupWindow.dismiss();
                }
            }
        });

        // Even a null click listener marks the root view clickable on Android. Taps on the
        // backdrop are therefore absorbed without closing anything, and from inside only the
        // delete icon and the image close the popup.
        contentView.setOnClickListener(null);
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        initDismiss(popupWindow);
        try {
            // Any exception while showing, such as an invalid anchor window token, is printed, and
            // the popup is not shown.
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * No clipping, focusable, a background drawable and outside-touchable. While the window stays
     * focusable, the interceptor leaves outside touches to PopupWindow's default handling, which
     * closes it.
     */
    private void initDismiss(final PopupWindow mPopupWindow) {
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!mPopupWindow.isFocusable()) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
    }
}

/*
 * Shows a full-screen popup with two buttons that switch the app language between Chinese and
 * English. Each button first calls the optional close callback, then logs an analytics event
 * carrying the chosen locale. If the stored locale differs, it saves the new one, restarts the app
 * and finishes every tracked activity. The popup is then dismissed. Tapping the backdrop dismisses
 * it, while taps on the inner panel are swallowed.
 */
package com.rennevio.weight.pupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.base.AppManager;

import java.util.HashMap;

import analytics.EventTracker;

public class SelectLanguagePupwindow {
    private PopupWindow popupWindow;

    /**
     * Clipping is disabled so the full-screen window may extend beyond the screen bounds.
     * Focusable plus a background lets outside touches and back dismiss it. The interceptor only
     * consumes ACTION_OUTSIDE when the window is not focusable.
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
                        return true;//非焦点时拦截外部点击
                    }
                }
                return false;
            }
        });
    }

    /**
     * Convenience overload that passes no close callback.
     */
    public void showPupWindow(final Context context, View showAddTeacherTag) {
        showPupWindow(context, showAddTeacherTag, null);
    }

    public void showPupWindow(final Context context, View showAddTeacherTag, final PupWindowCloseCallBack closeCallBack) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.choice_language_pupwindow, null);
        LinearLayout llContent = contentView.findViewById(R.id.ll_content);
        Button btnChinese = contentView.findViewById(R.id.btn_chinese);
        Button btnEnglish = contentView.findViewById(R.id.btn_english);
        // The empty listener makes the panel clickable, so taps on its blank area stop there
        // instead of reaching contentView's dismiss listener.
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        btnChinese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before any locale change or restart.
                if (null != closeCallBack) {
                    closeCallBack.chinese();
                }
                //中文
                HashMap<String, String> maps = new HashMap<>();
                // The analytics value is "zh-CN", while the stored locale compared below is "zh".
                maps.put("locale", "zh-CN");
                EventTracker.onEvent(context, "1002001", maps);
                // Only a real change triggers the restart. Choosing the language already in use
                // just closes the popup.
                if (!"zh".equals(AppLanguageUtils.getLocale(context))) {
                    AppLanguageUtils.setLocale(context, "zh");
                    AppNavigator.restartApp(context);
                    AppManager.getAppManager().finishAllActivity();
                }
                popupWindow.dismiss();
            }
        });
        btnEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != closeCallBack) {
                    closeCallBack.english();
                }
                //英文
                HashMap<String, String> maps = new HashMap<>();
                // The analytics value and the stored locale are both "en".
                maps.put("locale", "en");
                EventTracker.onEvent(context, "1002001", maps);
                if (!"en".equals(AppLanguageUtils.getLocale(context))) {
                    AppLanguageUtils.setLocale(context, "en");
                    AppNavigator.restartApp(context);
                    AppManager.getAppManager().finishAllActivity();
                }
                popupWindow.dismiss();
            }
        });
        // Clicks that no child consumes, i.e. the area around the panel, close the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // MATCH_PARENT in both directions makes the window cover the screen, which is what makes
        // the backdrop tap area work.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initDismiss(popupWindow);
        popupWindow.showAtLocation(showAddTeacherTag, Gravity.CENTER, 0, 0);
    }

    /**
     * Tells the caller which button was pressed. It is called even when the language does not
     * change.
     */
    public interface PupWindowCloseCallBack {
        void chinese();

        void english();
    }
}

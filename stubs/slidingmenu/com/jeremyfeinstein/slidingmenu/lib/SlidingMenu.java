// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib, not served by any registry).
// Attached to an activity, it lies over the content, hidden. Shown, it slides nothing: it dims the
// content by the fade degree and shows the menu at its side (the right in RIGHT mode, else the
// left), leaving the behind offset of the content uncovered; a tap on the dimmed content closes it.
// It opens and closes by call only: touch modes are not followed.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int RIGHT = 1;
    public static final int SLIDING_CONTENT = 1;

    private int mode;
    private int behindOffset;
    private View menu;
    private OnOpenListener openListener;
    private OnCloseListener closeListener;

    public SlidingMenu(Context context) {
        super(context);
        setVisibility(GONE);
        setOnClickListener(v -> showContent());
    }

    public void setTouchModeAbove(int touchMode) {
    }

    public void setMode(int mode) {
        this.mode = mode;
        placeMenu();
    }

    public void setBehindOffsetRes(int dimenRes) {
        behindOffset = getResources().getDimensionPixelSize(dimenRes);
        placeMenu();
    }

    public void setFadeDegree(float degree) {
        setBackgroundColor(Color.argb(Math.round(degree * 255), 0, 0, 0));
    }

    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutRes) {
        if (menu != null) {
            removeView(menu);
        }
        menu = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        menu.setClickable(true);
        addView(menu);
        placeMenu();
    }

    private void placeMenu() {
        if (menu == null) {
            return;
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                mode == RIGHT ? Gravity.END : Gravity.START);
        if (mode == RIGHT) {
            params.leftMargin = behindOffset;
        } else {
            params.rightMargin = behindOffset;
        }
        menu.setLayoutParams(params);
    }

    public void setSecondaryOnOpenListner(OnOpenListener listener) {
        openListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    public boolean isMenuShowing() {
        return getVisibility() == VISIBLE;
    }

    public void showMenu() {
        if (isMenuShowing()) {
            return;
        }
        setVisibility(VISIBLE);
        bringToFront();
        if (openListener != null) {
            openListener.onOpen();
        }
    }

    public void showContent() {
        if (!isMenuShowing()) {
            return;
        }
        setVisibility(GONE);
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    public void toggle() {
        if (isMenuShowing()) {
            showContent();
        } else {
            showMenu();
        }
    }

    public interface OnOpenListener {
        void onOpen();
    }

    public interface OnCloseListener {
        void onClose();
    }
}

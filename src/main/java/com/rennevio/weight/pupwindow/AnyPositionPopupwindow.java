/*
 * Shows a bubble-style popup listing HomeMenu items in a vertical RecyclerView, placed above an
 * anchor view near its horizontal centre. showPupWindow inflates the layout, wires an
 * AnyPositionAdapter, stores a new wrap-content PopupWindow in popupWindow, applies initDismiss
 * and shows it at screen coordinates derived from the anchor. dismiss and isShowing then act on
 * whichever popup the latest call stored. Picking an item closes the popup before the listener
 * hears about it, and tapping the content view outside the list also closes it.
 */
package com.rennevio.weight.pupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.home.entity.HomeMenu;
import com.rennevio.utils.DensityUtils;
import com.rennevio.weight.pupwindow.adapter.AnyPositionAdapter;

import java.util.List;

/**
 * 任意位置的气泡弹窗
 */
public class AnyPositionPopupwindow {

    /**
     * Replaced on every showPupWindow call; while it is still null, dismiss does nothing and
     * isShowing returns false.
     */
    private PopupWindow popupWindow;


    public interface PupClickListener {
        /**
         * 点击
         *
         * @param point
         */
        void choice(HomeMenu point);
    }

    /**
     * Makes the popup focusable and closable by outside touches; setFocusable goes to the field,
     * so the field must already hold the popup passed in, which showPupWindow ensures by assigning
     * it first.
     */
    private void initDismiss(final PopupWindow mPopupWindow) {
        //设置可触摸弹出框以外区域
        popupWindow.setFocusable(true);
        //设置 PopupWindow 弹出窗体的背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the popup is focusable an outside touch returns false, so PopupWindow's
                // own handling runs and dismisses the outside-touchable popup; every other event
                // also passes through.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return !mPopupWindow.isFocusable();
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Turns a PopupWindow width or height into a measure spec: WRAP_CONTENT (-2) becomes
     * UNSPECIFIED, so its size bits are ignored, while a value such as 300 becomes EXACTLY 300.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }


    public void dismiss() {

        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }

    public boolean isShowing() {
        return popupWindow == null ? false : popupWindow.isShowing();
    }


    public void showPupWindow(Context context, View view, List<HomeMenu> pointEntityList, PupClickListener listener) {
        View contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.anyposition_pupwindow, null);
        RecyclerView rl_point = contentView.findViewById(R.id.rl_point);

        rl_point.setLayoutManager(new LinearLayoutManager(context));
        AnyPositionAdapter pointAdapter = new AnyPositionAdapter(context, pointEntityList, new AnyPositionAdapter.ItemClick() {
            @Override
            public void click(HomeMenu entity) {
                // Closes first, then forwards the chosen item; with a null listener a tap only
                // closes the popup.
                popupWindow.dismiss();
                if (listener != null) {
                    listener.choice(entity);
                }

            }
        });
        rl_point.setAdapter(pointAdapter);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        //获取要弹出的view的宽度和高度
        contentView.measure(0, 0);
        int mAnimWidth = contentView.getMeasuredWidth();
        int mAnimHeight = contentView.getMeasuredHeight();

        //---在控件上方显示---
        //获取需要在其上方显示的控件的位置信息

        int[] location = new int[2];
        initDismiss(popupWindow);
        view.getLocationOnScreen(location);
        // Example: the anchor is at x 100, y 500 and is 200 wide, dp2px returns 40 for 20 and 32
        // for 16, and the content is 120 tall. That gives x = 100 + 100 - 40 = 160 and y = 500 -
        // 120 + 32 = 412, so the bubble's bottom overlaps the anchor's top by 32 px.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - DensityUtils.dp2px(context, 20.0F), location[1] - mAnimHeight + DensityUtils.dp2px(context, 16.0F));

    }


}

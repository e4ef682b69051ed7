/*
 * Shows a dropdown list of PointEntity items below an anchor view, centred on a caller-given width
 * and shifted down by yoff. The short overload forwards to the full one with choice false,
 * choiceId -1 and choicePosition 0, and the full one hands these values to PointAdapter together
 * with the list. The full overload stores a new wrap-content PopupWindow in popupWindow, measures
 * its content, applies initDismiss and shows it. dismiss and isShowing act on the last popup
 * stored. Choosing an item closes the popup and then reports that entity to the listener.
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
import com.rennevio.weight.pupwindow.adapter.PointAdapter;
import com.rennevio.weight.pupwindow.entity.PointEntity;

import java.util.List;

public class ButtonPopupwindow {

    /**
     * Replaced by each full showPupWindow call; while it is null, dismiss does nothing and
     * isShowing returns false.
     */
    private PopupWindow popupWindow;


    public interface PupClickListener {
        /**
         * 点击
         *
         * @param point
         */
        void choice(PointEntity point);
    }


    public void showPupWindow(Context context, View view, int viewWidth, int yoff, List<PointEntity> pointEntityList, PupClickListener listener) {
        showPupWindow(context, view, viewWidth,yoff, pointEntityList, -1, 0, false, listener);
    }


    public void showPupWindow(Context context, View view, int viewWidth,int yoff, List<PointEntity> pointEntityList, int choiceId, int choicePosition, boolean choice, PupClickListener listener) {
        View contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.button_pop_window, null);
        RecyclerView rl_point = contentView.findViewById(R.id.rl_point);

        rl_point.setLayoutManager(new LinearLayoutManager(context));
        PointAdapter pointAdapter = new PointAdapter(context, pointEntityList, false, new PointAdapter.ItemClick() {
            @Override
            public void click(PointEntity entity) {
                // Closes first; a null listener means a tap only closes the popup.
                popupWindow.dismiss();
                if (listener != null) {
                    listener.choice(entity);
                }

            }
        }, choice, choiceId, choicePosition);
        rl_point.setAdapter(pointAdapter);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The popup was built with WRAP_CONTENT on both axes, so both specs come out UNSPECIFIED
        // and the content reports the natural width that the offset below needs.
        popupWindow.getContentView().measure(makeDropDownMeasureSpec(popupWindow.getWidth()),
                makeDropDownMeasureSpec(popupWindow.getHeight()));

        initDismiss(popupWindow);
        int poffX;
        // poffX is half the width difference, signed so the popup's centre meets the centre of a
        // viewWidth-wide span. Examples: viewWidth 300 with content 200 gives 50, viewWidth 100
        // with content 200 gives -50, and equal widths give 0.
        if (viewWidth > popupWindow.getContentView().getMeasuredWidth()) {
            poffX = Math.abs(popupWindow.getContentView().getMeasuredWidth() - viewWidth) / 2;
        } else {
            poffX = -Math.abs(popupWindow.getContentView().getMeasuredWidth() - viewWidth) / 2;
        }

        // Gravity.CENTER carries no end alignment, so the horizontal offset counts from the
        // anchor's start edge.
        popupWindow.showAsDropDown(view, poffX, yoff, Gravity.CENTER | Gravity.BOTTOM);

    }

    /**
     * Configures focus and outside-touch dismissal; the field must already point at the popup
     * passed in, because setFocusable is called on the field.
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
                // Because the popup is focusable, ACTION_OUTSIDE returns false and PopupWindow's
                // default handling dismisses it.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return !mPopupWindow.isFocusable();
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * WRAP_CONTENT maps to UNSPECIFIED so its negative value is never used as a size; any other
     * value is taken as an exact size.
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


}

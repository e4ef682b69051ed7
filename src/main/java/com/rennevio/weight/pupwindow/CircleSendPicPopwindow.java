/*
 * Shows a full-screen, non-focusable overlay that plays the ai_loading GIF over the window of a
 * given view, until dismiss is called. Each showPupWindow call inflates a new layout and replaces
 * popupWindow, so dismiss closes only the most recent overlay. The constructor's context is used
 * for inflation.
 */
package com.rennevio.weight.pupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.rennevio.R;
import com.cunoraz.gifview.library.GifView;

public class CircleSendPicPopwindow {

    private Context context;
    private PopupWindow popupWindow;

    private void initDismiss(final PopupWindow mPopupWindow) {
        // With clipping off, the window may extend beyond the screen bounds.
        mPopupWindow.setClippingEnabled(false);
        // The overlay is neither focusable nor outside-touchable, so back presses and outside taps
        // do not close it; only dismiss does.
        popupWindow.setFocusable(false);
        //设置 PopupWindow 弹出窗体的背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Since the popup is not focusable, ACTION_OUTSIDE returns true and the event is
                // consumed here.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return !mPopupWindow.isFocusable();
                } else {
                    return false;
                }
            }
        });
    }

    public CircleSendPicPopwindow(Context context) {
        this.context = context;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void showPupWindow(View view) {
        View popView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.circle_send_pic_pupwindow, null);
        GifView gifImageView = popView.findViewById(R.id.gif_view);
        gifImageView.setGifResource(R.mipmap.ai_loading);

        // MATCH_PARENT on both axes makes the overlay cover the whole window.
        popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initDismiss(popupWindow);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}

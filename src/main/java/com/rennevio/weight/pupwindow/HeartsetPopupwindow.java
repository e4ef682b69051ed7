package com.rennevio.weight.pupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.rennevio.R;

/**
 * Tip to wear a headset before recording. The tip closes on its button or around it, and the
 * HideListener then hears it is gone, so playback can go on.
 */
public class HeartsetPopupwindow {
    private PopupWindow popupWindow;

    public interface HideListener {
        void hide();
    }

    public void showPupWindow(Context context, View parent, HideListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.hearset_popupwindow, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        view.setOnClickListener(v -> popupWindow.dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.setOnDismissListener(() -> {
            if (listener != null) {
                listener.hide();
            }
        });
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}

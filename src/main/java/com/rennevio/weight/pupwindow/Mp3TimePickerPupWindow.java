package com.rennevio.weight.pupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.weight.wheel.WheelView;
import com.rennevio.weight.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker for the pause between two MP3 sentences, 0 to 30 seconds. Confirm reports the
 * seconds picked; the wheel opens at the seconds given.
 */
public class Mp3TimePickerPupWindow {
    private static final int MAX_SECONDS = 30;
    private final PopupWindow popupWindow;
    private final WheelView wv_first;
    private int seconds;

    public interface TimeListener {
        void selectTime(int seconds);
    }

    public Mp3TimePickerPupWindow(Context context, int seconds, TimeListener listener) {
        this.seconds = seconds;
        View view = LayoutInflater.from(context).inflate(R.layout.time_select_pup, null);
        wv_first = view.findViewById(R.id.wv_first);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(R.string.tv_seconds);
        List<String> items = new ArrayList<>();
        for (int i = 0; i <= MAX_SECONDS; i++) {
            items.add(String.valueOf(i));
        }
        wv_first.setCyclic(false);
        wv_first.setTextSize(20);
        wv_first.setAdapter(new ArrayWheelAdapter<>(items));

        popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        view.setOnClickListener(v -> popupWindow.dismiss());
        view.findViewById(R.id.ll_view).setOnClickListener(v -> {
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> popupWindow.dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            this.seconds = wv_first.getCurrentItem();
            if (listener != null) {
                listener.selectTime(this.seconds);
            }
            popupWindow.dismiss();
        });
    }

    public void showPupWindow(View parent) {
        wv_first.setCurrentItem(Math.max(0, Math.min(seconds, MAX_SECONDS)));
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}

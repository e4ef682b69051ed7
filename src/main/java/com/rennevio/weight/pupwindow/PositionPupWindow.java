package com.rennevio.weight.pupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.weight.pupwindow.adapter.PointAdapter;
import com.rennevio.weight.pupwindow.entity.PointEntity;

import java.util.List;

/**
 * Option list shown next to a text view, below it or, with above set, over it. A tapped option
 * closes the list and goes to the listener.
 */
public class PositionPupWindow {
    private PopupWindow popupWindow;

    public interface PupClickListener {
        void choice(PointEntity entity);
    }

    /**
     * xOff and yOff move the list from its place at the anchor.
     */
    public void showPupWindow(Context context, TextView anchor, boolean above, int xOff, int yOff,
                              List<PointEntity> pointEntityList, PupClickListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.position_pupwindow, null);
        RecyclerView rl_point = contentView.findViewById(R.id.rl_point);
        rl_point.setLayoutManager(new LinearLayoutManager(context));
        rl_point.setAdapter(new PointAdapter(context, pointEntityList, false, new PointAdapter.ItemClick() {
            @Override
            public void click(PointEntity entity) {
                dismiss();
                if (listener != null) {
                    listener.choice(entity);
                }
            }
        }));

        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        contentView.measure(0, 0);
        int y = above ? location[1] - contentView.getMeasuredHeight() : location[1] + anchor.getHeight();
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + xOff, y + yOff);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}

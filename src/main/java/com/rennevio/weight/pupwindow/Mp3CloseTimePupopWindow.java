/*
 * Shows a full-screen picker for a close timer: a wheel lists a cancel entry and 18 entries for 10
 * to 180 minutes. Confirm turns the chosen entry back into minutes, 0 when the entry lacks the
 * minutes suffix, and passes it to ScoreListen.selectCloseTime before closing. The constructor
 * inflates the layout, binds the views, wires the listeners and creates the window; showPupWindow
 * resets the wheel to its first entry and shows it centered. A tap on the root view closes the
 * window, while taps on the inner layout are absorbed.
 */
package com.rennevio.weight.pupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.weight.wheel.WheelView;
import com.rennevio.weight.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class Mp3CloseTimePupopWindow {
    private Context context;
    private PopupWindow popupWindow;
    private LinearLayout ll_view;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private ScoreListen scoreListen;
    private int current;
    private List<String> items;
    private WheelView wv_first;
    private View view;
    private TextView tv_title;

    public interface ScoreListen {
        void selectCloseTime(int minutes);
    }

    /**
     * Everything is built here; the window appears only through showPupWindow.
     */
    public Mp3CloseTimePupopWindow(Context context, ScoreListen scoreListen) {
        this.context = context;
        this.current = current;
        this.scoreListen = scoreListen;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.time_select_pup, null);
        initView();
        viewListen();
        popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        initDismiss(popupWindow);
    }

    /**
     * The window is made focusable, so the interceptor's non-focusable branch is not taken and
     * every touch is passed on.
     */
    private void initDismiss(final PopupWindow mPopupWindow) {
        popupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!mPopupWindow.isFocusable()) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void initView() {
        ll_view = view.findViewById(R.id.ll_view);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        wv_first = view.findViewById(R.id.wv_first);
        tv_title = view.findViewById(R.id.tv_title);
    }

    /**
     * Entry 0 is the cancel text; entry i for i from 1 to 18 is i*10 followed by the suffix
     * string, e.g. entry 3 reads "30" plus the suffix.
     */
    private void initWheelView(WheelView wv) {
        wv.setCyclic(false);
        wv.setTextSize(20);
        items = new ArrayList<>();
        items.add(context.getString(R.string.tv_stop_time_cancel));
        for (int i = 1; i < 19; i++) {
            items.add(i * 10 + context.getString(R.string.tv_closee_time));
        }
        wv.setAdapter(new ArrayWheelAdapter(items));
    }

    /**
     * Selects the last entry whose text equals the number written as a plain string.
     */
    private void toPoint(int score) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(score + "")) {
                wv_first.setCurrentItem(i);
            }
        }
    }

    private void viewListen() {
        initWheelView(wv_first);
        tv_title.setText(R.string.tv_timing_closure);
        tv_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (scoreListen != null) {
                    int minutes = 0;
                    // Entries holding the suffix have it stripped and the remaining text parsed,
                    // e.g. "30" plus the suffix gives 30; parseInt throws if what remains is not a
                    // plain integer.
                    if (items.get(wv_first.getCurrentItem()).contains(context.getString(R.string.tv_closee_time))) {
                        minutes = Integer.parseInt(items.get(wv_first.getCurrentItem()).replace(context.getString(R.string.tv_closee_time), ""));
                    }
                    scoreListen.selectCloseTime(minutes);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // The empty listener makes the inner layout consume its clicks, so they never reach the
        // root view's dismiss handler.
        ll_view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        // The root covers the whole screen, so a tap anywhere outside the inner layout closes the
        // popup without a selection.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }


    /**
     * 在父窗体上显示pupWindow自身位置
     */
    public void showPupWindow(View parent) {
        if (wv_first != null) {
            // Resetting on every show means an earlier choice is not kept between openings.
            wv_first.setCurrentItem(0);
        }

        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

}

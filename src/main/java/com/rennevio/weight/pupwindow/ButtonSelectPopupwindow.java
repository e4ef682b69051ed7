/*
 * Builds a full-screen popup with a title, a non-cyclic WheelView of SelectEntity titles, and
 * cancel and confirm buttons; the entry whose id equals selectId is preselected. The constructor
 * inflates the layout, binds views in initView, then lets viewListen fill the title and wheel and
 * attach click handlers. That order matters because viewListen reads the fields that initView
 * sets. The PopupWindow is created last and shown only by showPupWindow, so one instance can be
 * shown again with its wheel position kept. Confirm maps the wheel's current title back to a
 * SelectEntity and passes it to the SelectListener before closing.
 */
package com.rennevio.weight.pupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.weight.pupwindow.entity.SelectEntity;
import com.rennevio.weight.wheel.WheelView;
import com.rennevio.weight.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class ButtonSelectPopupwindow {


    private PopupWindow popupWindow;


    private String title;

    private TextView tv_title;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private WheelView wv_first;
    /**
     * Wheel labels in selectList order, so wheel index i shows items.get(i); the same list serves
     * toPoint and the confirm lookup.
     */
    private List<String> items;
    /**
     * Title of the entry whose id matches selectId, or null when none matches.
     */
    private String current;
    private List<SelectEntity> selectList;
    private int selectId;


    private Context context;
    private View view;
    private LinearLayout ll_view;
    private SelectListener scoreListen;

    public interface SelectListener {
        void select(SelectEntity select);
    }

    public ButtonSelectPopupwindow(Context context, String title, List<SelectEntity> selectList, int selectId, SelectListener scoreListen) {
        this.context = context;
        this.selectId = selectId;
        this.scoreListen = scoreListen;
        this.selectList = selectList;
        this.title = title;
        view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.time_select_pup, null);
        initView();
        viewListen();
        // MATCH_PARENT on both axes lets the content cover the window, so a tap anywhere outside
        // ll_view lands on view, whose click listener dismisses.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initDismiss(popupWindow);
    }

    private void initDismiss(final PopupWindow mPopupWindow) {
        //设置可触摸弹出框以外区域
        popupWindow.setFocusable(true);
        //设置 PopupWindow 弹出窗体的背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Outside touches are off; on a full-screen window, closing by a background tap comes from
        // view's click listener instead.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return !mPopupWindow.isFocusable();
                } else {
                    return false;
                }
            }
        });
    }

    private void initView() {
        ll_view = view.findViewById(R.id.ll_view);
        tv_title = view.findViewById(R.id.tv_title);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        wv_first = view.findViewById(R.id.wv_first);
    }


    private void initWheelView(WheelView wva) {
        wva.setCyclic(false);
        wva.setTextSize(18);
        wva.setTextColorCenter(context.getResources().getColor(R.color.color_black));
        items = new ArrayList<>();
        // If several entries share selectId, the last title wins; with no match current stays null
        // and toPoint moves nothing.
        for (int i = 0; i < selectList.size(); i++) {
            items.add(selectList.get(i).getTitle());
            if (selectId == selectList.get(i).getId()) {
                current = selectList.get(i).getTitle();
            }
        }

        wva.setAdapter(new ArrayWheelAdapter<>(items));
        toPoint(current);
    }

    /**
     * Sets the wheel to every index whose label equals select, so with duplicate titles the last
     * one ends up selected; a null select matches nothing.
     */
    private void toPoint(String select) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(select)) {
                wv_first.setCurrentItem(i);
            }
        }
    }

    private void viewListen() {

        tv_title.setText(title);
        initWheelView(wv_first);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scoreListen != null) {
                    // The lookup goes by title, not index, so with duplicate titles the last
                    // matching entity is reported, and null is passed if none matches.
                    String currentItme = items.get(wv_first.getCurrentItem());
                    SelectEntity selectEntity = null;
                    for (SelectEntity select : selectList) {
                        if (currentItme.equals(select.getTitle())) {
                            selectEntity = select;
                        }
                    }

                    scoreListen.select(selectEntity);
                }
                // Dismisses after notifying, and also when no listener is set.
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

        // 拦截内容区域的点击，避免关闭弹窗
        ll_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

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
     * Centres the prebuilt popup; the given view only supplies the window to attach to.
     */
    public void showPupWindow(View view) {
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }


}

/*
 * Shows a full-screen popup with a title, body text and a close button, filled either from plain
 * strings or from a Components score entry. Each showPupWindow call inflates a new layout and
 * replaces the popupWindow field, so dismiss() and isShow() act on the most recent window. Both
 * overloads end the same way: initDismiss sets up touch handling, then the window is shown
 * centered on the parent view.
 */
package com.rennevio.weight.pupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.ui.practice.entity.Components;

public class AnswerDetailPupWindow {
    private PopupWindow popupWindow;

    public void showPupWindow(Context context, View parent,
                              String title, String content) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //创建新的布局文件
        View view = layoutInflater.inflate(R.layout.answer_detail_pup, null);

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        Button btn_close = view.findViewById(R.id.btn_close);
        tv_title.setText(title);
        tv_content.setText(content);
        // In this overload a tap anywhere on the content also closes the window; the Components
        // overload does not set this.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        //创建PopupWindow
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;

        popupWindow = new PopupWindow(view, width, height);

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //设置popWindow是否可以点击
        initDismiss(popupWindow);

        //显示popWindow
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

    }

    public void showPupWindow(Context context, View parent,
                              Components components) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //创建新的布局文件
        View view = layoutInflater.inflate(R.layout.answer_detail_pup, null);

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        Button btn_close = view.findViewById(R.id.btn_close);
        if (components != null) {
            // Built as " score/max", e.g. score 3 and max 5 give " 3/5".
            String scoreString = " " + components.getScore() + "/" + components.getMax();
            String cid = components.getCid();
            // cid must be non-null because switching on a null String throws NullPointerException;
            // a cid not listed here leaves the title as the layout set it.
            switch (cid) {
                case "content":
                    tv_title.setText(context.getString(R.string.tv_cid_content) + scoreString);
                    break;
                case "grammar":
                    tv_title.setText(context.getString(R.string.tv_cid_grammar) + scoreString);
                    break;
                case "vocab":
                    tv_title.setText(context.getString(R.string.tv_cid_vocab) + scoreString);
                    break;
                case "pair":
                    tv_title.setText(context.getString(R.string.tv_cid_pair) + scoreString);
                    break;
                case "form":
                    tv_title.setText(context.getString(R.string.tv_cid_form) + scoreString);
                    break;
                case "development":
                    tv_title.setText(context.getString(R.string.tv_cid_development) + scoreString);
                    break;
                case "pronunciation":
                    tv_title.setText(context.getString(R.string.tv_cid_pronunciation) + scoreString);
                    break;
                case "fluency":
                    tv_title.setText(context.getString(R.string.tv_cid_fluency) + scoreString);
                    break;
                case "choice":
                    tv_title.setText(context.getString(R.string.tv_cid_choice) + scoreString);
                    break;
                case "linguistic":
                    tv_title.setText(context.getString(R.string.tv_cid_linguistic) + scoreString);
                    break;
                case "spelling":
                    tv_title.setText(context.getString(R.string.tv_cid_spelling) + scoreString);
                    break;
            }
            // The comment text is set whether or not the cid matched a case.
            tv_content.setText(components.getComment());
        }


        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //创建PopupWindow
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;

        popupWindow = new PopupWindow(view, width, height);

        //设置popWindow是否可以点击
        initDismiss(popupWindow);

        //显示popWindow
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

    }

    /**
     * The first two calls go through the field and the rest through the parameter; both name the
     * same window, since this runs right after the field is assigned. Clipping is off, so the
     * window may extend past the screen edges.
     */
    private void initDismiss(final PopupWindow mPopupWindow) {
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(false);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    boolean b = mPopupWindow.isFocusable();
                    // consume outside touches while the window is not focusable
                    if (!b) return true;
                }
                return false;
            }
        });
    }

    /**
     * Null check allows a call before any window was shown.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * False before any show and after the window is closed.
     */
    public boolean isShow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return true;
        } else {
            return false;
        }
    }
}

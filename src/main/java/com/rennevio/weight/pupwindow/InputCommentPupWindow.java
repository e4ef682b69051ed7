/*
 * Shows a full-screen focusable popup holding a comment field and a send button; send passes the
 * trimmed text to a listener and closes the window. The window lives in a static field, so each
 * call to showPupWindow replaces it with a new one. initDismiss sets focus and outside-touch
 * behaviour, and showKeyboard shows or hides the soft keyboard for an Activity.
 */
package com.rennevio.weight.pupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.rennevio.R;

public class InputCommentPupWindow {
    private static PopupWindow popupWindow;

    /**
     * Builds and shows the window in one call; the send handler dismisses whichever window the
     * static field holds when it is clicked.
     */
    public static void showPupWindow(Context context, View parent, final BtnClickListener listener) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.input_comment_pupwindow, null);
        //评论
        final EditText et_comment = view.findViewById(R.id.et_comment);
        Button btn_send = view.findViewById(R.id.btn_send);
        et_comment.requestFocus();
        btn_send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // Trimming means whitespace-only input arrives as an empty string; with a null
                    // listener the window just closes.
                    listener.sendMsg(et_comment.getText().toString().trim());
                }

                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        initDismiss(popupWindow);

        popupWindow.showAtLocation(
                parent, Gravity.CENTER, 0, 0);

    }

    public interface BtnClickListener {
        void sendMsg(String msg);
    }

    /**
     * Sets focusable through the static field, which at this point already holds the same window
     * passed in; since it is focusable, outside touches return false and reach the window's
     * default handling, and with outside touch enabled that closes it.
     */
    @SuppressLint("WrongConstant")
    private static void initDismiss(final PopupWindow mPopupWindow) {
        popupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (mPopupWindow.isFocusable()) {
                        return false;
                    } else {
                        return true;
                    }
                }
                return false;
            }
        });
    }


    /**
     * 显示或隐藏键盘
     */
    private static void showKeyboard(Activity context, boolean on) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (on) {
            if (context.getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(context.getCurrentFocus(), 0);
            }
        } else {
            //关闭键盘
            if (context.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}

/*
 * Shows a full-screen waiting popup that outside touches cannot close. With no message it shows an
 * animated GIF loader; with a message it shows only that text and closes itself after three
 * seconds. The constructor's context is required, because showPupWindow reads it. Auto-close runs
 * a Timer task that posts to MyHandler, which dismisses on the handler's thread. The close button
 * and dismiss() both cancel the timer and clear queued messages, so no late close fires.
 */
package com.rennevio.weight.pupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennevio.R;
import com.cunoraz.gifview.library.GifView;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import analytics.EventTracker;

public class AIScoreingPopWindow {
    private PopupWindow popupWindow;
    private Context context;
    /**
     * Handler() binds to the Looper of the thread that builds this object, so the timer's message
     * is handled there rather than on the Timer thread. Building it needs a Looper thread,
     * normally the main thread.
     */
    private MyHandler handler = new MyHandler(this);
    private TextView tv_failed;
    private LinearLayout ll_content;
    /**
     * Created only for the message variant; otherwise it stays null.
     */
    private Timer timer;
    public void showPupWindow(View view,Btnclicklistener listener){
        showPupWindow(view, null, listener);
    }

    /**
     * A null or empty msg selects the loading view; any other text selects the message view with
     * auto-close.
     */
    public void showPupWindow(View view, String msg, final Btnclicklistener listener) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.ai_scoreint_pupwindow, null);
        Button btn_close_new = contentView.findViewById(R.id.btn_close_new);
        TextView tv_failed= contentView.findViewById(R.id.tv_failed);
        LinearLayout ll_content= contentView.findViewById(R.id.ll_content);
        GifView iv=contentView.findViewById(R.id.gif_view);

        iv.setGifResource(R.mipmap.ai_loading);

        btn_close_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.track(context,"closePageID1000","智能评分等待页面关闭事件");
                // Stopping the timer and clearing queued messages before dismissing keeps a
                // pending auto-close from running after the user has closed the popup.
                if(timer != null){
                    timer.cancel();
                }
                if(listener != null){
                    listener.close();
                }
                if(handler != null){
                    handler.removeCallbacksAndMessages(null);
                }
                if (null != popupWindow) {
                    popupWindow.dismiss();
                }
            }
        });

        if(!TextUtils.isEmpty(msg)){
            tv_failed.setText(msg);
            tv_failed.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);
            // Example: shown at t=0 with a message, the task fires at t=3000 ms and sends message
            // 1. handleMessage ignores the code and just dismisses.
            timer=new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                }
            },3000);
        }else{
            tv_failed.setVisibility(View.GONE);
            ll_content.setVisibility(View.VISIBLE);
        }


        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        initDismiss(popupWindow);
        try {
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public AIScoreingPopWindow(Context context) {
        this.context = context;
    }

    private void initDismiss(final PopupWindow mPopupWindow) {
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Unlike the other popups, outside touches do not close this one; only the close button,
        // dismiss() or the timer do.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!mPopupWindow.isFocusable()) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Does nothing until showPupWindow has run. After that, it also cancels the timer and removes
     * queued messages before closing the window.
     */
    public void dismiss() {
        if (popupWindow != null) {
            if(timer != null){
                timer.cancel();
            }
            if(handler != null){
                handler.removeCallbacksAndMessages(null);
            }
            popupWindow.dismiss();
        }
    }

    /**
     * False before the first show and after dismissal.
     */
    public boolean isShow() {
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }


    public interface Btnclicklistener {
        //关闭
        void close();
    }

    /**
     * Static with a weak reference, so a queued message does not keep the popup object reachable.
     * If that object has been collected, the message is ignored.
     */
    static class MyHandler extends Handler{
        private WeakReference reference;
        public MyHandler(AIScoreingPopWindow awardWordsPopwindow) {
            reference=new WeakReference(awardWordsPopwindow);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AIScoreingPopWindow awardWordsPopwindow= (AIScoreingPopWindow) reference.get();
            if(awardWordsPopwindow != null){
                awardWordsPopwindow.dismiss();
            }
        }
    }

}

/*
 * A full-screen dialog with a transparent status bar that plays an animated GIF for a loading or
 * success state. The nested builder inflates the layout, sizes the GIF view and picks its
 * animation from the chosen state, then keeps the dialog it created. Later state changes go
 * through notifyState to a Handler, which swaps the animation; a success message re-shows the
 * dialog and queues a dismissal 700 ms later, using STATE_FAILURE as the dismiss signal.
 * setContext must come before create or any message setter, because each of them reads the
 * context.
 */
package com.branelix.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.branelix.R;
import com.branelix.util.ui.StatusBarUtil;
import com.cunoraz.gifview.library.GifView;

public class LoadingDialog extends Dialog {

    /**
     * The values 1, 2 and 4 double as Handler message codes; in this class the only effect of
     * STATE_FAILURE is dismissing the dialog.
     */
    public static final int STATE_LOADING = 0x001;
    public static final int STATE_SUCCESS = 0x002;
    public static final int STATE_FAILURE = 0x004;

    private Context context;

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the BACK key, so the dialog's default cancel handling
                // does not also run; repeated events from a held key return false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        setCancelable(true);
    }

    @Override
    public void show() {
        // Window attributes are changed after super.show(), once the window exists, so they
        // override what the theme set.
        super.show();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;

        // -1 is MATCH_PARENT; the height adds the status bar to the screen height so the window
        // also covers the bar area, e.g. 2000 + 80 = 2080 px.
        lp.width = -1;
        lp.height = StatusBarUtil.getScreenHeight(context)
                +StatusBarUtil.getStatusBarHeight(context);
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(lp);

        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set; the
        // transparent colour lets the dialog content show through the bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Keeps the last dialog it created, along with that dialog's GIF view and layout params, which
     * the handler reuses; calling create again replaces all three.
     */
    public static class LoadingDialogBuilder {

        private Context context;
        private LoadingDialog dialog;
        private RelativeLayout contentLayout;
        private GifView gifView;
        private RelativeLayout.LayoutParams gifLayoutParams;
        /**
         * Read only by create, so changing it afterwards does not affect an existing dialog;
         * notifyState is the way to change that.
         */
        private int state = STATE_LOADING;

        private String loadingMessage;
        private String successMessage;


        /** 处理回调消息的hanlder **/
        private Handler handler = new Handler() {
            // The Handler is built with the no-argument constructor, so this runs on the looper of
            // the thread that constructed the builder, whichever thread sends the message.
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Messages that arrive before create has filled these fields are dropped by this
                // guard.
                if (gifView != null && dialog != null && gifLayoutParams != null) {
                    gifLayoutParams.width = pxToDp(context, 400);
                    gifLayoutParams.height = pxToDp(context, 400);
                    gifLayoutParams.leftMargin = pxToDp(context, 10);
                    gifLayoutParams.rightMargin = pxToDp(context, 10);
                    gifLayoutParams.topMargin = pxToDp(context, 10);
                    gifLayoutParams.bottomMargin = pxToDp(context, 10);
                    gifView.setLayoutParams(gifLayoutParams);
                    switch (msg.what) {
                        case STATE_LOADING:
                            gifView.setGifResource(R.drawable.loading);
                            break;
                        case STATE_SUCCESS:
                            gifView.setGifResource(R.drawable.jzcg);
                            dialog.show();
                            // Schedules its own dismissal: STATE_FAILURE arrives 700 ms later and
                            // closes the dialog.
                            handler.sendEmptyMessageDelayed(STATE_FAILURE, 700);
                            break;
                        case STATE_FAILURE:
                            try {
                                // dismiss can throw IllegalArgumentException when the window is no
                                // longer attached, for example once its Activity is gone, and the
                                // catch keeps that from escaping the handler.
                                dialog.dismiss();
                            } catch (IllegalArgumentException e) {
                                // 关闭失败时忽略
                            }
                            break;
                    }
                }
            }
        };

        /**
         * Divides by display density and adds 0.5 so the cast rounds to nearest: at density 3.0,
         * 400 gives 133.33 + 0.5, which becomes 133, and 10 gives 3.83, which becomes 3.
         */
        public static int pxToDp(Context context, float pxValue) {
            float v = context.getResources().getDisplayMetrics().density;
            return (int) (pxValue / v + 0.5f);
        }

        /**
         * 处理handler消息
         *
         * @param successType
         */
        public boolean sendMessage(int successType) {
            // Always returns true; the message has only been queued, not handled, when this
            // returns.
            handler.sendEmptyMessage(successType);
            return true;
        }

        public LoadingDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LoadingDialog loadingDialog = new LoadingDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.loading_dialog_v2, null);
            // A dim amount of 0 leaves whatever is behind the full-screen window undimmed.
            loadingDialog.getWindow().setDimAmount(0.0f);
            // set the message
            if (TextUtils.isEmpty(loadingMessage)) {
                // Null or empty values fall back to string resources, here and for successMessage
                // below, so neither is empty after create.
                loadingMessage = context.getString(R.string.tv_loading);
            }
            if (TextUtils.isEmpty(successMessage)) {
                successMessage = context.getString(R.string.tv_load_success);
            }
            gifView = layout.findViewById(R.id.iv_load_img);
            contentLayout = layout.findViewById(R.id.rl_content);
            gifLayoutParams = (RelativeLayout.LayoutParams) gifView.getLayoutParams();
            gifLayoutParams.width = pxToDp(context, 400);
            gifLayoutParams.height = pxToDp(context, 400);
            gifLayoutParams.leftMargin = pxToDp(context, 10);
            gifLayoutParams.rightMargin = pxToDp(context, 10);
            gifLayoutParams.topMargin = pxToDp(context, 10);
            gifLayoutParams.bottomMargin = pxToDp(context, 10);
            gifView.setLayoutParams(gifLayoutParams);

            // Only STATE_LOADING and STATE_SUCCESS pick an animation; any other state leaves the
            // GIF view as inflated.
            switch (state) {
                case STATE_LOADING:
                    gifView.setGifResource(R.drawable.loading);
                    break;
                case STATE_SUCCESS:
                    gifView.setGifResource(R.drawable.jzcg);
                    // In the success state the dismissal is queued from create itself, so it fires
                    // 700 ms later whether or not show has been called by then.
                    handler.sendEmptyMessageDelayed(STATE_FAILURE, 700);
                    break;
            }
            loadingDialog.setContentView(layout);
            dialog = loadingDialog;
            return loadingDialog;
        }

        public void notifyState(int state) {
            // States sent while the dialog is absent or hidden are ignored, so notifyState cannot
            // make a dismissed dialog reappear.
            if (dialog != null && dialog.isShowing()) {
                sendMessage(state);
            }
        }

        public LoadingDialog getDialog() {
            return dialog;
        }

        public LoadingDialogBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public LoadingDialogBuilder setState(int state) {
            this.state = state;
            return this;
        }

        /**
         * 设置提示信息
         *
         * @param loadingMessage 进度条提示
         * @param successMessage 成功状态展示
         */
        public LoadingDialogBuilder setMessages(String loadingMessage, String successMessage) {
            // Reads context for the fallbacks, so when a message is empty, setContext must already
            // have been called or this throws NullPointerException.
            this.loadingMessage = TextUtils.isEmpty(loadingMessage) ? context.getString(R.string.tv_loading) : loadingMessage;
            this.successMessage = TextUtils.isEmpty(successMessage) ? context.getString(R.string.tv_load_success) : successMessage;
            return this;
        }

        /**
         * 设置成功状态信息
         *
         * @param successMessage success信息
         */
        public LoadingDialogBuilder setSuccessMessage(String successMessage) {
            this.successMessage = TextUtils.isEmpty(successMessage) ? context.getString(R.string.tv_load_success) : successMessage;
            return this;
        }

        /**
         * 设置加载中信息
         *
         * @param loadingMessage loading
         */
        public LoadingDialogBuilder setLoadingMessage(String loadingMessage) {
            this.loadingMessage = TextUtils.isEmpty(loadingMessage) ? context.getString(R.string.tv_loading) : loadingMessage;
            return this;
        }
    }
}

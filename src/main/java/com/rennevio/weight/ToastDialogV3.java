/*
 * Builds and shows full-window dialogs from one inflated layout that holds a title, a content
 * text, a lower message and one or two buttons. Most callers go through a single static Builder
 * from getDialogInstance. Its setters record options, setContext supplies the context, and
 * create() inflates the layout, applies each recorded option and returns the dialog. The Builder
 * also keeps that dialog for closeDialog, getDialog and upDataMsg. The shared builder is dropped
 * when the dialog it last created detaches from its window, or, once setContext has registered for
 * it, when its Activity is destroyed. A separate constructor takes a Param and builds a fixed
 * two-button question without the Builder.
 */
package com.rennevio.weight;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.rennevio.R;
import com.rennevio.utils.ScreenUtil;
import com.rennevio.utils.language.AppLanguageUtils;

public class ToastDialogV3 extends Dialog {
    //定义布局代码
    public static final int TOAST_SINGLE_BTN = 0x111; // 只有一个按钮
    public static final int TOAST_MULTIPLE_BTN = 0x112;// 有两个按钮

    /**
     * create() compares btnStatus only against the two button constants and containsTitle only
     * against the two title constants. A value outside a pair leaves that part of the layout as
     * inflated.
     */
    public static final int TOAST_CONTAIN_TITLE = 0x113;// 有按钮标题
    public static final int TOAST_CONTAIN_IMG = 0x114;// 有图
    public static final int TOAST_NOT_CONTAIN_TITLE = 0x115;// 无按钮标题
    public static final int TOAST_NOT_CONTAIN_IMG = 0x116;// 无图


    /**
     * This is the one shared Builder. It is cleared by onDetachedFromWindow and by the destroy
     * callback that setContext registers, so getDialogInstance then makes a fresh one.
     */
    public static Builder builder;

    /**
     * Passes false on, so dialogs from this constructor cannot be cancelled with the back key or
     * an outside touch.
     */
    public ToastDialogV3(@NonNull Context context, int themeResId) {
        this(context, themeResId, false);
    }

    /**
     * isCenter goes straight to setCancelable; true makes the dialog cancelable.
     */
    public ToastDialogV3(@NonNull Context context, int themeResId, boolean isCenter) {
        super(context, themeResId);
        this.setCancelable(isCenter);
    }

    /**
     * A two-button question: the title, then cancel and submit, each reported to the param's
     * DialogClickListener.
     */
    public ToastDialogV3(@NonNull Context context, Param param) {
        // The buttons never dismiss the dialog themselves, so the listener has to. With a null
        // clickListener neither button closes it, and it is not cancelable either.
        this(context, R.style.Dialog, false);
        View view = LayoutInflater.from(context).inflate(R.layout.toast_dialog_v3, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(param.title);
        view.findViewById(R.id.tv_content).setVisibility(View.GONE);
        view.findViewById(R.id.tv_msg).setVisibility(View.GONE);
        Button btn_main = view.findViewById(R.id.btn_main);
        Button btn_secondary = view.findViewById(R.id.btn_secondary);
        btn_main.setText(param.submitButText);
        btn_secondary.setText(param.cancelButText);
        btn_secondary.setVisibility(View.VISIBLE);
        btn_main.setOnClickListener(v -> {
            if (param.clickListener != null) param.clickListener.OnConfirm();
        });
        btn_secondary.setOnClickListener(v -> {
            if (param.clickListener != null) param.clickListener.OnCancel();
        });
        setContentView(view);
    }

    public interface DialogClickListener {
        void OnCancel();

        void OnConfirm();
    }

    /**
     * Holds the fixed texts and the listener for the two-button constructor. The fields are final
     * and set once in the constructor.
     */
    public static class Param {
        public final String title;
        public final String cancelButText;
        public final String submitButText;
        public final DialogClickListener clickListener;

        public Param(String title, String cancelButText, String submitButText, DialogClickListener clickListener) {
            this.title = title;
            this.cancelButText = cancelButText;
            this.submitButText = submitButText;
            this.clickListener = clickListener;
        }
    }


    /**
     * Lazily creates one shared Builder, kept until the last dialog it created leaves the window
     * or the Activity it was given is destroyed.
     * Every caller gets the same instance, and create() never resets fields, so settings from an
     * earlier use stay until they are overwritten.
     */
    public static Builder getDialogInstance() {
        if (builder == null) {
            builder = new Builder();
        }
        return builder;
    }

    @Override
    public void show() {
        // A dialog whose context is a finishing Activity is not shown at all, so none of the
        // window changes below are made.
        if(this.getContext() instanceof Activity && ((Activity) this.getContext()).isFinishing()) {
            return;
        }
        super.show();
        // The window attributes are changed after super.show(). The dialog is centred and
        // stretched to match the parent in both directions, and the decor view's padding is
        // removed so the layout can fill the screen.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(params);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The shared builder is cleared only if this dialog is the one it created last. Example:
        // the builder creates A and then B; when A detaches, builder.dialog is B, so the builder
        // is kept until B detaches.
        if (builder != null && builder.dialog == this) {
            builder = null;
        }
    }

    /**
     * setContext must be called before create(), which dereferences context. The last dialog
     * created is kept for closeDialog, getDialog and upDataMsg; the default button listeners
     * dismiss the dialog they were created with.
     */
    public static class Builder {
        /**
         * This is the most recent dialog from create(). Each call to create() replaces it without
         * dismissing the earlier dialog.
         */
        private ToastDialogV3 dialog;
        private Context context;
        private String title;
        private String message;
        private String bMessage;
        private String mainBtnText;
        private String secondaryBtnText;
        /**
         * By default there is one button and no title.
         */
        private int btnStatus = TOAST_SINGLE_BTN;
        private int containsTitle = TOAST_NOT_CONTAIN_TITLE;
        private int containsImg = TOAST_NOT_CONTAIN_IMG;

        private View.OnClickListener mainClickListener;
        private View.OnClickListener secondaryClickListener;
        private View.OnClickListener tvMessageClickListener;

        private Button btn_main;
        private Button btn_secondary;
        private TextView tv_msg, tv_content, tv_title;
        private View view_divide;
        private ImageView iv_img;
        private int gravity;
        private float textSize;
        private String imageUrl;
        private SpannableString spannableStringTitle;
        private SpannableString spannableString;
        private String before;
        private String after;

        /**
         * -1 marks a colour as unset. Opaque white's ColorInt is also -1, so passing white leaves
         * the layout's colour in place.
         */
        private int mainColor = -1;
        private int secondColor = -1;

        private int titleColor = -1;
        private int msgColor = -1;

        /**
         * This is a line-spacing multiplier for the content text; 0 keeps the layout's spacing.
         */
        private float lienSpace = 0;

        public ToastDialogV3 create() {
            return create(false);
        }

        public ToastDialogV3 create(boolean isCenter) {
            // context is dereferenced here, so setContext must come first.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            ToastDialogV3 dialog = new ToastDialogV3(context, R.style.Dialog, isCenter);
            View view = inflater.inflate(R.layout.toast_dialog_v3, null);
            tv_title = view.findViewById(R.id.tv_title);
            tv_content = view.findViewById(R.id.tv_content);
            tv_msg = view.findViewById(R.id.tv_msg);
            btn_main = view.findViewById(R.id.btn_main);
            btn_secondary = view.findViewById(R.id.btn_secondary);
            view_divide = view.findViewById(R.id.view_divide);

            // The content text is capped at 65% of ScreenUtil's screen height, truncated to an
            // int. If that height is 2000, the cap is 1300.
            tv_content.setMaxHeight((int) (ScreenUtil.getScreenHeight(context) * 0.65));

            // For any locale other than "zh", the lower message gets 1.3× line spacing with no
            // extra spacing added.
            if (!"zh".equals(AppLanguageUtils.getLocale(context))){
                tv_msg.setLineSpacing(0F, 1.3F);
            }

            // Empty or null button texts keep the layout's own text.
            if (!TextUtils.isEmpty(mainBtnText)) {
                btn_main.setText(mainBtnText);
            }
            if (!TextUtils.isEmpty(secondaryBtnText)) {
                btn_secondary.setText(secondaryBtnText);
            }

            if (mainColor != -1) {
                btn_main.setTextColor(mainColor);
            }
            if (secondColor != -1) {
                btn_secondary.setTextColor(secondColor);
            }
            if (titleColor != -1) {
                tv_title.setTextColor(titleColor);
            }
            if (msgColor != -1) {
                tv_content.setTextColor(msgColor);
            }

            if (lienSpace > 0){
                tv_content.setLineSpacing(0F, lienSpace);
            }

            // With no listener given, the button dismisses the dialog built by this call of
            // create().
            btn_main.setOnClickListener(mainClickListener == null ? new MainClickListener(dialog) : mainClickListener);
            // Gravity.NO_GRAVITY is 0, so it and any unset value leave the content gravity as
            // inflated.
            if (gravity > 0) {
                tv_content.setGravity(gravity);
            }

            // setTextSize(float) takes scaled pixels; 0 or a negative value keeps the layout's
            // size.
            if (textSize > 0) {
                tv_content.setTextSize(textSize);
            }

            // A non-empty plain message wins over message_sp. Spanned text gets LinkMovementMethod
            // so its clickable spans react to taps, and it gets a highlight colour from a
            // resource. With neither message set, the content view is hidden.
            if (!TextUtils.isEmpty(message)) {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(message);
            } else if (message_sp != null){
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(message_sp);
                tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                tv_content.setHighlightColor(context.getResources().getColor(com.branelix.R.color.transparent_00));
            } else {
                tv_content.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bMessage)) {
                tv_msg.setVisibility(View.VISIBLE);
                tv_msg.setText(bMessage);
            } else {
                tv_msg.setVisibility(View.GONE);
            }

            // Without a listener of its own, the content view gets one that takes no action.
            tv_content.setOnClickListener(tvMessageClickListener == null ? new MessageClickListener() : tvMessageClickListener);

            // With one button, the divider is hidden along with the secondary button. With two,
            // the secondary button's default listener dismisses the dialog built by this call.
            if (btnStatus == TOAST_SINGLE_BTN) {
                btn_secondary.setVisibility(View.GONE);
                view_divide.setVisibility(View.GONE);
            } else if (btnStatus == TOAST_MULTIPLE_BTN) {
                btn_secondary.setVisibility(View.VISIBLE);

                btn_secondary.setOnClickListener(secondaryClickListener == null ? new SecondaryClickListener(dialog) : secondaryClickListener);
            }

            if (containsTitle == TOAST_CONTAIN_TITLE) {
                tv_title.setVisibility(View.VISIBLE);

                // TextUtils.isEmpty covers both null and zero length. With a spanned title, the
                // text is cleared and then the plain title, if any, and the span are appended in
                // that order. Example: title "Tip" plus an image span shows "Tip" followed by the
                // span.
                if (TextUtils.isEmpty(spannableStringTitle)) {
                    tv_title.setText(title);
                }else {
                    tv_title.setText("");
                    if (title != null) tv_title.append(title);
                    tv_title.append(spannableStringTitle);
                }

            } else if (containsTitle == TOAST_NOT_CONTAIN_TITLE) {
                tv_title.setVisibility(View.GONE);
            }


            // The field is updated only after the content view is set, so closeDialog, getDialog
            // and upDataMsg always refer to the last fully built dialog.
            dialog.setContentView(view);
            this.dialog = dialog;
            return dialog;
        }

        /**
         * This acts only on the last created dialog; earlier ones stay open.
         */
        public void closeDialog() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public Builder setMainColor(@ColorInt int color) {
            mainColor = color;
            return this;
        }

        public Builder setSecondColor(@ColorInt int color) {
            secondColor = color;
            return this;
        }

        /**
         * A destroy callback is registered only when this is the shared builder and the context is
         * an Activity. Each such call registers a separate callback, and each one removes itself
         * when that Activity is destroyed.
         */
        public Builder setContext(Context context) {
            this.context = context;
            if (builder == this && context instanceof Activity) {
                releaseOnDestroy((Activity) context);
            }
            return this;
        }

        /**
         * The callback goes on the Application, so it sees every activity and ignores all destroys
         * except this one.
         */
        private void releaseOnDestroy(final Activity activity) {
            final Application app = activity.getApplication();
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityDestroyed(Activity a) {
                    if (a != activity) {
                        return;
                    }
                    app.unregisterActivityLifecycleCallbacks(this);
                    // The shared builder, with a dialog never shown, would keep the screen: it is
                    // let go, and the next getDialogInstance starts afresh.
                    if (builder == Builder.this && context == activity) {
                        builder = null;
                    }
                }

                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }
            });
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        private Spanned message_sp;

        public Builder setMessage_sp(Spanned message_sp) {
            this.message_sp = message_sp;
            return this;
        }

        /**
         * This returns null until create() has run.
         */
        public ToastDialogV3 getDialog() {
            return dialog;
        }

        /**
         * This must follow create(), because tv_content is only assigned there. It replaces the
         * plain or spanned content of the last created dialog.
         */
        public void upDataMsg(String msg) {
            tv_content.setText(msg);
        }

        public Builder setBMessage(String bMessage) {
            this.bMessage = bMessage;
            return this;
        }

        public Builder setMainBtnText(String btnText) {
            this.mainBtnText = btnText;
            return this;
        }

        public Builder setSecondaryBtnText(String btnText) {
            this.secondaryBtnText = btnText;
            return this;
        }

        /**
         * Expects TOAST_SINGLE_BTN or TOAST_MULTIPLE_BTN.
         */
        public Builder setBtnStatus(int status) {
            this.btnStatus = status;
            return this;
        }

        public Builder setMainClickListener(View.OnClickListener listener) {
            this.mainClickListener = listener;
            return this;
        }

        public Builder setSecondaryClickListener(View.OnClickListener listener) {
            this.secondaryClickListener = listener;
            return this;
        }

        public Builder setMessageClickListener(View.OnClickListener listener) {
            this.tvMessageClickListener = listener;
            return this;
        }


        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setContentLineSpace(float lineSpacingMultiplier){
            this.lienSpace = lineSpacingMultiplier;
            return this;
        }

        public Builder setImageUrl(String url) {
            this.imageUrl = url;
            return this;
        }

        public Builder setImageTitle(SpannableString string) {
            this.spannableStringTitle = string;
            return this;
        }

        public Builder setImageContext(SpannableString string, String before, String after){
            this.spannableString = string;
            this.before = before;
            this.after = after;
            return this;
        }

        /**
         * Expects TOAST_CONTAIN_TITLE or TOAST_NOT_CONTAIN_TITLE.
         */
        public Builder setContainsTitle(int status) {
            this.containsTitle = status;
            return this;
        }

        public Builder setContainsImg(int status) {
            this.containsImg = status;
            return this;
        }


        /**
         * The value goes straight to setTextColor, so it must be a colour value rather than a
         * resource id. The same holds for setMsgColor.
         */
        public Builder setTitleColor(int colorID){
            this.titleColor = colorID;
            return this;
        }

        public Builder setMsgColor(int colorID){
            this.msgColor = colorID;
            return this;
        }



        // 主按钮
        class MainClickListener implements View.OnClickListener {
            /**
             * The dialog from its own create() call is bound here rather than read from the
             * builder later, so tapping a button on an older dialog dismisses that older dialog.
             */
            private final ToastDialogV3 target;

            MainClickListener(ToastDialogV3 target) {
                this.target = target;
            }

            @Override
            public void onClick(View v) {
                if (target != null) {
                    target.dismiss();
                }
            }
        }

        // 副按钮
        class SecondaryClickListener implements View.OnClickListener {
            /**
             * This also binds its own dialog, so it is unaffected by later create() calls.
             */
            private final ToastDialogV3 target;

            SecondaryClickListener(ToastDialogV3 target) {
                this.target = target;
            }

            @Override
            public void onClick(View v) {
                if (target != null) {
                    target.dismiss();
                }
            }
        }

        // 点击内容
        class MessageClickListener implements View.OnClickListener {

            /**
             * This listener takes no action, but it still makes the content view clickable.
             */
            @Override
            public void onClick(View v) {


            }
        }
    }


}

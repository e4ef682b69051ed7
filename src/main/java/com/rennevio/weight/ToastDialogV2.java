/*
 * Shows a dialog that fills the screen with a title, a message and one or two buttons, configured
 * through a static Builder that getDialogInstance hands to every caller. A caller gets the
 * builder, sets a context and whichever fields it needs, calls create, then shows the returned
 * dialog. create builds a fresh layout each time and remembers that dialog and its views, so
 * closeDialog and upDataMsg act on the most recent one. When that dialog leaves the window,
 * onDetachedFromWindow drops the shared builder, so the next getDialogInstance starts from
 * defaults.
 */
package com.rennevio.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.rennevio.R;
import com.rennevio.utils.ScreenUtil;

public class ToastDialogV2 extends Dialog {

    public static Builder builder;
    /**
     * 单按钮样式
     */
    public static final int TOAST_SINGLE_BTN = 0x111;

    /**
     * 双按钮样式
     */
    public static final int TOAST_MULTIPLE_BTN = 0x112;

    /**
     * 包含标题
     */
    public static final int TOAST_CONTAIN_TITLE = 0x113;

    /**
     * 包含图片
     */
    public static final int TOAST_CONTAIN_IMG = 0x114;

    /**
     * 不包含标题
     */
    public static final int TOAST_NOT_CONTAIN_TITLE = 0x115;

    /**
     * 不包含图片
     */
    public static final int TOAST_NOT_CONTAIN_IMG = 0x116;

    public ToastDialogV2(Context context, int theme) {
        this(context, theme, false);
    }

    public ToastDialogV2(Context context, int theme, boolean allowCanCanceled) {
        super(context, theme);
        // The two-argument constructor passes false, so by default neither the back key nor a
        // touch outside dismisses the dialog.
        setCancelable(allowCanCanceled);
    }

    /**
     * Every caller shares one Builder, until the last dialog it created leaves the window. Fields set
     * for an earlier dialog stay set for the next one, so set everything the next dialog relies on.
     */
    public static Builder getDialogInstance() {
        // Created lazily on first use, and again after onDetachedFromWindow has cleared it.
        if (builder == null) {
            builder = new Builder();
        }
        return builder;
    }

    @Override
    public void show() {
        try {
            if (getContext() instanceof Activity) {
                Activity a = (Activity) getContext();
                // A finishing activity can no longer host a new window, so the dialog is quietly
                // not shown.
                if (a.isFinishing())

                    return;
            }
            super.show();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            // Here -1 is MATCH_PARENT, so the window fills the screen and the layout positions its
            // own content. Zero decor padding stops the window background from insetting it.
            lp.width = -1;
            lp.height = -1;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(lp);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the builder's latest dialog clears it. An older dialog detaching leaves the
        // builder, and the newer dialog it tracks, in place.
        if (builder != null && builder.dialogV2 == this) {
            builder = null;
        }
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String imageUrl;
        private View.OnClickListener mainClickListener;
        private View.OnClickListener secondaryClickListener;
        private View.OnClickListener tvMessageClickListener;
        private int btnStatus = TOAST_SINGLE_BTN;
        private String mainBtnText;
        private String secondaryBtnText;
        private int containsTitle = TOAST_NOT_CONTAIN_TITLE;
        private int containsImg = TOAST_NOT_CONTAIN_IMG;
        /**
         * -1 marks an unset color for these four fields. Opaque white is also -1 as an int, so
         * passing it keeps the layout's color.
         */
        private int mainColor = -1;
        private int secondColor = -1;
        private int titleColor = -1;
        private int msgColor = -1;
        private ToastDialogV2 dialogV2;
        private View view_divide;
        /**
         * Zero means unset; a positive value goes to TextView.setTextSize, which reads it in sp.
         */
        private float textSize;
        private TextView tv_title;
        private TextView tv_content;
        private SpannableString spannableStringTitle;
        private ImageView iv_img;
        private Button btn_main;
        private Button btn_secondary;
        /**
         * Zero means unset; only positive Gravity flags are applied to the message.
         */
        private int gravity;
        private float lienSpace = 0;
        private Spanned message_sp;
        private SpannableString spannableString;
        private String before;
        private String after;

        public Builder() {
        }

        public ToastDialogV2 create() {
            return create(false);
        }

        /**
         * setContext must be called first. Each call inflates a fresh layout and replaces
         * dialogV2, so closeDialog acts only on the latest dialog; the default button listeners
         * dismiss the dialog they were created with.
         */
        public ToastDialogV2 create(boolean canceled) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ToastDialogV2 dialog = new ToastDialogV2(context, R.style.Dialog, canceled);
            View layout = inflater.inflate(R.layout.toast_dialog_v2, null);
            // Caps the message at 65% of the screen height, truncated to whole pixels; a 1920px
            // screen gives 1248.
            int maxHeight = (int) (ScreenUtil.getScreenHeight(context) * 0.65);
            tv_title = layout.findViewById(R.id.tv_title);
            tv_content = layout.findViewById(R.id.tv_content);
            btn_main = layout.findViewById(R.id.btn_main);
            btn_secondary = layout.findViewById(R.id.btn_secondary);
            view_divide = layout.findViewById(R.id.view_divide);
            tv_content.setMaxHeight(maxHeight);
            // Null or empty button texts keep the labels from the layout.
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
            if (lienSpace > 0) {
                tv_content.setLineSpacing(0, lienSpace);
            }
            // A custom listener replaces the default dismissal, so it must close the dialog
            // itself, for example through closeDialog.
            btn_main.setOnClickListener(mainClickListener == null ? new MainClickListener(dialog) : mainClickListener);
            if (gravity > 0) {
                tv_content.setGravity(gravity);
            }

            if (textSize > 0) {
                tv_content.setTextSize(textSize);
            }


            // A non-empty plain message wins over message_sp. Because the builder is shared, a
            // message left from an earlier dialog hides a later spanned one unless it is set to
            // null or empty.
            if (!TextUtils.isEmpty(message)) {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(message);
            } else if (message_sp != null) {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(message_sp);
                // LinkMovementMethod makes clickable spans in the text respond to taps. The
                // transparent highlight keeps a tapped link from showing a coloured background.
                tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                tv_content.setHighlightColor(context.getResources().getColor(com.branelix.R.color.transparent_00));
            } else {
                tv_content.setVisibility(View.GONE);
            }
            tv_content.setOnClickListener(tvMessageClickListener == null ? new MessageClickListener() : tvMessageClickListener);
            if (btnStatus == TOAST_SINGLE_BTN) {
                btn_secondary.setVisibility(View.GONE);
                view_divide.setVisibility(View.GONE);
            } else if (btnStatus == TOAST_MULTIPLE_BTN) {
                // The divider is not touched here, so it keeps whatever visibility the layout
                // gives it.
                btn_secondary.setVisibility(View.VISIBLE);
                btn_secondary.setOnClickListener(secondaryClickListener == null ? new SecondaryClickListener(dialog) : secondaryClickListener);
            }
            if (containsTitle == TOAST_CONTAIN_TITLE) {
                tv_title.setVisibility(View.VISIBLE);
                // isEmpty covers both null and zero length. Otherwise the title is the plain
                // title, if any, followed by the spanned one: "Tip: " and a styled "new" give
                // "Tip: new" with the styling kept.
                if (TextUtils.isEmpty(spannableStringTitle)) {
                    tv_title.setText(title);
                } else {
                    tv_title.setText("");
                    if (title != null) {
                        tv_title.append(title);
                    }
                    tv_title.append(spannableStringTitle);
                }
            } else if(containsTitle == TOAST_NOT_CONTAIN_TITLE){
                tv_title.setVisibility(View.GONE);
            }

            dialog.setContentView(layout);

            // Recorded after the content view is set; the view fields above now also point into
            // this dialog's layout.
            dialogV2 = dialog;
            return dialog;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * 关闭对话框
         */
        public void closeDialog() {
            // Does nothing before the first create.
            if (dialogV2 != null) {
                dialogV2.dismiss();
            }

        }

        /**
         * Null before the first create.
         */
        public ToastDialogV2 getDialogV2() {
            return dialogV2;
        }

        class MessageClickListener implements View.OnClickListener{

            @Override
            public void onClick(View v) {

            }
        }

        class MainClickListener implements View.OnClickListener {
            private final ToastDialogV2 target;

            MainClickListener(ToastDialogV2 target) {
                this.target = target;
            }

            @Override
            public void onClick(View v) {
                if (target != null) {
                    target.dismiss();
                }

            }
        }

        class SecondaryClickListener implements View.OnClickListener {
            private final ToastDialogV2 target;

            SecondaryClickListener(ToastDialogV2 target) {
                this.target = target;
            }

            @Override
            public void onClick(View v) {
                if (target != null) {
                    target.dismiss();
                }

            }
        }

        /**
         * The builder keeps this context and uses it in create to inflate the layout and to build
         * the dialog.
         */
        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setMainClickListener(View.OnClickListener mainClickListener) {
            this.mainClickListener = mainClickListener;
            return this;
        }

        public Builder setMessageClickListener(View.OnClickListener tvMessageClickListener) {
            this.tvMessageClickListener = tvMessageClickListener;
            return this;
        }

        public Builder setSecondaryClickListener(View.OnClickListener secondaryClickListener) {
            this.secondaryClickListener = secondaryClickListener;
            return this;
        }

        public Builder setBtnStatus(int status) {
            this.btnStatus = status;
            return this;
        }

        /**
         * Expects TOAST_CONTAIN_TITLE or TOAST_NOT_CONTAIN_TITLE. With any other value, create
         * leaves the title's visibility as the layout defines it.
         */
        public Builder setContainsTitle(int status) {
            this.containsTitle = status;
            return this;
        }

        public Builder setContainsImg(int status) {
            this.containsImg = status;
            return this;
        }

        public Builder setMainBtnText(String mainBtnText) {
            this.mainBtnText = mainBtnText;
            return this;
        }

        public Builder setSecondaryBtnText(String secondaryBtnText) {
            this.secondaryBtnText = secondaryBtnText;
            return this;
        }

        public Builder setMainColor(@ColorInt int mainColor) {
            this.mainColor = mainColor;
            return this;
        }

        public Builder setSecondColor(@ColorInt int secondColor) {
            this.secondColor = secondColor;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setMsgColor(int msgColor) {
            this.msgColor = msgColor;
            return this;
        }

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setContentLineSpace(float lienSpace) {
            this.lienSpace = lienSpace;
            return this;
        }

        public Builder setMessage_sp(Spanned message_sp) {
            this.message_sp = message_sp;
            return this;
        }

        public Builder setImageContext(SpannableString spannableString, String before, String after) {
            this.spannableString = spannableString;
            this.before = before;
            this.after = after;
            return this;
        }

        /**
         * create appends the spanned title after the plain title, and only when containsTitle is
         * TOAST_CONTAIN_TITLE.
         */
        public Builder setImageTitle(SpannableString imageTitle) {
            this.spannableStringTitle = imageTitle;
            return this;
        }

        /**
         * Valid only after create, since it writes to the latest layout's message view. It does
         * not change visibility, so text set on a hidden message stays hidden.
         */
        public void upDataMsg(String ss) {
            tv_content.setText(ss);
        }
    }
}

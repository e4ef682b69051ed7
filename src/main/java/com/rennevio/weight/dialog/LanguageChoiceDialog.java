/*
 * Shows a non-cancelable, full-window dialog with two buttons that choose Chinese or English as
 * the app language. A shared static Builder from getDialogInstance needs setContext before
 * create(). create() inflates the layout, wires the buttons and keeps the dialog for closeDialog
 * and the button handlers. Each button logs the choice through two analytics calls. When the
 * stored locale differs, it saves the new locale, calls AppNavigator.relaunchApp and AppManager's
 * finishAllActivity, and then dismisses the dialog. The dialog clears the shared builder on detach
 * only if the builder still holds it.
 */
package com.rennevio.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.base.AppManager;

import analytics.EventTracker;
import analytics.EventReporter;

import java.util.HashMap;

public class LanguageChoiceDialog extends Dialog {
    public static Builder builder;

    /**
     * The dialog cannot be cancelled by the back key or an outside touch, so a language button or
     * closeDialog must close it.
     */
    public LanguageChoiceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.setCancelable(false);
    }

    /**
     * This is a shared, lazily created Builder, kept until its dialog leaves the window. setContext
     * must be called before create().
     */
    public static Builder getDialogInstance() {
        if (builder == null) {
            builder = new Builder();
        }
        return builder;
    }


    @Override
    public void show() {
        // After showing, the window is centred, matches the parent both ways and loses its decor
        // padding.
        super.show();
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
        // The builder is cleared only when the detaching dialog is the one it last created.
        if (builder != null && builder.dialog == this) {
            builder = null;
        }
    }

    public static class Builder {
        private Context context;
        /**
         * The button handlers read this field when clicked, so a click dismisses the most recently
         * created dialog.
         */
        private LanguageChoiceDialog dialog;
        private LinearLayout ll_content;
        private Button btn_chinese;
        private Button btn_english;

        public void closeDialog() {
            if(dialog != null) {
                dialog.dismiss();
            }
        }

        public LanguageChoiceDialog create() {
            // context must have been set by setContext, since it is dereferenced here.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LanguageChoiceDialog dialog = new LanguageChoiceDialog(context, R.style.Dialog);
            View view = inflater.inflate(R.layout.choice_language_pupwindow, null);
            ll_content = view.findViewById(R.id.ll_content);
            btn_chinese = view.findViewById(R.id.btn_chinese);
            btn_english = view.findViewById(R.id.btn_english);

            btn_chinese.setOnClickListener(new ChineseClickListener());
            btn_english.setOnClickListener(new EnglishClickListener());

            // Giving the content area and the root view a listener makes them clickable, so taps
            // on them are taken there; the listeners take no other action.
            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            dialog.setContentView(view);
            this.dialog = dialog;
            return dialog;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        // 中文
        class ChineseClickListener implements View.OnClickListener{

            @Override
            public void onClick(View v) {
                // The choice is logged twice: as a tracked event with the locale in a map, and as
                // a report under "locale.select". Both happen even when the language does not
                // change.
                HashMap<String, String> params = new HashMap<String, String>();
                String chinese = "zh-CN";
                params.put("locale", chinese);
                EventTracker.trackEvent(context, "1002001", params);

                EventReporter.report(context, "locale.select", "zh-CN");

                // The comparison uses "zh" while the reports send "zh-CN". When the app is already
                // in Chinese, nothing is saved or relaunched and the dialog is only dismissed.
                if (!"zh".equals(AppLanguageUtils.getLocale(context))) {
                    AppLanguageUtils.setLocale(context, "zh");
                    AppNavigator.relaunchApp(context);
                    AppManager.getAppManager().finishAllActivity();
                }

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }

        // 英文
        class EnglishClickListener implements View.OnClickListener{

            @Override
            public void onClick(View v) {
                // This mirrors the Chinese handler with "en" used for both the logs and the
                // comparison.
                HashMap<String, String> params = new HashMap<String, String>();
                String english = "en";
                params.put("locale", english);
                EventTracker.trackEvent(context, "1002001", params);

                EventReporter.report(context, "locale.select", "en");

                // The locale is saved before relaunchApp and finishAllActivity are called; when it
                // is already "en", only the dismiss below runs.
                if (!"en".equals(AppLanguageUtils.getLocale(context))) {
                    AppLanguageUtils.setLocale(context, "en");
                    AppNavigator.relaunchApp(context);
                    AppManager.getAppManager().finishAllActivity();
                }

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

}

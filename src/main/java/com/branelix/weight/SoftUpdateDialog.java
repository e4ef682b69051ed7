/*
 * A non-cancellable, full-screen dialog that shows a GIF with a line of text, made through a
 * builder that getBuilder can share statically. create inflates the layout and keeps the dialog
 * and its text view, so setLoadingText and dismiss act on the last dialog created and must come
 * after create. When setContext receives an Activity, a lifecycle callback clears the shared
 * builder once that Activity is destroyed, so a later getBuilder starts fresh.
 */
package com.branelix.weight;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.branelix.R;
import com.cunoraz.gifview.library.GifView;

public class SoftUpdateDialog extends Dialog {

    /**
     * getBuilder fills this lazily, and releaseOnDestroy may reset it to null.
     */
    public static SoftUpdateDialogBuilder builder;

    public static SoftUpdateDialogBuilder getBuilder() {
        // A new builder has no context yet, so setContext must be called before create.
        if (builder == null) {
            builder = new SoftUpdateDialogBuilder();
        }
        return builder;
    }

    public SoftUpdateDialog(Context context, int theme) {
        super(context, theme);
        // Back presses and taps outside cannot close it; it closes only when code dismisses or
        // cancels it.
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;

        // Both are -1 (MATCH_PARENT) and are applied after super.show(), so they act on the window
        // that now exists.
        lp.width = -1;
        lp.height = -1;
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(lp);
    }

    public static class SoftUpdateDialogBuilder {

        private Context context;
        private SoftUpdateDialog dialog;
        private GifView gifView;
        private TextView loadingText;

        public SoftUpdateDialogBuilder setContext(Context context) {
            this.context = context;
            // Each call with an Activity registers another callback, and each one removes itself
            // when its own Activity is destroyed.
            if (context instanceof Activity) {
                releaseOnDestroy((Activity) context);
            }
            return this;
        }

        private void releaseOnDestroy(final Activity activity) {
            final Application app = activity.getApplication();
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityDestroyed(Activity a) {
                    // The callback is registered app-wide, so destroy events for other Activities
                    // are skipped.
                    if (a != activity) {
                        return;
                    }
                    app.unregisterActivityLifecycleCallbacks(this);
                    // Only the shared static builder outlives the screen: it is let go, and the
                    // next getBuilder starts afresh. A builder held by its caller keeps its views.
                    if (builder == SoftUpdateDialogBuilder.this && context == activity) {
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

        public SoftUpdateDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            SoftUpdateDialog loadingDialog = new SoftUpdateDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.soft_update_fragment, null);
            // These views are kept for setLoadingText; calling it before create throws
            // NullPointerException because loadingText is still null.
            loadingText = layout.findViewById(R.id.tv_loading);
            gifView = layout.findViewById(R.id.gif_view);
            gifView.setGifResource(R.mipmap.ai_loading_new);
            loadingDialog.setContentView(layout);
            dialog = loadingDialog;
            return loadingDialog;
        }

        public void setLoadingText(String text){
            loadingText.setText(text);
        }

        public void dismiss() {
            // Before create there is no dialog, and this does nothing.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}

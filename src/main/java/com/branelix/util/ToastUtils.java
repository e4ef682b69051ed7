package com.branelix.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows short toasts. One instance serves the app; it keeps the context it was last asked for.
 */
public class ToastUtils {
    private static ToastUtils instance;
    private Context context;
    private Toast toast;

    private ToastUtils(Context context) {
        this.context = context;
    }

    public static synchronized ToastUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ToastUtils(context);
        } else if (context != null) {
            instance.context = context;
        }
        return instance;
    }

    public void shortToast(String message) {
        if (TextUtils.isEmpty(message) || context == null) return;
        // A new message replaces the one still showing.
        if (toast != null) toast.cancel();
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void shortToast(int resId) {
        if (context == null) return;
        shortToast(context.getString(resId));
    }
}

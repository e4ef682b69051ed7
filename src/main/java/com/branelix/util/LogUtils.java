package com.branelix.util;

import android.util.Log;

/**
 * Writes the app's debug and error logs under one tag.
 */
public class LogUtils {
    private static final String TAG = "Ape";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void d(Throwable e) {
        Log.d(TAG, String.valueOf(e), e);
    }
}

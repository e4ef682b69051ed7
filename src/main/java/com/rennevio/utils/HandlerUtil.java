package com.rennevio.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One main-thread Handler shared by the screens that post timed updates.
 */
public class HandlerUtil {
    private static Handler handler;

    public static synchronized Handler getInstance(Context context) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}

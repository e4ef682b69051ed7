package com.branelix.util;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the context the app's helpers read when they have none of their own: the application
 * context from init, then each activity as it is created or resumed.
 */
public class Utils {
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    public static void init(Context context) {
        Utils.context = context;
    }
}

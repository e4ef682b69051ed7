package com.rennevio.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Device checks.
 */
public class CheckUtils {

    /**
     * A tablet is a device whose screen is of the large size class or bigger.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}

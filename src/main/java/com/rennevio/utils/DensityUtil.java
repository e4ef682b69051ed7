package com.rennevio.utils;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the system display density, for code without a context at hand.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }
}

package com.rennevio.weight.seekbar;

import android.content.Context;

/**
 * dp to pixel conversion for the seek bar parts.
 */
public class SizeUtils {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

package com.rennevio.utils;

import android.content.Context;

/**
 * The navigation bar height the system declares in its dimension resources.
 */
public class NavigationBarUtils {

    public static int getNavigationBarHeightNew(Context context) {
        int resId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}

/*
 * Holds the navigation bar height in one static field behind the INSTANCE singleton. A value set
 * through INSTANCE is the value every other caller reads back.
 */
package com.rennevio.utils;

import org.jetbrains.annotations.NotNull;

public final class AppUniversalConstants {
    @NotNull
    public static final AppUniversalConstants INSTANCE;

    private static int navigationBarHeight;

    public final int getNavigationBarHeight() {
        return navigationBarHeight;
    }

    public final void setNavigationBarHeight(int height) {
        navigationBarHeight = height;
    }

    private AppUniversalConstants() {
    }

    static {
        AppUniversalConstants instance = new AppUniversalConstants();
        INSTANCE = instance;
    }
}

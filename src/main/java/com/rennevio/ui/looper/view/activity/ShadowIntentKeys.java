/*
 * Holds a single non-null string constant that serves as the key for a shadow flag.
 */
package com.rennevio.ui.looper.view.activity;

import org.jetbrains.annotations.NotNull;

public final class ShadowIntentKeys {
    @NotNull
    public static final String SHADOW_FLAG_KEY = "IS_SHADOW";
}

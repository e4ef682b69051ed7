/*
 * Holds three string constants, "failed", "loading" and "success", used as load-state values.
 */
package com.rennevio.weight.pupwindow;

import org.jetbrains.annotations.NotNull;

public final class ExplanationPopupWindowKt {
   @NotNull
   public static final String FAILED = "failed";
   @NotNull
   public static final String LOADING = "loading";
   @NotNull
   public static final String SUCCESS = "success";
}

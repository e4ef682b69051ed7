/*
 * String constants: EXAM_TYPE plus its two values PTE_A and PTE_CORE, each marked non-null.
 */
package com.rennevio.weight.pupwindow;

import org.jetbrains.annotations.NotNull;

public final class ChoiceTestTypePopupWindowKt {
   @NotNull
   public static final String PTE_A = "pte_a";
   @NotNull
   public static final String PTE_CORE = "pte_core";
   @NotNull
   public static final String EXAM_TYPE = "exam_type";
}

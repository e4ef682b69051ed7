/*
 * Holds one public string constant, PRODUCT, whose value is marked non-null.
 */
package com.rennevio.ui.home.entity;

import org.jetbrains.annotations.NotNull;

public final class CourseInfoKt {
    @NotNull
    public static final String PRODUCT = "product";
}

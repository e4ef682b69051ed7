/*
 * Two string constants, DELETE and REPORT, used as option identifiers.
 */
package com.rennevio.weight.pupwindow.entity;

import org.jetbrains.annotations.NotNull;

public final class OptionEntityKt {
    @NotNull
    public static final String OPTION_DELETE = "DELETE";
    @NotNull
    public static final String OPTION_REPORT = "REPORT";
}

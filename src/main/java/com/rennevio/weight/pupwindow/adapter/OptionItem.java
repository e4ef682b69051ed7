/*
 * Callback contract that hands a chosen option string, possibly null, to its handler.
 */
package com.rennevio.weight.pupwindow.adapter;

import org.jetbrains.annotations.Nullable;

public interface OptionItem {
    public void itemClick(@Nullable String option);
}

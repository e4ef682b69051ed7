/*
 * Holds one string key constant, ACC_MODEL, for shared use.
 */
package com.rennevio.ui.analysis.view.activity;

import org.jetbrains.annotations.NotNull;

public final class AccModelKeys {
    @NotNull
    public static final String ACC_MODEL = "ACC_MODEL";
}

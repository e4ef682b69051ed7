/*
 * Holds the bundle key string used for the accuracy list.
 */
package com.rennevio.ui.analysis.view.fragment;

import org.jetbrains.annotations.NotNull;

public final class AnalysisKeys {

    @NotNull
    public static final String accuracyListKey = "ACCURACY_LIST";
}

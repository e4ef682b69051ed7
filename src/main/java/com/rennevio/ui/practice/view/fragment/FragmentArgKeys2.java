/*
 * Gathers six fixed string values in one final class so that the code that stores an entry and the
 * code that reads it share one spelling; some values are lower-case and some upper-case.
 */
package com.rennevio.ui.practice.view.fragment;

import org.jetbrains.annotations.NotNull;

public final class FragmentArgKeys2 {
    @NotNull
    public static final String AUDIO_URL_KEY = "audio_url";
    @NotNull
    public static final String DETAIL_DATA_KEY = "detail_data";
    @NotNull
    public static final String COLORS_DATA_KEY = "colors_data";
    @NotNull
    public static final String WORD_VERSION_KEY = "WORD_VERSION";
    @NotNull
    public static final String DIMENSION_DATA_KEY = "DIMENSION_DATA";
    @NotNull
    public static final String AI_SUGGESTION_KEY = "AI_SUGGESTION";
}

package com.rennevio.ui.practice.view.fragment;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the key for the answer item
 */
public final class AnswerItemKeys {
    /**
     * Bundle key for one answer item; the writer and reader must share it.
     */
    @NotNull
    public static final String ANSWER_ITEM_KEY = "ANSWER_ITEM";
}

/*
 * Holds only static final String constants, each marked @NotNull, in three groups separated by
 * blank lines; each value is its constant's name in lower case, and the final class is used
 * through these static fields alone.
 */
package com.rennevio.ui.word.entity;

import org.jetbrains.annotations.NotNull;

public final class TranslateInfoKt {

    @NotNull
    public static final String QUESTION = "question";
    @NotNull
    public static final String WORD = "word";
    @NotNull
    public static final String TEXT = "text";
    @NotNull
    public static final String NORMAL = "normal";
    @NotNull
    public static final String TRANS = "trans";
    @NotNull
    public static final String CAPTION = "caption";

    @NotNull
    public static final String NO_LABEL = "no_label";
    @NotNull
    public static final String BREAK = "break";
    @NotNull
    public static final String NONE = "none";
    @NotNull
    public static final String OPTION = "option";


    @NotNull
    public static final String NOT_VIP = "not_vip";
    @NotNull
    public static final String BUY_VIP = "buy_vip";
}

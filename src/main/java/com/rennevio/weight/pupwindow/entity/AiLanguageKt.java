/*
 * String constants for an AI language setting: the English and Chinese names plus a separate NONE
 * value.
 */
package com.rennevio.weight.pupwindow.entity;

import org.jetbrains.annotations.NotNull;

public final class AiLanguageKt {
    /**
     * 英语
     */
    @NotNull
    public static final String ENGLISH = "English";
    /**
     * 中文
     */
    @NotNull
    public static final String CHINESE = "Chinese";

    /**
     * Upper-case sentinel, distinct from both language names.
     */
    @NotNull
    public static final String NONE = "NONE";
}

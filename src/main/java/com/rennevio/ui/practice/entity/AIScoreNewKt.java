/*
 * Declares three immutable string constants for AI scoring: details, silence and pause; the class
 * has no state or methods.
 */
package com.rennevio.ui.practice.entity;

import org.jetbrains.annotations.NotNull;

/**
 * 定义AI评分相关的常量
 */
public final class AIScoreNewKt {
    @NotNull
    public static final String DETAILS = "details";
    
    @NotNull
    public static final String SILENCE = "silence";
    
    @NotNull
    public static final String PAUSE = "pause";
}

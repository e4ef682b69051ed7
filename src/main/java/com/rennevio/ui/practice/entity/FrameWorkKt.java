/*
 * Declares four string constants for article framework parts (introduction, body1, body2,
 * conclusion); the class holds no state.
 */
package com.rennevio.ui.practice.entity;

import org.jetbrains.annotations.NotNull;

/**
 * 文章框架相关常量
 */
public final class FrameWorkKt {
    @NotNull
    public static final String PART_INTRODUCTION = "introduction";
    
    @NotNull
    public static final String PART_BODY1 = "body1";
    
    @NotNull
    public static final String PART_BODY2 = "body2";
    
    @NotNull
    public static final String PART_CONCLUSION = "conclusion";
}

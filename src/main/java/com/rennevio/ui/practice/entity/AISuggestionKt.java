/*
 * Declares three compile-time string constants for AI suggestion states (completed, failed,
 * pending); the class holds no state.
 */
package com.rennevio.ui.practice.entity;

import org.jetbrains.annotations.NotNull;

/**
 * 定义AI建议相关的常量
 */
public final class AISuggestionKt {
    @NotNull
    public static final String SUGGEST_COMPLETED = "completed";
    
    @NotNull
    public static final String SUGGEST_FAILED = "failed";
    
    @NotNull
    public static final String SUGGEST_PENDING = "pending";
}

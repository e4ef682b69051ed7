/*
 * Declares only compile-time string constants for AI explanations, grouped by prefix. The STATUS_
 * values are hide, failed, active and init. The FIELD_ values are next, dislike and like. The
 * TYPE_ values are selected and unselected, and the ACTION_ values are increment and decrement.
 * AI_EXPLAN stands alone, and the class holds no state.
 */
package com.rennevio.ui.practice.entity;

import org.jetbrains.annotations.NotNull;

/**
 * AI解析相关常量
 */
public final class ExplanationKt {
    @NotNull
    public static final String STATUS_HIDE = "hide";
    
    @NotNull
    public static final String STATUS_FAILED = "failed";
    
    @NotNull
    public static final String STATUS_ACTIVE = "active";
    
    @NotNull
    public static final String STATUS_INIT = "init";
    
    @NotNull
    public static final String FIELD_NEXT = "next";
    
    @NotNull
    public static final String FIELD_DISLIKE = "dislike";
    
    @NotNull
    public static final String FIELD_LIKE = "like";
    
    @NotNull
    public static final String TYPE_UNSELECTED = "unselected";
    
    @NotNull
    public static final String TYPE_SELECTED = "selected";
    
    @NotNull
    public static final String AI_EXPLAN = "ai_explan";
    
    @NotNull
    public static final String ACTION_DECREMENT = "decrement";
    
    @NotNull
    public static final String ACTION_INCREMENT = "increment";
}

/*
 * Groups string constants: two shadowing-answer keys and three speed labels, "slow", "acceptable"
 * and "demo".
 */
package com.rennevio.ui.follow.entity;

import org.jetbrains.annotations.NotNull;

public final class FollowAnswerKt {
    @NotNull
    public static final String SHADOWINGANSWER = "ShadowingAnswer";
    @NotNull
    public static final String SPEED_SLOW = "slow";
    @NotNull
    public static final String SPEED_ACCEPTABLE = "acceptable";
    @NotNull
    public static final String SPEED_DEMO = "demo";
    @NotNull
    public static final String SHADOWING_ANSWER = "shadowing_answer";
}

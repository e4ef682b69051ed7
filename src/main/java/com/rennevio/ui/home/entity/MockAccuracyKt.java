/*
 * Declares five non-null status string constants, from not logged in and no goal to not VIP and
 * normal, each in lower snake case.
 */
package com.rennevio.ui.home.entity;

import org.jetbrains.annotations.NotNull;

public final class MockAccuracyKt {
    @NotNull
    public static final String PRACTICED_ENOUGH = "practiced_enough";
    @NotNull
    public static final String NOT_LOGIN = "not_login";
    @NotNull
    public static final String NO_GOAL = "no_goal";
    @NotNull
    public static final String NOT_VIP = "not_vip";
    @NotNull
    public static final String NORMAL = "normal";
}

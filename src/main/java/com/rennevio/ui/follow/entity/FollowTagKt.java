/*
 * Integer tag codes plus two answer_type strings. FollowPresenter sends ANSWER_SHADOWING for
 * sentence answers and ANSWER_DEMO for whole demos.
 */
package com.rennevio.ui.follow.entity;

import org.jetbrains.annotations.NotNull;

public final class FollowTagKt {

    public static final int TAG_ALL = 2;
    public static final int TAG_DEMO = 1;
    public static final int TAG_SHADOWING = 0;
    public static final int TAG_NULL = -1;

    @NotNull
    public static final String ANSWER_SHADOWING = "shadowing";
    @NotNull
    public static final String ANSWER_DEMO = "demonstration";
}

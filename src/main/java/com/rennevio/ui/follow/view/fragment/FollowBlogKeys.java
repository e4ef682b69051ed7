/*
 * Holds FOLLOW_BLOG, a public string constant whose value equals its name.
 */
package com.rennevio.ui.follow.view.fragment;

import org.jetbrains.annotations.NotNull;

public final class FollowBlogKeys {
    @NotNull
    public static final String FOLLOW_BLOG = "FOLLOW_BLOG";
}

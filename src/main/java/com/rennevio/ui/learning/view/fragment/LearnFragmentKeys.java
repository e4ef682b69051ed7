/*
 * String constants used as argument keys for fragments. PAGE_TYPE_KEY equals the "PAGE_TYPE" key
 * that BlogCommentFragment writes.
 */
package com.rennevio.ui.learning.view.fragment;

import org.jetbrains.annotations.NotNull;

public final class LearnFragmentKeys
{
    @NotNull
    public static final String QUEST_TYPE_KEY = "QUEST_TYPE";

    @NotNull
    public static final String PAGE_TYPE_KEY="PAGE_TYPE";
}

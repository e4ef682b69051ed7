/*
 * Holds one string constant, the key COMMUNITY_SELECT, for shared use.
 */
package com.rennevio.ui.practice.view.activity;

import org.jetbrains.annotations.NotNull;

public final class CommunitySelectExtras {
    @NotNull
    public static final String COMMUNITY_SELECT_KEY = "COMMUNITY_SELECT";
}

/*
 * Holds two integer view-type codes: one for header rows and one for item rows.
 */
package com.rennevio.ui.follow.adapter;

public final class FollowViewTypes {
    public static final int VIEW_TYPE_HEADER = 0x13;
    public static final int VIEW_TYPE_ITEM = 0x12;
}

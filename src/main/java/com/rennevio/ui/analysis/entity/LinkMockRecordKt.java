/*
 * Holds three distinct int constants, 0, 1 and 2, and has no behaviour of its own.
 */
package com.rennevio.ui.analysis.entity;

public final class LinkMockRecordKt {
    public static final int EDIT_MOCK = 0;
    public static final int EDIT_SCORE = 1;
    public static final int EDIT_STREAM = 2;
}

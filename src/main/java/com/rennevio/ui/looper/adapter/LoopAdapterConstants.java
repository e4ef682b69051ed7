/*
 * Holds two integer mode constants, with the values 16 and 17.
 */
package com.rennevio.ui.looper.adapter;

public final class LoopAdapterConstants {
    public static final int MODE_FIRST = 16;
    public static final int MODE_SECOND = 17;
}

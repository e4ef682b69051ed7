/*
 * Holds a single int constant, MSG_WHAT.
 */
package com.rennevio.weight.pupwindow;

public final class ClearAccountPoppupWindowKt {
   public static final int MSG_WHAT = 34;
}

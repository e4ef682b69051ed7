/*
 * Integer codes for two share kinds, grade and AI.
 */
package com.rennevio.weight.pupwindow;

public final class GradeSharePopupWindowKt {
    public static final int SHARE_GRADE = 1;
    public static final int SHARE_AI = 2;
}

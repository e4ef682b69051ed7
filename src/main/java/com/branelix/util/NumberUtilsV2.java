package com.branelix.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Number helpers for scores and progress: exact division, pattern formatting and percentages.
 */
public class NumberUtilsV2 {

    /**
     * v1 / v2 rounded half up to scale decimals; 0 when v2 is 0.
     */
    public static double div(double v1, double v2, int scale) {
        if (v2 == 0) return 0;
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The same for a whole number, such as a price in hundredths (Kotlin passes no Int where a
     * double is asked).
     */
    public static double div(int v1, double v2, int scale) {
        return div((double) v1, v2, scale);
    }

    /**
     * Formats value with a DecimalFormat pattern such as "#", "#.#" or "0.00".
     */
    public static String formatDoubleVal(String pattern, double value) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * A fraction as a whole percentage: 0.456 gives "46%".
     */
    public static String showPersent(double fraction) {
        return formatDoubleVal("0", fraction * 100) + "%";
    }
}

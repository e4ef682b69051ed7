package com.branelix.util.date;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Locale;

/**
 * A year-month-day picker. The month is 0-based as in Calendar; a year of 0 opens on today. The
 * picked date reaches the listener as "yyyy-MM-dd".
 */
public class DateTimePickerUtil {

    public interface OnClickLinster {
        void onClick(String date);
    }

    public static void showDateTimeYMDPicker(Context context, int year, int month, int day, OnClickLinster listener) {
        showDateTimeYMDPicker(context, year, month, day, false, listener);
    }

    /**
     * With pastOnly, no date after today can be picked.
     */
    public static void showDateTimeYMDPicker(Context context, int year, int month, int day, boolean pastOnly, OnClickLinster listener) {
        Calendar now = Calendar.getInstance();
        if (year <= 0) {
            year = now.get(Calendar.YEAR);
            month = now.get(Calendar.MONTH);
            day = now.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog dialog = new DatePickerDialog(context, (view, y, m, d) -> {
            if (listener != null) {
                listener.onClick(String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d));
            }
        }, year, month, day);
        if (pastOnly) {
            dialog.getDatePicker().setMaxDate(now.getTimeInMillis());
        }
        dialog.show();
    }
}

/*
 * Formats millisecond times as text and tests whether a date string falls on the current day. Both
 * use the device's default locale and time zone.
 */
package com.evtevex.utils.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final String PATTERN = "yyyy-MM-dd HH:mm";

    /** Milliseconds formatted as "yyyy-MM-dd HH:mm". */
    public static String getMillon(long millis) {
        // A new formatter is made on every call because SimpleDateFormat keeps state and is not
        // thread-safe.
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    /** Whether the date text, read with the pattern, falls on today; false if it can't be read. */
    public static boolean isToday(String date, String pattern) {
        try {
            Date d = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
            if (d == null) {
                return false;
            }
            Calendar day = Calendar.getInstance();
            day.setTime(d);
            Calendar now = Calendar.getInstance();
            // Year and day-of-year are compared in the default time zone, so the same moment late
            // in the evening, read in a zone ahead, can land on the next day.
            return day.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        } catch (ParseException e) {
            return false;
        }
    }
}

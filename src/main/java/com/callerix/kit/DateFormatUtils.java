package com.callerix.kit;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds as dates in the default time zone.
 */
public final class DateFormatUtils {

    private DateFormatUtils() {
    }

    /**
     * For example 2024-03-01 08:05:09.
     */
    public static String formatFullDate(long millis) {
        // SimpleDateFormat is not thread-safe, so each call takes its own instance.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}

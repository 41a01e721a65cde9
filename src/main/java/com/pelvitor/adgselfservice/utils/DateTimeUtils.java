package com.pelvitor.adgselfservice.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them ("yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss") and as the screens show
 * them, in Spanish ("5 de marzo de 2024", "5 de marzo de 2024, 14:30").
 */
public class DateTimeUtils {
    private static final Locale SPANISH = new Locale("es");

    /**
     * Now, in the given pattern (digits in ASCII, whatever the device locale).
     */
    public static String getDateTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /**
     * Today, as "yyyy-MM-dd".
     */
    public static String getDate() {
        return getDateTime("yyyy-MM-dd");
    }

    /**
     * Whole days from one date to the other, both in the given pattern; 0 when either does not
     * parse. Rounded, so a day shortened by a clock change still counts as one.
     */
    public static long daysBetween(String from, String to, String pattern) {
        try {
            long millis = parse(to, pattern).getTime() - parse(from, pattern).getTime();
            return Math.round(millis / 86400000d);
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * "2024-03-05" (or the date part of a date-time) gives "5 de marzo de 2024". A value that is
     * not such a date comes back as it is.
     */
    public static String toPrettyDate(String date) {
        try {
            return new SimpleDateFormat("d 'de' MMMM 'de' yyyy", SPANISH).format(parse(date, "yyyy-MM-dd"));
        } catch (Exception ex) {
            return date;
        }
    }

    /**
     * "2024-03-05 14:30:00" gives "5 de marzo de 2024, 14:30"; anything else goes to toPrettyDate,
     * so a value already made pretty (Order's first tracking) comes back as it is.
     */
    public static String toPrettyDateTime(String dateTime) {
        try {
            return new SimpleDateFormat("d 'de' MMMM 'de' yyyy, HH:mm", SPANISH).format(parse(dateTime, "yyyy-MM-dd HH:mm:ss"));
        } catch (Exception ex) {
            return toPrettyDate(dateTime);
        }
    }

    private static Date parse(String value, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        return format.parse(value);
    }
}

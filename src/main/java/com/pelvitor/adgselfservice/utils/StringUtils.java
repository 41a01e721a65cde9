package com.pelvitor.adgselfservice.utils;

import android.graphics.Paint;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Text helpers for names, amounts and quantities. Numbers always use the dot as decimal mark and
 * the comma for thousands (as the screens show RD$ amounts), whatever the device locale, so a
 * quantity written into a field can be read back with Double.parseDouble.
 */
public class StringUtils {
    private static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.US);

    /**
     * Every word starts with a capital and goes on in lower case: "JUAN PÉREZ" gives "Juan Pérez".
     */
    public static String convertToTitleCase(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (char c : text.toCharArray()) {
            builder.append(startOfWord ? Character.toTitleCase(c) : Character.toLowerCase(c));
            startOfWord = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    /**
     * Up to two decimals, no trailing zeros and no thousands separator: 2.0 gives "2", 2.50 gives
     * "2.5". The quantity fields read it back with Double.parseDouble.
     */
    public static String DecimalWithoutZeros(double value) {
        return format("0.##", value);
    }

    /**
     * Money: thousands separators and always two decimals, 1234.5 gives "1,234.50".
     */
    public static String DecimalFormat(double value) {
        return format("#,##0.00", value);
    }

    /**
     * One decimal, for ratings: 4 gives "4.0".
     */
    public static String OneDecimalFormat(double value) {
        return format("0.0", value);
    }

    /**
     * Thousands separators and up to two decimals: 15000 gives "15,000", 1234.5 gives "1,234.5".
     */
    public static String formatNumber(double value) {
        return format("#,##0.##", value);
    }

    /**
     * A quantity for an editable field: rounded to two decimals so that sums like 2.3 - 1 show
     * "1.3", fractions kept (2.5 - 1 gives "1.5"), no trailing zeros, no separators.
     */
    public static String rounded(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static void addStrikeThru(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private static String format(String pattern, double value) {
        java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat(pattern, SYMBOLS);
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(value);
    }
}

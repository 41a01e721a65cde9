package com.pelvitor.adgselfservice.utils;

public class DoubleUtils {
    /**
     * True for a finite value without fraction: 2.0 is whole, 2.4 and Infinity are not.
     */
    public static boolean isWhole(double value) {
        return !Double.isInfinite(value) && value == Math.rint(value);
    }
}

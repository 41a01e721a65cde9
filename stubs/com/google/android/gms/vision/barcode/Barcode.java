/*
 * Stand-in for Google Play services' vision Barcode (the served library only talks to the Play
 * services app, which these machines lack): one code found in a frame.
 */
package com.google.android.gms.vision.barcode;

public class Barcode {
    public static final int ALL_FORMATS = 0;

    public final String displayValue;

    Barcode(String displayValue) {
        this.displayValue = displayValue;
    }
}

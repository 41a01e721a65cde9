/*
 * Stand-in for Google Play services' LocationServices (the served library only talks to the
 * Play services app, which these machines lack).
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}

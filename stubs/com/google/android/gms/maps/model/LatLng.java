/*
 * Stand-in for Google Play services' LatLng (the served map only talks to the Play services
 * app, which these machines lack): a point in degrees.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

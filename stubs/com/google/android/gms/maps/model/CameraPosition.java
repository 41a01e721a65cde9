/*
 * Stand-in for Google Play services' CameraPosition (the served map only talks to the Play
 * services app, which these machines lack): the map centre and zoom.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

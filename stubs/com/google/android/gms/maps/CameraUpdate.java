/*
 * Stand-in for Google Play services' CameraUpdate (the served map only talks to the Play
 * services app, which these machines lack): where GoogleMap.moveCamera puts the camera.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

/*
 * Stand-in for Google Play services' OnMapReadyCallback (the served map only talks to the Play
 * services app, which these machines lack): told when the map can be used.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

// Stand-in for the Google Maps SDK's Marker (the SDK draws its map with Google Play services, which this device
// lacks), written for this project: a pin at a position, shown by the map stand-in as a view.
package com.google.android.gms.maps.model;

import android.view.View;

public final class Marker {
    private final LatLng position;
    /** The view that shows this marker on the map. */
    public final View pin;

    public Marker(LatLng position, View pin) {
        this.position = position;
        this.pin = pin;
    }

    public LatLng getPosition() {
        return position;
    }
}

// Stand-in for the Google Maps SDK's CameraUpdateFactory (the SDK draws its map with Google Play services, which
// this device lacks), written for this project.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}

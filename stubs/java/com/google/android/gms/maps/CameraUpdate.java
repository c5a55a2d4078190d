// Stand-in for the Google Maps SDK's CameraUpdate (the SDK draws its map with Google Play services, which this
// device lacks), written for this project: where a camera move goes.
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

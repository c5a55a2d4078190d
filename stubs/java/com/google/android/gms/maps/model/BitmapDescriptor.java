// Stand-in for the Google Maps SDK's BitmapDescriptor (the SDK draws its map with Google Play services, which
// this device lacks), written for this project: a marker's image, as a drawable resource.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}

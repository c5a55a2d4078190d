// Stand-in for the Google Maps SDK's BitmapDescriptorFactory (the SDK draws its map with Google Play services,
// which this device lacks), written for this project.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}

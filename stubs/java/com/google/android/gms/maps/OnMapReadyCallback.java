// Stand-in for the Google Maps SDK (play-services-maps draws its map with Google Play services, which this
// device lacks), written for this project: told when the map stand-in is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

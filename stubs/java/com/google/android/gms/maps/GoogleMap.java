// Stand-in for the Google Maps SDK's GoogleMap (the SDK draws its map with Google Play services, which this
// device lacks), written for this project. It keeps the camera, the padding and the markers; each marker is a
// small view in the map's frame, placed by its offset from the camera's target and described by its position,
// and a tap on it goes to the marker click listener (false lets the camera move to the marker, as the SDK does).
package com.google.android.gms.maps;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private static final int PIN_SIZE = 24;
    private final FrameLayout frame;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private final int[] padding = new int[4];
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(FrameLayout frame) {
        this.frame = frame;
        frame.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> layoutMarkers());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        layoutMarkers();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        layoutMarkers();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        frame.setOnClickListener(listener == null ? null : v -> listener.onMapClick(target));
    }

    public Marker addMarker(MarkerOptions options) {
        View pin = new View(frame.getContext());
        if (options.getIcon() != null) pin.setBackgroundResource(options.getIcon().resourceId);
        pin.setContentDescription(options.getPosition().toString());
        Marker marker = new Marker(options.getPosition(), pin);
        pin.setOnClickListener(v -> {
            if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), zoom));
        });
        markers.add(marker);
        frame.addView(pin, new FrameLayout.LayoutParams(PIN_SIZE, PIN_SIZE));
        layoutMarkers();
        return marker;
    }

    public void clear() {
        for (Marker marker : markers) frame.removeView(marker.pin);
        markers.clear();
    }

    /** Web Mercator at the camera's zoom: a marker's offset in pixels from the target, at the padded centre. */
    private void layoutMarkers() {
        double scale = 256 * Math.pow(2, zoom) / 360;
        float cx = (frame.getWidth() + padding[0] - padding[2]) / 2f;
        float cy = (frame.getHeight() + padding[1] - padding[3]) / 2f;
        for (Marker marker : markers) {
            marker.pin.setX((float) (cx + (marker.getPosition().longitude - target.longitude) * scale) - PIN_SIZE / 2f);
            marker.pin.setY((float) (cy - (mercator(marker.getPosition().latitude) - mercator(target.latitude)) * scale) - PIN_SIZE);
        }
    }

    private static double mercator(double latitude) {
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)));
    }
}

// Stand-in for the Google Maps SDK's SupportMapFragment (the SDK draws its map with Google Play services, which
// this device lacks), written for this project. Its view is a plain frame, the map: a GoogleMap stand-in that
// shows each marker as a small tappable view and reports a tap on the frame as a tap on the camera's target.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        map = new GoogleMap(frame);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.post(() -> {
            for (OnMapReadyCallback callback : waiting) callback.onMapReady(map);
            waiting.clear();
        });
    }

    /** As the SDK does: the callback runs on the main thread once the map is ready. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (getView() != null) getView().post(() -> callback.onMapReady(map));
        else waiting.add(callback);
    }
}

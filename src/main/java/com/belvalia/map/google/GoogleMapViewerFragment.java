/*
 * Shows one named place on a Google map with its info window kept open. afterInject puts a new
 * SupportMapFragment into the googlemap container and requests the map asynchronously. onMapReady
 * then sets the UI controls, the permission-gated my-location layer, the window adapter and the
 * click handler. Last, it moves the camera to the place at zoom 17, adds the marker and opens its
 * window.
 */
package com.belvalia.map.google;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GoogleMapViewerFragment extends Fragment implements OnMapReadyCallback {
    private static final Logger logger = LoggerFactory.getLogger(GoogleMapViewerFragment.class);

    private SupportMapFragment mapFragment;
    protected String placeName;
    protected double latitude;
    protected double longitude;
    private final int DRAWABLE_MARKER = R.drawable.ic_evt500m_position;
    private Marker targetMarker;
    private final float defaultZoom = 17;

    protected void afterInject() {
        mapFragment = SupportMapFragment.newInstance();
        mapFragment.getMapAsync(this);
        // getFragmentManager is the manager holding this fragment, not its child manager, so
        // R.id.googlemap is resolved among that manager's containers.
        getFragmentManager().beginTransaction()
                .replace(R.id.googlemap, mapFragment)
                .commit();
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        initMap(googleMap);
        final LatLng centerPoint = new LatLng(
                latitude,
                longitude);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerPoint, defaultZoom));
        // initMap's click listener reads targetMarker, which is assigned here afterwards.
        targetMarker = googleMap.addMarker(getMapMarkerOption(latitude, longitude, placeName));
        targetMarker.showInfoWindow();
    }

    private void initMap(final GoogleMap googleMap) {
        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setCompassEnabled(true);

        PermissionCheckUtil.checkWithAlert(getActivity(), new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
                // The my-location dot and button appear only once this is enabled, so the button
                // setting above has no visible effect without permission.
                googleMap.setMyLocationEnabled(true);
            }
        }, PermissionType.ACCESS_LOCATION);

        googleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping the map normally closes an open info window; reopening it keeps the
                // place name visible.
                targetMarker.showInfoWindow();
            }
        });
    }

    private class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        /**
         * One inflated view is reused for every marker; only its text changes per call.
         */
        TextView tv_placeName;
        View infoWindowView;

        CustomInfoWindowAdapter(){
            infoWindowView = View.inflate(getActivity(), R.layout.google_map_info_window, null);
            tv_placeName = (TextView) infoWindowView.findViewById(R.id.place_name);
        }

        @Override
        public View getInfoWindow(Marker marker) {
            tv_placeName.setText(marker.getTitle());
            return infoWindowView;
        }

        @Override
        public View getInfoContents(Marker marker) {
            // Not reached, since getInfoWindow always returns a view, which replaces the default
            // window frame.
            return null;
        }
    };

    private MarkerOptions getMapMarkerOption(final double latitude, final double longitude, final String placeName) {
        MarkerOptions markerOptions =
                new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(DRAWABLE_MARKER))
                        .position(new LatLng(latitude, longitude))
                        .anchor(0.5f, 0.5f)
                        .infoWindowAnchor(0.5f, 0.5f)
                        .title(placeName);
        return markerOptions;
    }
}

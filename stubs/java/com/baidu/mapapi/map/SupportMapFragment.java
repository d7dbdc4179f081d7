/*
 * Stand-in for SupportMapFragment of the Baidu map SDK (not served here), as an androidx fragment:
 * it shows the stand-in MapView and gives its map once the view exists.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private MapView mapView;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(requireContext());
        return mapView;
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroyView();
    }

    /** The map, or null before the view is made. */
    public BaiduMap getBaiduMap() {
        return mapView != null ? mapView.getMap() : null;
    }
}

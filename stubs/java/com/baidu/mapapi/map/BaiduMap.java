/*
 * Stand-in for BaiduMap of the Baidu map SDK (not served here). No map is drawn: it keeps the map
 * status, the markers, the info window and the user's position, and its MapView shows them as a
 * plain placeholder. Moving the map status tells the status listener, after the current event, in
 * the order start, change, finish, as a map animation would.
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    /** Reason given for status changes made through the API. */
    private static final int REASON_API = 3;
    private static final long MOVE_MS = 300;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MapView view;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(new LatLng(0, 0), 12f);
    private OnMapStatusChangeListener statusListener;
    private InfoWindow infoWindow;
    private MyLocationData myLocationData;
    private boolean myLocationEnabled;
    private int mapType = MAP_TYPE_NORMAL;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.statusListener = listener;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        final MapStatus status = update.applyTo(mapStatus);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (statusListener != null) {
                    statusListener.onMapStatusChangeStart(mapStatus);
                    statusListener.onMapStatusChangeStart(mapStatus, REASON_API);
                }
                mapStatus = status;
                view.refresh();
                if (statusListener != null) {
                    statusListener.onMapStatusChange(status);
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (statusListener != null) {
                    statusListener.onMapStatusChangeFinish(mapStatus);
                }
            }
        }, MOVE_MS);
    }

    public void addOverlay(MarkerOptions options) {
        markers.add(options);
        view.refresh();
    }

    /** Removes the markers and the info window. */
    public void clear() {
        markers.clear();
        infoWindow = null;
        view.refresh();
    }

    public void showInfoWindow(InfoWindow window) {
        this.infoWindow = window;
        view.refresh();
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
        view.refresh();
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    List<MarkerOptions> getMarkers() {
        return markers;
    }

    InfoWindow getInfoWindow() {
        return infoWindow;
    }

    MyLocationData getMyLocationData() {
        return myLocationData;
    }
}

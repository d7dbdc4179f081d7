/*
 * Shows one named place on a Baidu map and lets the user jump to their own position. The host
 * fills placeName, latitude, longitude and the myLocation button, then calls afterInject. That
 * call starts a LocationClient once permission is allowed, and the client's listener keeps the
 * first fix in myLocPoint. On the first onStart the child map is centred on the place and given an
 * info window, a marker and the button's click handler.
 */
package com.belvalia.map.baidu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.SupportMapFragment;
import com.baidu.mapapi.model.LatLng;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.BaiduSDKUtil;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;

public class BaiduMapViewerFragment extends Fragment {
    protected String placeName;
    protected double latitude;
    protected double longitude;
    private LatLng myLocPoint;
    protected ImageView myLocation;

    /**
     * Used only for the first centring; the my-location jump keeps whatever zoom the user has set.
     */
    private final float defaultZoom = 17;

    /**
     * Guards onStart so the map is set up once per instance; without it each restart would add
     * another marker overlay.
     */
    private boolean isFirstStart = true;
    private LocationClient mLocClient;

    protected void afterInject() {
        // The SDK is initialised before any LocationClient is built, and initBaiduLocation runs
        // only from onAllowed, so without permission mLocClient stays null.
        BaiduSDKUtil.initialize(CoreApplication_.getInstance());

        PermissionCheckUtil.checkWithAlert(getActivity(), new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
                initBaiduLocation();
            }
        }, PermissionType.ACCESS_LOCATION);
    }

    @Override
    public void onStart() {
		super.onStart();
        if (isFirstStart) {
            initMap();
        }
        isFirstStart = false;
    }

    @Override
    public void onDestroy() {
        // mLocClient is null if permission was never granted, and already stopped after the first
        // fix.
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.stop();
        }
        super.onDestroy();
    }

    private void initMap() {
        SupportMapFragment mapFragment = ((SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.baidu_map));
        // If no fragment with id baidu_map exists, the map stays unconfigured and, since
        // isFirstStart is cleared anyway, is never retried.
        if(mapFragment != null) {
            this.onMapReady(mapFragment.getBaiduMap());
        }
    }

    public void onMapReady(BaiduMap map) {
        setUpCenterPoint(map);
        initInfoWindow(map);
        map.addOverlay(getMapMarkerOption(latitude, longitude, placeName));
        setOnMyLocationClickListener(map);
    }

    private void setUpCenterPoint(BaiduMap map) {
        final LatLng centerPoint = new LatLng(
                latitude,
                longitude);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(centerPoint).zoom(defaultZoom).build());
        map.animateMapStatus(mapStatusUpdate);
    }

    /**
     * 设置 回到我的位置 按钮监听
     *
     */
    private void setOnMyLocationClickListener(BaiduMap baiduMap) {
        // myLocation is dereferenced without a null check, so it must be bound before the first
        // onStart; taps before the first fix do nothing.
        myLocation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (myLocPoint != null) {
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(myLocPoint);
                    baiduMap.animateMapStatus(mapStatusUpdate);
                }
            }
        });
    }


    private MarkerOptions getMapMarkerOption(final double latitude, final double longitude, final String placeName) {
        MarkerOptions markerOptions =
                new MarkerOptions().position(new LatLng(latitude, longitude)).title(placeName)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_evt500m_position));
        return markerOptions;
    }

    private void initInfoWindow(BaiduMap baiduMap) {
        final TextView textView = new TextView(getActivity());
        textView.setText(placeName);
        textView.setBackgroundResource(R.drawable.bg_evt500m_dialog);
        LatLng ll = new LatLng(latitude, longitude);
        final InfoWindow mInfoWindow = new InfoWindow(textView, ll, -66);

        baiduMap.showInfoWindow(mInfoWindow);
    }

    private void initBaiduLocation() {
        mLocClient = new LocationClient(getActivity());
        mLocClient.registerLocationListener( new MyLocationListener() );

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // With a 1000 ms scan span the client would report every second; the listener stops it
        // after the first usable fix instead.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);

        mLocClient.start();
    }

    /**
     * 监听函数，定位一次
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null report leaves the client running, so it keeps trying until a real location
            // arrives.
            if (location == null) {
                return;
            }

            // only ask location once
            if (mLocClient.isStarted()) {
                mLocClient.stop();
            }

            // Coordinates come in bd09ll, the type set in initBaiduLocation, so they go straight
            // into the map update.
            myLocPoint = new LatLng(location.getLatitude(), location.getLongitude());
        }
    }
}

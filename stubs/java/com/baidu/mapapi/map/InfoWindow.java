/*
 * Stand-in for InfoWindow of the Baidu map SDK (not served here): a view shown over the map at a
 * position, raised by an offset in pixels.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public final class InfoWindow {

    private final View view;
    private final LatLng position;
    private final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }

    View getView() {
        return view;
    }
}

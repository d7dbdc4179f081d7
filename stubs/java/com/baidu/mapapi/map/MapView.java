/*
 * Stand-in for MapView of the Baidu map SDK (not served here). The map SDK is not rebuilt: the view
 * is a plain grey placeholder that says so and lists the map centre, the number of markers and the
 * user's position, with the info window's view (if any) shown above that text.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class MapView extends FrameLayout {

    private final BaiduMap map;
    private final LinearLayout column;
    private final TextView text;
    private View shownInfoView;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFFE0E0E0);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        text = new TextView(context);
        text.setTextColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        column.addView(text);
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        map = new BaiduMap(this);
        refresh();
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * These three lifecycle methods are empty in this stub, unlike Baidu's MapView, where they
     * pause, resume and release the map's rendering; this stub has no rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    void refresh() {
        if (map == null) {
            return;
        }
        StringBuilder sb = new StringBuilder("Map not available");
        MapStatus status = map.getMapStatus();
        if (status.target != null) {
            sb.append(String.format(Locale.US, "\n%.6f, %.6f", status.target.latitude, status.target.longitude));
        }
        if (!map.getMarkers().isEmpty()) {
            sb.append("\nmarkers: ").append(map.getMarkers().size());
        }
        MyLocationData me = map.getMyLocationData();
        if (me != null) {
            sb.append(String.format(Locale.US, "\nyou: %.6f, %.6f", me.latitude, me.longitude));
        }
        text.setText(sb);

        InfoWindow window = map.getInfoWindow();
        View infoView = window != null ? window.getView() : null;
        if (infoView != shownInfoView) {
            if (shownInfoView != null) {
                column.removeView(shownInfoView);
            }
            if (infoView != null) {
                ViewGroup parent = (ViewGroup) infoView.getParent();
                if (parent != null) {
                    parent.removeView(infoView);
                }
                // The window's position and yOffset are ignored here; Baidu's map draws the view
                // over that coordinate, raised by the offset, not above a text.
                column.addView(infoView, 0);
            }
            shownInfoView = infoView;
        }
    }
}

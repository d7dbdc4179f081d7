package com.belvalia.map.google;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;

/**
 * Builds map bounds around one point, for pickers that take a starting area instead of a
 * starting point.
 */
public class GoogleLatLngBoundsUtil {

    /**
     * The shortest diagonal a built bounds has, in meters; the point lies at its center, so each
     * corner is half of it away.
     */
    private static final double MIN_DIAGONAL_METERS = 1000;

    private static final double HEADING_SOUTHWEST = 225;
    private static final double HEADING_NORTHEAST = 45;

    /**
     * Returns the square bounds centered on the point whose diagonal is MIN_DIAGONAL_METERS long.
     */
    public LatLngBounds createBoundsWithMinDiagonal(double latitude, double longitude) {
        LatLng center = new LatLng(latitude, longitude);
        double distanceToCorner = MIN_DIAGONAL_METERS / 2;
        // LatLngBounds takes the southwest corner first, then the northeast one.
        LatLng southwest = SphericalUtil.computeOffset(center, distanceToCorner, HEADING_SOUTHWEST);
        LatLng northeast = SphericalUtil.computeOffset(center, distanceToCorner, HEADING_NORTHEAST);
        return new LatLngBounds(southwest, northeast);
    }
}

/*
 * Stand-in for the old Place of play-services-places (no version served here): what
 * PlacePicker.getPlace returns; the app reads its name, address and position.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {

    CharSequence getName();

    CharSequence getAddress();

    LatLng getLatLng();
}

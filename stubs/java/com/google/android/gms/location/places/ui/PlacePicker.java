/*
 * Stand-in for the old PlacePicker of play-services-places (no version served here; Google has
 * also retired the picker service). It hands on to this folder's Places autocomplete stand-in: the
 * intent opens that search screen (biased to the given bounds) and getPlace turns its result into
 * the old Place type, or gives null when the intent carries no place.
 */
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.Arrays;

public class PlacePicker {

    private PlacePicker() {
    }

    public static Place getPlace(Context context, Intent intent) {
        if (intent == null) {
            return null;
        }
        final com.google.android.libraries.places.api.model.Place picked = Autocomplete.getPlaceFromIntent(intent);
        if (picked == null || picked.getLatLng() == null) {
            return null;
        }
        return new Place() {
            @Override
            public CharSequence getName() {
                return picked.getName();
            }

            @Override
            public CharSequence getAddress() {
                return picked.getAddress();
            }

            @Override
            public LatLng getLatLng() {
                return picked.getLatLng();
            }
        };
    }

    public static class IntentBuilder {
        private LatLngBounds bounds;

        public IntentBuilder() {
        }

        public IntentBuilder setLatLngBounds(LatLngBounds bounds) {
            this.bounds = bounds;
            return this;
        }

        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            Autocomplete.IntentBuilder builder = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN,
                    Arrays.asList(com.google.android.libraries.places.api.model.Place.Field.values()));
            if (bounds != null) {
                builder.setLocationBias(RectangularBounds.newInstance(bounds.southwest, bounds.northeast));
            }
            return builder.build(activity);
        }
    }
}

/*
 * Stand-in for Autocomplete of the Places SDK (the served 6.x does not fit the app's calls). The
 * intent it builds opens this folder's AutocompleteActivity, a place search over Android's
 * Geocoder, and the helpers read that screen's result back.
 */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {

    static final String EXTRA_PLACE = "places.autocomplete.place";
    static final String EXTRA_STATUS = "places.autocomplete.status";
    static final String EXTRA_BIAS = "places.autocomplete.bias";

    private Autocomplete() {
    }

    /** The place picked on the search screen, or null. */
    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    /** Why the search screen gave up, or null. */
    public static Status getStatusFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_STATUS);
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> placeFields;
        private RectangularBounds locationBias;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> placeFields) {
            this.mode = mode;
            this.placeFields = placeFields;
        }

        /** Results inside the bounds are asked for. */
        public IntentBuilder setLocationBias(RectangularBounds bounds) {
            this.locationBias = bounds;
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, AutocompleteActivity.class);
            if (locationBias != null) {
                intent.putExtra(EXTRA_BIAS, new double[]{
                        locationBias.getSouthwest().latitude, locationBias.getSouthwest().longitude,
                        locationBias.getNortheast().latitude, locationBias.getNortheast().longitude});
            }
            return intent;
        }
    }
}

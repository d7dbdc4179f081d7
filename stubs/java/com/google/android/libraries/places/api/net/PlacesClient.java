/*
 * Stand-in for PlacesClient of the Places SDK (the served 6.x does not fit the app's calls): the
 * one lookup the app makes.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {

    Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request);
}

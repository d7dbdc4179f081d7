/*
 * Stand-in for PlaceLikelihood of the Places SDK (the served 6.x does not fit the app's calls): a
 * place with the likelihood that the device is there.
 */
package com.google.android.libraries.places.api.model;

public final class PlaceLikelihood {

    private final Place place;
    private final double likelihood;

    public PlaceLikelihood(Place place, double likelihood) {
        this.place = place;
        this.likelihood = likelihood;
    }

    public Place getPlace() {
        return place;
    }

    public double getLikelihood() {
        return likelihood;
    }
}

/*
 * Stand-in for AutocompleteActivityMode of the Places SDK (the served 6.x does not fit the app's
 * calls): how the search screen is shown.
 */
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN
}

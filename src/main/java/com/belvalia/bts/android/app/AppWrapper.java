package com.belvalia.bts.android.app;

/**
 * Subclass point for app-level state handling.
 */
public class AppWrapper extends AppCoreWrapper {

    @Override
    public void clearAppState() {
        // Add this function to clean up (Application) variables
    }

}

/*
 * Concrete app wrapper whose clearAppState does nothing.
 */
package com.belvalia.bdb.android.app;

public class AppWrapper extends AppCoreWrapper {
    @Override
    public void clearAppState() {

    }
}

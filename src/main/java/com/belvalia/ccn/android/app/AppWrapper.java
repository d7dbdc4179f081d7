/*
 * Concrete wrapper whose clearAppState() does nothing.
 */
package com.belvalia.ccn.android.app;

public class AppWrapper extends AppCoreWrapper {

    @Override
    public void clearAppState() {

    }
}

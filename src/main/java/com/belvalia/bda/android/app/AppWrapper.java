/*
 * Concrete wrapper with no state to reset, so clearAppState does nothing.
 */
package com.belvalia.bda.android.app;

public class AppWrapper extends AppCoreWrapper {
    @Override
    public void clearAppState() {
    }
}

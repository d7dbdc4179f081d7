/*
 * Concrete app wrapper whose clearAppState does nothing, inheriting all other behaviour.
 */
package com.belvalia.org.android.app;

public class AppWrapper extends AppCoreWrapper {
    @Override
    public void clearAppState() {
    }
}

/*
 * Concrete wrapper that adds a clearAppState method, which does nothing.
 */
package com.belvalia.bpm.android.app;

public class AppWrapper extends AppCoreWrapper {
    public void clearAppState() {}
}

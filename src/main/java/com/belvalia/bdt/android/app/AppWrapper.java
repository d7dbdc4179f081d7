/*
 * Concrete wrapper over AppCoreWrapper whose clearAppState override does nothing.
 */
package com.belvalia.bdt.android.app;

public class AppWrapper extends AppCoreWrapper {


    @Override
    public void clearAppState() {
    }
}

/*
 * Concrete wrapper whose constructor and clearAppState do nothing, so it keeps the inherited
 * behavior.
 */
package com.belvalia.rfa.android.app;

public class AppWrapper extends AppCoreWrapper {

    public AppWrapper() {
    }

    @Override
    public void clearAppState() {
    }

}

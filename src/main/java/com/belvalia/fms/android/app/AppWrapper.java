/*
 * Concrete app wrapper whose constructor and clearAppState do nothing, leaving its behaviour to
 * AppCoreWrapper.
 */
package com.belvalia.fms.android.app;

public class AppWrapper extends AppCoreWrapper {
    
    public AppWrapper() {
    }

    @Override
    public void clearAppState() {
    }

}

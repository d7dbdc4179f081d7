/*
 * Concrete wrapper whose clearAppState does nothing, so no state is reset.
 */
package com.belvalia.fck.android.app;

public class AppWrapper extends AppCoreWrapper {

    public void clearAppState() {
    }
    
}

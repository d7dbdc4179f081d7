/*
 * Concrete app wrapper in which clearing the app state does nothing.
 */
package com.belvalia.hrs.android.app;

public class AppWrapper extends AppCoreWrapper {
    
    @Override
    public void clearAppState() {
    
    }

}

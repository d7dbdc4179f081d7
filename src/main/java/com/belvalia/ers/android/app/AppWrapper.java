/*
 * Concrete app wrapper whose clearAppState does nothing and which keeps the inherited
 * resource-based service name.
 */
package com.belvalia.ers.android.app;

public class AppWrapper extends AppCoreWrapper {
    
    @Override
    public void clearAppState() {
    }
}

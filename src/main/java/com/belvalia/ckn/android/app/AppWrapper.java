/*
 * Concrete wrapper that uses the inherited service-name lookup; clearAppState does nothing.
 */
package com.belvalia.ckn.android.app;

public class AppWrapper extends AppCoreWrapper {

    @Override
    public void clearAppState() {
   }

}

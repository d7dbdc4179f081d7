/*
 * Concrete wrapper whose clearAppState override does nothing, so no state is cleared.
 */
package com.cydador.rms.android.app;

public class AppWrapper extends AppCoreWrapper {

    @Override
    public void clearAppState() {
    }
}

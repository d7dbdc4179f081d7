/*
 * Concrete wrapper whose clearAppState does nothing; all else is inherited.
 */
package com.cydador.bdp.android.app;

public class AppWrapper extends AppCoreWrapper {

    @Override
    public void clearAppState() {
    }
}

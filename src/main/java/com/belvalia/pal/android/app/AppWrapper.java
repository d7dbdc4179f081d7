/*
 * Injectable concrete app wrapper whose clearAppState does nothing.
 */
package com.belvalia.pal.android.app;

import org.androidannotations.annotations.EBean;

@EBean
public class AppWrapper extends AppCoreWrapper {

    @Override
    public void clearAppState() {
    }
}

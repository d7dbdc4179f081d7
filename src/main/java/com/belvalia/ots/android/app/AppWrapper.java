/*
 * Singleton app wrapper bean whose clearAppState does nothing.
 */
package com.belvalia.ots.android.app;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class AppWrapper extends AppCoreWrapper {
    @Override
    public void clearAppState() {
    }
}

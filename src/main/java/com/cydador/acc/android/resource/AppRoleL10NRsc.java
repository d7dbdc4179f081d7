/*
 * Subclass of AppRoleL10NCoreRsc that only forwards the Context to it.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

public class AppRoleL10NRsc extends AppRoleL10NCoreRsc {
    public AppRoleL10NRsc(Context context) {
        super(context);
    }
}

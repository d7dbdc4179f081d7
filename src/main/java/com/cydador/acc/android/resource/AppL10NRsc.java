/*
 * Subclass of AppL10NCoreRsc that only forwards the Context to it.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

public class AppL10NRsc extends AppL10NCoreRsc {
    public AppL10NRsc(Context context) {
        super(context);
    }
}

/*
 * Subclass of AppCoreRsc that only forwards the Context to it.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

public class AppRsc extends AppCoreRsc {
    public AppRsc(Context context) {
        super(context);
    }

}

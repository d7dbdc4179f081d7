/*
 * Subclass of AppLogCoreRsc that only forwards the Context to it.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

public class AppLogRsc extends AppLogCoreRsc {
    public AppLogRsc(Context context) {
        super(context);
    }
}

/*
 * Subclass of AppSvcMapCoreRsc that only forwards the Context to it.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

public class AppSvcMapRsc extends AppSvcMapCoreRsc {
    public AppSvcMapRsc(Context context) {
        super(context);
    }
}

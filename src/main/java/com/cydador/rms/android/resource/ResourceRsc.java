/*
 * Empty subclass of ResourceCoreRsc that only passes the context through.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

public class ResourceRsc extends ResourceCoreRsc {
    public ResourceRsc(Context context) {
        super(context);
    }

}

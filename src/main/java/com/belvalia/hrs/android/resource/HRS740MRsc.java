/*
 * Empty subclass of HRS740MCoreRsc that only forwards the Context to it.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class HRS740MRsc extends HRS740MCoreRsc {

    public HRS740MRsc(Context context) {
        super(context);
    }
}

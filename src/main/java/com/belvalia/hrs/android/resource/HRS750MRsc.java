/*
 * Empty subclass of HRS750MCoreRsc that only forwards the Context to it.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class HRS750MRsc extends HRS750MCoreRsc {

    public HRS750MRsc(Context context) {
        super(context);
    }
}

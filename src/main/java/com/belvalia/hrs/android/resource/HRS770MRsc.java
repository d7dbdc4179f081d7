/*
 * Empty subclass of HRS770MCoreRsc that only forwards the Context to it.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class HRS770MRsc extends HRS770MCoreRsc {

    public HRS770MRsc(Context context) {
        super(context);
    }
}

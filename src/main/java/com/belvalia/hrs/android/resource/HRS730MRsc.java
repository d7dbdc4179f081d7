/*
 * Concrete HRS730M resource; it inherits every call from HRS730MCoreRsc unchanged.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class HRS730MRsc extends HRS730MCoreRsc {

    public HRS730MRsc(Context context) {
        super(context);
    }
}

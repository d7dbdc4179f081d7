/*
 * Concrete HRS731M resource; it inherits every call from HRS731MCoreRsc unchanged.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class HRS731MRsc extends HRS731MCoreRsc {

    public HRS731MRsc(Context context) {
        super(context);
    }
}

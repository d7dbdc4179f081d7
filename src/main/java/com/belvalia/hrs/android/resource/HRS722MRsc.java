/*
 * Concrete HRS722M resource; it inherits every call from HRS722MCoreRsc unchanged.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class HRS722MRsc extends HRS722MCoreRsc {

    public HRS722MRsc(Context context) {
        super(context);
    }
}

/*
 * Concrete HRS710M resource; it inherits every call from HRS710MCoreRsc unchanged.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class HRS710MRsc extends HRS710MCoreRsc {

    public HRS710MRsc(Context context) {
        super(context);
    }
}

/*
 * Adds nothing; every CCN151M call comes from CCN151MCoreRsc unchanged.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class CCN151MRsc extends CCN151MCoreRsc {

    public CCN151MRsc(Context context) {
        super(context);
    }

}

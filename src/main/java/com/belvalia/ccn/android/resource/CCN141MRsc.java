/*
 * Adds nothing; every CCN141M call comes from CCN141MCoreRsc unchanged.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class CCN141MRsc extends CCN141MCoreRsc {

    public CCN141MRsc(Context context) {
        super(context);
    }

}

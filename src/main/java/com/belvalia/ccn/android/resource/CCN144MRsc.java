/*
 * Adds nothing; every CCN144M call comes from CCN144MCoreRsc unchanged.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class CCN144MRsc extends CCN144MCoreRsc {

    public CCN144MRsc(Context context) {
        super(context);
    }

}

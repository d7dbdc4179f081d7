/*
 * Adds nothing; every CCN124M call comes from CCN124MCoreRsc unchanged.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class CCN124MRsc extends CCN124MCoreRsc {

    public CCN124MRsc(Context context) {
        super(context);
    }

}

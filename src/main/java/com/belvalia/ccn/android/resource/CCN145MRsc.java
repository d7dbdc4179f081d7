/*
 * Adds nothing; every CCN145M call comes from CCN145MCoreRsc unchanged.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class CCN145MRsc extends CCN145MCoreRsc {

    public CCN145MRsc(Context context) {
        super(context);
    }

}

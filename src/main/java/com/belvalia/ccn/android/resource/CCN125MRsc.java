/*
 * Adds nothing; every CCN125M call comes from CCN125MCoreRsc unchanged.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class CCN125MRsc extends CCN125MCoreRsc {

    public CCN125MRsc(Context context) {
        super(context);
    }

}

/*
 * Adds nothing; every CCN123M call comes from CCN123MCoreRsc unchanged.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class CCN123MRsc extends CCN123MCoreRsc {

    public CCN123MRsc(Context context) {
        super(context);
    }

}

/*
 * Subclass that adds nothing to TodayLveReqCoreRsc and inherits all of its behaviour unchanged.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class TodayLveReqRsc extends TodayLveReqCoreRsc {

    
    public TodayLveReqRsc(Context context) {
        super(context);
    }

    
}

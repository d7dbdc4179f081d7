/*
 * Subclass that adds nothing to UpcomingLveReqCoreRsc and inherits all of its behaviour unchanged.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class UpcomingLveReqRsc extends UpcomingLveReqCoreRsc {

    
    public UpcomingLveReqRsc(Context context) {
        super(context);
    }

    
}

package com.belvalia.lve.android.resource;

import android.content.Context;

/**
 * Generated resource class for LVE101M.
 *
 */
public class LVE101MRsc extends LVE101MCoreRsc {

    public LVE101MRsc(final Context context) {
        // All behaviour is inherited from LVE101MCoreRsc.
        super(context);
    }

}

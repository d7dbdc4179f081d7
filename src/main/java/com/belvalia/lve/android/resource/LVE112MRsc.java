package com.belvalia.lve.android.resource;

import android.content.Context;

/**
 * Generated resource class for LVE112M.
 *
 */
public class LVE112MRsc extends LVE112MCoreRsc {

    public LVE112MRsc(final Context context) {
        // All behaviour is inherited from LVE112MCoreRsc.
        super(context);
    }

}

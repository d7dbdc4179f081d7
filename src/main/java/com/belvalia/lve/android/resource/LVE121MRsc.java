package com.belvalia.lve.android.resource;

import android.content.Context;

/**
 * Generated resource class for LVE121M.
 *
 */
public class LVE121MRsc extends LVE121MCoreRsc {

    public LVE121MRsc(final Context context) {
        // All behaviour is inherited from LVE121MCoreRsc.
        super(context);
    }

}

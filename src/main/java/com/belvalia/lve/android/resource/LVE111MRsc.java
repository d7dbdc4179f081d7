package com.belvalia.lve.android.resource;

import android.content.Context;

/**
 * Generated resource class for LVE111M.
 *
 */
public class LVE111MRsc extends LVE111MCoreRsc {

    public LVE111MRsc(final Context context) {
        // All behaviour is inherited from LVE111MCoreRsc.
        super(context);
    }

}

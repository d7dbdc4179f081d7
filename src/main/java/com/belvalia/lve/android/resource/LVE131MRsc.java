package com.belvalia.lve.android.resource;

import android.content.Context;

/**
 * Generated resource class for LVE131M.
 *
 */
public class LVE131MRsc extends LVE131MCoreRsc {

    public LVE131MRsc(final Context context) {
        // All behaviour is inherited from LVE131MCoreRsc.
        super(context);
    }

}

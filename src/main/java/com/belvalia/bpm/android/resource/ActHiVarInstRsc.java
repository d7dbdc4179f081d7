package com.belvalia.bpm.android.resource;

import android.content.Context;

/**
 * Concrete ActHiVarInstCoreRsc that only forwards its Context to the superclass.
 */
public class ActHiVarInstRsc extends ActHiVarInstCoreRsc {

    public ActHiVarInstRsc(Context context) {
        super(context);
    }

}

package com.belvalia.bpm.android.resource;

import android.content.Context;

/**
 * Concrete ActRuExecutionCoreRsc that only forwards its Context to the superclass.
 */
public class ActRuExecutionRsc extends ActRuExecutionCoreRsc {

    public ActRuExecutionRsc(Context context) {
        super(context);
    }

}

package com.cydador.rms.android.resource;

import android.content.Context;

/**
 * Service Black List Map Resource
 * <p/>
 */
public class SvcBlackListMapRsc extends SvcBlackListMapCoreRsc {

    /**
     * Adds nothing to the core resource; it is the class callers create.
     */
    public SvcBlackListMapRsc(Context context) {
        super(context);
    }

}

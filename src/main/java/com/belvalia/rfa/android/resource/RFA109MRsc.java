package com.belvalia.rfa.android.resource;

import android.content.Context;

/**
 * Concrete subclass that adds nothing to RFA109MCoreRsc.
 */
public class RFA109MRsc extends RFA109MCoreRsc {

    public RFA109MRsc(Context context) {
        super(context);
    }

}

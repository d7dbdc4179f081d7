/*
 * Concrete class adding nothing to ERS141MCoreRsc; it only forwards the context.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

/**
 * @see ERS141MCoreRsc
 */
public class ERS141MRsc extends ERS141MCoreRsc {
    public ERS141MRsc(Context context) {
        super(context);
    }
}

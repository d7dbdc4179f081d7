/*
 * Concrete class adding nothing to ERS143MCoreRsc; it only forwards the context.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

/**
 * @see ERS143MCoreRsc
 */
public class ERS143MRsc extends ERS143MCoreRsc {
    public ERS143MRsc(Context context) {
        super(context);
    }
}

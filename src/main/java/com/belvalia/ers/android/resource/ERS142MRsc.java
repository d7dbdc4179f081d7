/*
 * Concrete class adding nothing to ERS142MCoreRsc; it only forwards the context.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

/**
 * @see ERS142MCoreRsc
 */
public class ERS142MRsc extends ERS142MCoreRsc {
    public ERS142MRsc(Context context) {
        super(context);
    }
}

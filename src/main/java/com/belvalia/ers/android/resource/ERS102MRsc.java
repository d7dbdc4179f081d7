/*
 * Adds nothing to ERS102MCoreRsc and only forwards the Context.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

@SuppressWarnings("ALL")
public class ERS102MRsc extends ERS102MCoreRsc {
    public ERS102MRsc(Context context) {
        super(context);
    }
}

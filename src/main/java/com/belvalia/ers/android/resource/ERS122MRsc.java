/*
 * Adds nothing to ERS122MCoreRsc and only forwards the Context.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

@SuppressWarnings("ALL")
public class ERS122MRsc extends ERS122MCoreRsc {
    public ERS122MRsc(Context context) {
        super(context);
    }
}

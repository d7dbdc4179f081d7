/*
 * Adds nothing to ERS121MCoreRsc and only forwards the Context.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

@SuppressWarnings("ALL")
public class ERS121MRsc extends ERS121MCoreRsc {
    public ERS121MRsc(Context context) {
        super(context);
    }
}

/*
 * Adds nothing to RFA121MCoreRsc; it only forwards the Context.
 */
package com.belvalia.rfa.android.resource;

import android.content.Context;

public class RFA121MRsc extends RFA121MCoreRsc {

    public RFA121MRsc(Context context) {
        super(context);
    }

}

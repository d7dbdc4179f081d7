/*
 * Adds nothing to RFA102MCoreRsc; it only forwards the Context.
 */
package com.belvalia.rfa.android.resource;

import android.content.Context;

public class RFA102MRsc extends RFA102MCoreRsc {

    public RFA102MRsc(Context context) {
        super(context);
    }

}

/*
 * Adds nothing to ERS103MCoreRsc and only forwards the Context.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

@SuppressWarnings("ALL")
public class ERS103MRsc extends ERS103MCoreRsc {
    public ERS103MRsc(Context context) {
        super(context);
    }
}

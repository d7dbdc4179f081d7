/*
 * Adds nothing to the core class; it only forwards the Context.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LVS019MRsc extends LVS019MCoreRsc {

    public LVS019MRsc(Context context) {
        super(context);
    }
}

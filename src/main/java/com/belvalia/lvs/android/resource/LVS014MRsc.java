/*
 * Adds nothing to the core class; it only forwards the Context.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LVS014MRsc extends LVS014MCoreRsc {

    public LVS014MRsc(Context context) {
        super(context);
    }
}

/*
 * Adds nothing to the core class; it only forwards the Context.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class LVS218MRsc extends LVS218MCoreRsc {

    public LVS218MRsc(Context context) {
        super(context);
    }
}

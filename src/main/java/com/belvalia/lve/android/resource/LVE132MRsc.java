/*
 * Adds nothing to LVE132MCoreRsc; the constructor only forwards the Context.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class LVE132MRsc extends LVE132MCoreRsc {
    public LVE132MRsc(Context context) {
        super(context);
    }

}

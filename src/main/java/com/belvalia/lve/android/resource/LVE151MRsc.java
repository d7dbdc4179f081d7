/*
 * Adds nothing to LVE151MCoreRsc; the constructor only forwards the Context.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class LVE151MRsc extends LVE151MCoreRsc {
    public LVE151MRsc(Context context) {
        super(context);
    }

}

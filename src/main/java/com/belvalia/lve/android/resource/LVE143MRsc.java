/*
 * Adds nothing to LVE143MCoreRsc; the constructor only forwards the Context.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class LVE143MRsc extends LVE143MCoreRsc {
    public LVE143MRsc(Context context) {
        super(context);
    }

}

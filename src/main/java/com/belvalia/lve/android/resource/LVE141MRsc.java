/*
 * Adds nothing to LVE141MCoreRsc; the constructor only forwards the Context.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class LVE141MRsc extends LVE141MCoreRsc {
    public LVE141MRsc(Context context) {
        super(context);
    }

}

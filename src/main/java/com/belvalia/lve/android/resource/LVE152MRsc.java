/*
 * Adds nothing to LVE152MCoreRsc; the constructor only forwards the Context.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class LVE152MRsc extends LVE152MCoreRsc {
    public LVE152MRsc(Context context) {
        super(context);
    }

}

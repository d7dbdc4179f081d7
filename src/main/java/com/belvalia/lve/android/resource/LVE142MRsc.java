/*
 * Adds nothing to LVE142MCoreRsc; the constructor only forwards the Context.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class LVE142MRsc extends LVE142MCoreRsc {
    public LVE142MRsc(Context context) {
        super(context);
    }

}

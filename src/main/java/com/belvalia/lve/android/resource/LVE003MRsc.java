/*
 * Adds no behaviour of its own; its constructor only passes the Android context to its parent.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class LVE003MRsc extends LVE003MCoreRsc {

    public LVE003MRsc(Context context) {
        super(context);
    }
}

/*
 * Adds no behaviour of its own; its constructor only passes the Android context to its parent.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class LVE001MRsc extends LVE001MCoreRsc {

    public LVE001MRsc(Context context) {
        super(context);
    }
}

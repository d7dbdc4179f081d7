/*
 * Adds no behaviour of its own; its constructor only passes the Android context to its parent.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class LVE004MRsc extends LVE004MCoreRsc {

    public LVE004MRsc(Context context) {
        super(context);
    }
}

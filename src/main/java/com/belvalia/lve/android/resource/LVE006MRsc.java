/*
 * Adds no behaviour of its own; its constructor only passes the Android context to its parent.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class LVE006MRsc extends LVE006MCoreRsc {

    public LVE006MRsc(Context context) {
        super(context);
    }
}

/*
 * Adds no behaviour of its own; its constructor only passes the Android context to its parent.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class LVE002MRsc extends LVE002MCoreRsc {

    public LVE002MRsc(Context context) {
        super(context);
    }
}

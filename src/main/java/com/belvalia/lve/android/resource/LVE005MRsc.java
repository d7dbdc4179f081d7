/*
 * Adds no behaviour of its own; its constructor only passes the Android context to its parent.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class LVE005MRsc extends LVE005MCoreRsc {

    public LVE005MRsc(Context context) {
        super(context);
    }
}

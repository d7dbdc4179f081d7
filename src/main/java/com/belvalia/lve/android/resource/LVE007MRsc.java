/*
 * Adds no behaviour of its own; its constructor only passes the Android context to its parent.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class LVE007MRsc extends LVE007MCoreRsc {

    public LVE007MRsc(Context context) {
        super(context);
    }
}

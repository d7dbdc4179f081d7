/*
 * Adds nothing to FCK101MCoreRsc; it only forwards the Context to it.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

public class FCK101MRsc extends FCK101MCoreRsc {

    public FCK101MRsc(Context context) {
        super(context);
    }
}

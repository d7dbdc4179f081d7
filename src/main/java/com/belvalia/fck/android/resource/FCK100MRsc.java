/*
 * Adds nothing to FCK100MCoreRsc; it only forwards the Context to it.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

public class FCK100MRsc extends FCK100MCoreRsc {

    public FCK100MRsc(Context context) {
        super(context);
    }
}

/*
 * Adds nothing to FCK102MCoreRsc; it only forwards the Context to it.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

public class FCK102MRsc extends FCK102MCoreRsc {

    public FCK102MRsc(Context context) {
        super(context);
    }
}

/*
 * Adds nothing to FCK103MCoreRsc; it only forwards the Context to it.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

public class FCK103MRsc extends FCK103MCoreRsc {

    public FCK103MRsc(Context context) {
        super(context);
    }
}

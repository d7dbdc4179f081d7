/*
 * Adds nothing to FCK104MCoreRsc; it only forwards the Context to it.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

public class FCK104MRsc extends FCK104MCoreRsc {

    public FCK104MRsc(Context context) {
        super(context);
    }
}

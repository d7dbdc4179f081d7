/*
 * Adds nothing to FCK121MCoreRsc; its constructor only passes the Context up.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

public class FCK121MRsc extends FCK121MCoreRsc {
    public FCK121MRsc(Context context) {
        super(context);
    }
}

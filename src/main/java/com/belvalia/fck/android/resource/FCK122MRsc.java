/*
 * Adds nothing to FCK122MCoreRsc; its constructor only passes the Context up.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

public class FCK122MRsc extends FCK122MCoreRsc {
    public FCK122MRsc(Context context) {
        super(context);
    }
}

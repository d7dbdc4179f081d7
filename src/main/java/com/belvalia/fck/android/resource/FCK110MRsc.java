/*
 * Adds nothing to FCK110MCoreRsc; its constructor only passes the Context up.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

public class FCK110MRsc extends FCK110MCoreRsc {
    public FCK110MRsc(Context context) {
        super(context);
    }
}

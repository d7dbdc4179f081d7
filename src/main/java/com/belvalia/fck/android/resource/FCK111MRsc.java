/*
 * Adds nothing to FCK111MCoreRsc; its constructor only passes the Context up.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

public class FCK111MRsc extends FCK111MCoreRsc {
    public FCK111MRsc(Context context) {
        super(context);
    }
}

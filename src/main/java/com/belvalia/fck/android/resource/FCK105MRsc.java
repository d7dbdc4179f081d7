/*
 * Adds nothing to FCK105MCoreRsc; its constructor only passes the Context up.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

public class FCK105MRsc extends FCK105MCoreRsc {
    public FCK105MRsc(Context context) {
        super(context);
    }
}

/*
 * Adds nothing to FCK106MCoreRsc; its constructor only passes the Context up.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

public class FCK106MRsc extends FCK106MCoreRsc {
    public FCK106MRsc(Context context) {
        super(context);
    }
}

/*
 * Adds nothing to RefTableCoreRsc; it only forwards the Context.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class RefTableRsc extends RefTableCoreRsc {
    public RefTableRsc(Context context) {
        super(context);
    }
}

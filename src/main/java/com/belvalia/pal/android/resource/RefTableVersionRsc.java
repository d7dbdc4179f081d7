/*
 * Adds nothing to RefTableVersionCoreRsc; it only forwards the Context.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class RefTableVersionRsc extends RefTableVersionCoreRsc {
    public RefTableVersionRsc(Context context) {
        super(context);
    }
}

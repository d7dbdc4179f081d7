/*
 * Adds nothing to RefTableParamCoreRsc; it only forwards the Context.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

public class RefTableParamRsc extends RefTableParamCoreRsc {
    public RefTableParamRsc(Context context) {
        super(context);
    }
}

/*
 * Adds nothing to RefreshEmpNumRecCoreRsc; its constructor only forwards the Context.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class RefreshEmpNumRecRsc extends RefreshEmpNumRecCoreRsc {
    public RefreshEmpNumRecRsc(Context context) {
        super(context);
    }
}

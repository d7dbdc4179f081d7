/*
 * Adds nothing to ProjectLogCoreRsc; its constructor only forwards the Context.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class ProjectLogRsc extends ProjectLogCoreRsc {
    public ProjectLogRsc(Context context) {
        super(context);
    }
}

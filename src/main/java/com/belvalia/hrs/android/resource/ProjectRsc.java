/*
 * Adds nothing to ProjectCoreRsc; its constructor only forwards the Context.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class ProjectRsc extends ProjectCoreRsc {
    public ProjectRsc(Context context) {
        super(context);
    }
}

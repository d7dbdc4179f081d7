/*
 * Adds no members, so every call is inherited unchanged from SystemTaskCoreRsc.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class SystemTaskRsc extends SystemTaskCoreRsc {
    public SystemTaskRsc(Context context) {
        super(context);
    }
}

/*
 * Adds nothing to SystemTaskL10NCoreRsc, so its locale-keyed REST, file and task-list calls are
 * inherited unchanged.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class SystemTaskL10NRsc extends SystemTaskL10NCoreRsc {
    public SystemTaskL10NRsc(Context context) {
        super(context);
    }
}

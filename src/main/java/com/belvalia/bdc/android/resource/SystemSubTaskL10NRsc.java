/*
 * Concrete localized sub-task resource that only forwards the Context.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class SystemSubTaskL10NRsc extends SystemSubTaskL10NCoreRsc {
    public SystemSubTaskL10NRsc(Context context) {
        super(context);
    }
}

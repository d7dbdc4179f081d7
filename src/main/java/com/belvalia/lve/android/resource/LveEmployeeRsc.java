/*
 * Concrete employee resource that adds nothing to LveEmployeeCoreRsc and only forwards the
 * Context.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class LveEmployeeRsc extends LveEmployeeCoreRsc {
    public LveEmployeeRsc(Context context) {
        super(context);
    }
}

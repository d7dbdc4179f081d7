/*
 * Concrete project-employee log resource that only forwards the context to the core class.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class PrjEmpLogRsc extends PrjEmpLogCoreRsc {
    public PrjEmpLogRsc(Context context) {
        super(context);
    }
}

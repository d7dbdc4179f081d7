/*
 * Concrete project-employee map resource that only forwards the context to the core class.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class PrjEmpMapRsc extends PrjEmpMapCoreRsc {
    public PrjEmpMapRsc(Context context) {
        super(context);
    }
}

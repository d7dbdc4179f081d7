/*
 * Adds nothing to EmployeeCoreRsc; it only forwards the Context.
 */
package com.belvalia.rfa.android.resource;

import android.content.Context;

public class EmployeeRsc extends EmployeeCoreRsc {

    public EmployeeRsc(Context context) {
        super(context);
    }
}

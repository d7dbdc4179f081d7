/*
 * Keeps every EmployeeCoreRsc behavior; the constructor only forwards the Context.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

public class EmployeeRsc extends EmployeeCoreRsc {
    public EmployeeRsc(Context context) {
        super(context);
    }
}

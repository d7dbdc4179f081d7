/*
 * Employee resource that keeps every behaviour of EmployeeCoreRsc unchanged.
 */
package com.belvalia.ckn.android.resource;

import android.content.Context;

public class EmployeeRsc extends EmployeeCoreRsc {

    public EmployeeRsc(Context context) {
        super(context);
    }
}

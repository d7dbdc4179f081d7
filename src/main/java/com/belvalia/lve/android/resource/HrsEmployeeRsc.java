/*
 * Employee REST resource that inherits all of HrsEmployeeCoreRsc's behaviour unchanged.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

public class HrsEmployeeRsc extends HrsEmployeeCoreRsc {
    public HrsEmployeeRsc(Context context) {
        super(context);
    }
}

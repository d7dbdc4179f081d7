/*
 * Adds nothing to HrsEmployeeCoreRsc; it forwards the Context to the parent.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

public class HrsEmployeeRsc extends HrsEmployeeCoreRsc {
    public HrsEmployeeRsc(Context context) {
        super(context);
    }
}

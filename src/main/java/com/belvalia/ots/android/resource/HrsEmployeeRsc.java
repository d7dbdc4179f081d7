/*
 * Concrete employee resource that adds nothing to its core class.
 */
package com.belvalia.ots.android.resource;

import android.content.Context;

public class HrsEmployeeRsc extends HrsEmployeeCoreRsc {
    public HrsEmployeeRsc(Context context) {
        super(context);
    }
}

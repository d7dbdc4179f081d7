/*
 * Concrete employee-type resource that adds nothing to its core class.
 */
package com.belvalia.ots.android.resource;

import android.content.Context;

public class HrsEmpTypeRsc extends HrsEmpTypeCoreRsc {
    public HrsEmpTypeRsc(Context context) {
        super(context);
    }
}

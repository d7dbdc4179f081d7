/*
 * Concrete employee-type resource with no changes from HrsEmpTypeCoreRsc.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class HrsEmpTypeRsc extends HrsEmpTypeCoreRsc {
    public HrsEmpTypeRsc(Context context) {
        super(context);
    }
}

/*
 * Concrete state data resource; all behaviour comes from EmpStateDataCoreRsc.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class EmpStateDataRsc extends EmpStateDataCoreRsc {
    public EmpStateDataRsc(Context context) {
        super(context);
    }
}

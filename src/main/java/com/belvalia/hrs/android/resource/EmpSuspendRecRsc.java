/*
 * Concrete suspension resource; all behaviour comes from EmpSuspendRecCoreRsc.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class EmpSuspendRecRsc extends EmpSuspendRecCoreRsc {
    public EmpSuspendRecRsc(Context context) {
        super(context);
    }
}

/*
 * Concrete resource that only forwards its Context to EmpImpReqExWorkCoreRsc.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class EmpImpReqExWorkRsc extends EmpImpReqExWorkCoreRsc {
    public EmpImpReqExWorkRsc(Context context) {
        super(context);
    }
}

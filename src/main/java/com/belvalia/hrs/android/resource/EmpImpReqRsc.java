/*
 * Concrete resource that only forwards its Context to EmpImpReqCoreRsc.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class EmpImpReqRsc extends EmpImpReqCoreRsc {
    public EmpImpReqRsc(Context context) {
        super(context);
    }
}

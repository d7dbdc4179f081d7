/*
 * Concrete resource that only forwards its Context to EmpImpReqImCoreRsc.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class EmpImpReqImRsc extends EmpImpReqImCoreRsc {
    public EmpImpReqImRsc(Context context) {
        super(context);
    }
}

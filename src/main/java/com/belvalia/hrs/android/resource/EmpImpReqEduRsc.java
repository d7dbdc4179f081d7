/*
 * Concrete resource that only forwards its Context to EmpImpReqEduCoreRsc.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class EmpImpReqEduRsc extends EmpImpReqEduCoreRsc {
    public EmpImpReqEduRsc(Context context) {
        super(context);
    }
}

/*
 * Concrete resource that only forwards the context to EmpImpReqDataCoreRsc, inheriting all its
 * calls.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class EmpImpReqDataRsc extends EmpImpReqDataCoreRsc {

    public EmpImpReqDataRsc(Context context) {
        super(context);
    }
}

/*
 * Adds nothing to EmpImpReqAgmCoreRsc; its constructor just forwards the Context.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class EmpImpReqAgmRsc extends EmpImpReqAgmCoreRsc {


    public EmpImpReqAgmRsc(Context context) {
        super(context);
    }
}

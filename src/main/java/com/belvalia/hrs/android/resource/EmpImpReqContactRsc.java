/*
 * Adds nothing to EmpImpReqContactCoreRsc; its constructor just forwards the Context.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class EmpImpReqContactRsc extends EmpImpReqContactCoreRsc {


    public EmpImpReqContactRsc(Context context) {
        super(context);
    }
}

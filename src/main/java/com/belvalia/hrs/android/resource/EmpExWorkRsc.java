/*
 * Adds nothing to EmpExWorkCoreRsc; its constructor just forwards the Context.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class EmpExWorkRsc extends EmpExWorkCoreRsc {


    public EmpExWorkRsc(Context context) {
        super(context);
    }
}

/*
 * Adds nothing to EmpEduCoreRsc; its constructor just forwards the Context.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class EmpEduRsc extends EmpEduCoreRsc {


    public EmpEduRsc(Context context) {
        super(context);
    }
}

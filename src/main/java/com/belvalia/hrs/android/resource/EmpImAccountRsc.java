/*
 * Adds nothing to EmpImAccountCoreRsc; its constructor just forwards the Context.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class EmpImAccountRsc extends EmpImAccountCoreRsc {


    public EmpImAccountRsc(Context context) {
        super(context);
    }
}

/*
 * Task resource that declares only its function code and adopted function code, both BDT652M.
 */
package com.belvalia.bdt.android.resource;

import android.content.Context;

public class BDT652MCoreRsc extends TaskRsc {
    public BDT652MCoreRsc(final Context context) {
        super(context);
    }

    public static final String FUNC_CODE = "BDT652M";

    public static final String ADOPTED_FUNC_CODE = "BDT652M";

}

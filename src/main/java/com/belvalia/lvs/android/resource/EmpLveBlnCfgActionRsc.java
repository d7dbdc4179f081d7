/*
 * Subclass of EmpLveBlnCfgActionCoreRsc that adds nothing and only forwards the Context.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class EmpLveBlnCfgActionRsc extends EmpLveBlnCfgActionCoreRsc {

    public EmpLveBlnCfgActionRsc(Context context) {
        super(context);
    }

}

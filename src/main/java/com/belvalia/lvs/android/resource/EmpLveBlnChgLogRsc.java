/*
 * Adds nothing to EmpLveBlnChgLogCoreRsc; the constructor only passes the Context on.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

public class EmpLveBlnChgLogRsc extends EmpLveBlnChgLogCoreRsc {

    public EmpLveBlnChgLogRsc(Context context) {
        super(context);
    }

}

/*
 * Adds nothing to ManagerFuncCodeCoreRsc; the constructor only forwards the Context.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class ManagerFuncCodeRsc extends ManagerFuncCodeCoreRsc {
    public ManagerFuncCodeRsc(Context context) {
        super(context);
    }
}

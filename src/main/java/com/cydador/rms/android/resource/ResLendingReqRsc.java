/*
 * Empty subclass of ResLendingReqCoreRsc that only passes the context through.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

public class ResLendingReqRsc extends ResLendingReqCoreRsc {
    public ResLendingReqRsc(Context context) {
        super(context);
    }

}

/*
 * Empty subclass of ResLendingLogCoreRsc that only passes the context through.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

public class ResLendingLogRsc extends ResLendingLogCoreRsc {
    public ResLendingLogRsc(Context context) {
        super(context);
    }

}

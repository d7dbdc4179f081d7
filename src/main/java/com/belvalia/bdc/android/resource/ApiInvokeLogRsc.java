/*
 * Concrete log client that adds only a constructor to its core base.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class ApiInvokeLogRsc extends ApiInvokeLogCoreRsc {

    public ApiInvokeLogRsc(Context context) {
        super(context);
    }

}

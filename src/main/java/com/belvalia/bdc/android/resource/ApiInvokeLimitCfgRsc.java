/*
 * Concrete limit configuration client that adds only a constructor to its core base.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class ApiInvokeLimitCfgRsc extends ApiInvokeLimitCfgCoreRsc {

    public ApiInvokeLimitCfgRsc(Context context) {
        super(context);
    }

}
